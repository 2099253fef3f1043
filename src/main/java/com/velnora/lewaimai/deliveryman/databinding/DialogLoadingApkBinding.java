/*
 * Wraps the dialog_loading_apk layout, exposing a ProgressBar and the tv_all and tv_percent
 * TextViews, all found once in bind. Both inflate overloads delegate to bind, which returns only
 * when all three are present.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogLoadingApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPercent;

  private DialogLoadingApkBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAll, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAll = tvAll;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root through its layout params. The attach
    // step below calls addView on parent, so it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_loading_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingApkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar's ID is R.id.progressBar, in camel case unlike the underscore IDs of the
      // other two views.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      return new DialogLoadingApkBinding((LinearLayout) rootView, progressBar, tvAll, tvPercent);
    }
    // The message names the first absent view, since id was set just before the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
