/*
 * Wraps the dialog_no_chance view tree, a LinearLayout root holding two TextViews, as final typed
 * fields filled once by bind. inflate builds the tree and hands it to bind, which stops at the
 * first child id it cannot find and reports that id, so a returned binding never holds a null
 * field.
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

public final class DialogNoChanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under id bt_confirm but typed as TextView, so the view there only needs to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tipsText;

  private DialogNoChanceBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm,
      @NonNull TextView tvTips) {
    this.root = rootView;
    this.confirmButton = btConfirm;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNoChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML have no parent to turn them into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoChanceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogNoChanceBinding((LinearLayout) rootView, btConfirm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
