/*
 * Binds the activity_select_date layout, whose only required child is an AliDateView under a
 * LinearLayout root. Inflate defers to bind, which returns the binding or throws if that view is
 * absent.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.AliDateView.AliDateView;

public final class ActivitySelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AliDateView alidate;

  /**
   * Private; bind is the only caller, after confirming alidate is non-null.
   */
  private ActivitySelectDateBinding(@NonNull LinearLayout rootView, @NonNull AliDateView alidate) {
    this.rootView = rootView;
    this.alidate = alidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater build the root's layout parameters
    // for that parent while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // With one lookup, the only way to reach the throw is a missing alidate, so id is always
    // R.id.alidate there.
    missingId: {
      id = R.id.alidate;
      AliDateView alidate = (AliDateView) rootView.findViewById(id);
      if (alidate == null) {
        break missingId;
      }

      return new ActivitySelectDateBinding((LinearLayout) rootView, alidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name from getResourceName, for example package:id/alidate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
