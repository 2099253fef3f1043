/*
 * Binds the activity_school layout, which holds a progress bar, a CustomToolbar and a WebView
 * under a LinearLayout root. Inflation goes through bind, which looks the three up by id and
 * builds the binding or throws naming the first id not found.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.CustomToolbar;

/**
 * The binding only stores references; loading pages into webview or driving pbView is left to its
 * users.
 */
public final class ActivitySchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivitySchoolBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbView,
      @NonNull CustomToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pbView = pbView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in the order pb_view, toolbar, webview, so a missing pb_view is reported even if
    // the others are also absent.
    missingId: {
      id = R.id.pb_view;
      ProgressBar pbView = (ProgressBar) rootView.findViewById(id);
      if (pbView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with id toolbar that is not a CustomToolbar makes this cast throw
      // ClassCastException instead of the missing-view error.
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivitySchoolBinding((LinearLayout) rootView, pbView, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
