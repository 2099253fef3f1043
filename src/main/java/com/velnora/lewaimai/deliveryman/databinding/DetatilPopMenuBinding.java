/*
 * Wraps a layout whose LinearLayout root holds three buttons and keeps direct references to them.
 * Both inflate overloads end in bind, which finds the buttons in a fixed order; the private
 * constructor is reached only from bind, so every instance carries all three buttons.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DetatilPopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button exceptionButton;

  @NonNull
  public final Button failedButton;

  @NonNull
  public final Button transButton;

  private DetatilPopMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnException,
      @NonNull Button btnFeaild, @NonNull Button btnTrans) {
    this.rootLayout = rootView;
    this.exceptionButton = btnException;
    // failedButton is filled from the view with ID btn_feaild, so code looking up that ID directly
    // gets the same Button.
    this.failedButton = btnFeaild;
    this.transButton = btnTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetatilPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetatilPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.detatil_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetatilPopMenuBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_exception;
      Button btnException = (Button) rootView.findViewById(id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_feaild;
      Button btnFeaild = (Button) rootView.findViewById(id);
      if (btnFeaild == null) {
        break missingId;
      }

      id = R.id.btn_trans;
      Button btnTrans = (Button) rootView.findViewById(id);
      if (btnTrans == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the root is another type; the three
      // buttons passed here are all non-null.
      return new DetatilPopMenuBinding((LinearLayout) rootView, btnException, btnFeaild, btnTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
