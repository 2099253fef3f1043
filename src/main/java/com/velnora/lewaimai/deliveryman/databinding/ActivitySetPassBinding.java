/*
 * Binds the activity_set_pass layout, whose root is a LinearLayout, to eight typed child views,
 * among them the app's PayPsdInputView. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and either returns a binding holding all of them or
 * throws, naming the first missing id. All fields are final, so a binding reflects only the tree
 * it was built from, and a re-inflated layout needs a new binding.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.PayPsdInputView;

public final class ActivitySetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llErr;

  /**
   * The element with id password must be a PayPsdInputView or a subclass; any other view type
   * makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final PayPsdInputView password;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llErr, @NonNull PayPsdInputView password,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvErr, @NonNull TextView tvMenu,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llErr = llErr;
    this.password = password;
    this.rlBack = rlBack;
    this.tvErr = tvErr;
    this.tvMenu = tvMenu;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    // Lookups run in declaration order and the break leaves at the first null. If both tv_err and
    // tv_title are missing, only tv_err is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = rootView.findViewById(id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.password;
      PayPsdInputView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = rootView.findViewById(id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a wrong root
      // type shows up as ClassCastException rather than as a missing-id message.
      return new ActivitySetPassBinding((LinearLayout) rootView, ivBack, llErr, password, rlBack,
          tvErr, tvMenu, tvSure, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
