/*
 * Wraps the dialog_qucan view tree, a LinearLayout root with five TextViews, as final typed
 * fields. bind resolves tv_confirm, tv_quit, tv_tips1, tv_tips2 and tv_tips3 in that order and
 * returns a binding only after all five are found; inflate always routes through it.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogQucanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView tips1Text;

  @NonNull
  public final TextView tips2Text;

  /**
   * Found under id tv_tips3; like the other fields it is non-null in every binding bind returns.
   */
  @NonNull
  public final TextView tips3Text;

  private DialogQucanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvQuit, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvTips3) {
    this.root = rootView;
    this.confirmText = tvConfirm;
    this.quitText = tvQuit;
    this.tips1Text = tvTips1;
    this.tips2Text = tvTips2;
    this.tips3Text = tvTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQucanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree whose root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQucanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qucan, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQucanBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if tv_tips1 and tv_tips3 are both absent the message
      // names tv_tips1.
      id = R.id.tv_tips3;
      TextView tvTips3 = rootView.findViewById(id);
      if (tvTips3 == null) {
        break missingId;
      }

      return new DialogQucanBinding((LinearLayout) rootView, tvConfirm, tvQuit, tvTips1, tvTips2,
          tvTips3);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
