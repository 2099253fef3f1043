/*
 * Wraps the dialog_order_timeout view tree, whose root is a RelativeLayout rather than a
 * LinearLayout, holding two Buttons and a TextView as final fields. bind fills them in the order
 * bt_ok, bt_open, tv_tip and fails on the first one absent, so a binding exists only when all
 * three are present.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogOrderTimeoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Button-typed, so the views under bt_ok and bt_open must be Buttons or subclasses; a plain
   * TextView there fails with ClassCastException at lookup.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView tipText;

  private DialogOrderTimeoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btOk,
      @NonNull Button btOpen, @NonNull TextView tvTip) {
    this.root = rootView;
    this.okButton = btOk;
    this.openButton = btOpen;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind received; the narrower return type lets callers use
    // RelativeLayout methods without a cast.
    return root;
  }

  @NonNull
  public static DialogOrderTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTimeoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = rootView.findViewById(id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; a layout whose root is another type
      // throws ClassCastException here.
      return new DialogOrderTimeoutBinding((RelativeLayout) rootView, btOk, btOpen, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
