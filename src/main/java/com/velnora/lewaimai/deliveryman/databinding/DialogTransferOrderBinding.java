/*
 * Binds the dialog_transfer_order layout, whose LinearLayout root holds an EditText, edtReason,
 * and two TextViews, tvCancel and tvOk. Every path ends in bind: the inflate overloads build the
 * tree and forward it. bind resolves the three children in a fixed order, and the private
 * constructor stores them as public final fields.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogTransferOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogTransferOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText edtReason,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transfer_order, parent, false);
    // With attachToParent true, the root is added as the parent's last child; a null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferOrderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The order is edt_reason, tv_cancel, tv_ok, and the first null leaves the block with id still
    // set to that entry. A layout lacking both tv_cancel and tv_ok therefore reports tv_cancel.
    missingId: {
      id = R.id.edt_reason;
      // The result is assigned to an EditText, so a view of another type under this id throws
      // ClassCastException here rather than reaching the null check.
      EditText edtReason = rootView.findViewById(id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // This line runs only after all three lookups succeed; the cast still requires the root view
      // to be a LinearLayout.
      return new DialogTransferOrderBinding((LinearLayout) rootView, edtReason, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
