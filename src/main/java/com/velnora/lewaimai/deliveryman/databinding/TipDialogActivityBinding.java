/*
 * Inflates or wraps the tip_dialog_activity layout: a RelativeLayout root with five TextViews,
 * found by the ids tv_confirm, tv_order_no, tv_quit, tv_tip and tv_title. bind checks them in that
 * order and returns a binding only when all five are found and the root is a RelativeLayout. If
 * one is absent, the NullPointerException names the first id missing in that order. inflate builds
 * the tree from the layout resource and then calls bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class TipDialogActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private TipDialogActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvOrderNo, @NonNull TextView tvQuit, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvOrderNo = tvOrderNo;
    this.tvQuit = tvQuit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the inflater does not attach the view; the
    // following addView call attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.tip_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in the order confirm, order number, quit, tip, title. For example, a tree
      // with only tv_title missing fails on the last check, while one missing both tv_quit and
      // tv_title reports tv_quit.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, not LinearLayout, so a layout whose root type changes
      // would fail here with ClassCastException.
      return new TipDialogActivityBinding((RelativeLayout) rootView, tvConfirm, tvOrderNo, tvQuit,
          tvTip, tvTitle);
    }
    // The name is built from id as it stood at the break, which is always the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
