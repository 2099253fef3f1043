/*
 * Binds the dialog_show_reason layout, whose RelativeLayout root contains the buttons btCancel and
 * btConfirm and the EditText etReason. bind looks them up in that order and throws a
 * NullPointerException naming the first one absent. Both inflate overloads inflate the layout and
 * end in bind, so every returned binding has all three fields set.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogShowReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etReason;

  private DialogShowReasonBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull EditText etReason) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etReason = etReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view is added to it below, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowReasonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this block carries control past the return to the exception, leaving id at the
    // lookup that failed.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogShowReasonBinding((RelativeLayout) rootView, btCancel, btConfirm, etReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
