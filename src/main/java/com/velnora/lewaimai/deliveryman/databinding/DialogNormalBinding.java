/*
 * Wraps the dialog_normal view tree, a LinearLayout root with four TextViews, as final typed
 * fields. Callers use either inflate overload or call bind directly on an already inflated view;
 * every path ends in bind, whose labeled block returns only after all four lookups succeed.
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

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Fields map by id: confirmText to tv_confirm, quitText to tv_quit, tips1Text to tv_tips1,
   * tips2Text to tv_tips2.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView tips1Text;

  @NonNull
  public final TextView tips2Text;

  private DialogNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvQuit, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.root = rootView;
    this.confirmText = tvConfirm;
    this.quitText = tvQuit;
    this.tips1Text = tvTips1;
    this.tips2Text = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      // The view joins parent before bind runs, but bind searches only inside root, so other views
      // in parent cannot satisfy or disturb the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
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

      return new DialogNormalBinding((LinearLayout) rootView, tvConfirm, tvQuit, tvTips1, tvTips2);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
