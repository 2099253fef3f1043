/*
 * Binds the activity_reset_pass layout. Either inflate overload inflates it and hands the root to
 * bind. Bind finds seven required views by id and wraps them, with the LinearLayout root, in one
 * immutable object, or throws naming the first missing id.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

/**
 * Instances exist only through bind; each field is assigned once and is never null afterwards.
 */
public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoset;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvPhone;

  private ActivityResetPassBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack, @NonNull TextView tvCode,
      @NonNull TextView tvGoset, @NonNull TextView tvMenu, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.tvCode = tvCode;
    this.tvGoset = tvGoset;
    this.tvMenu = tvMenu;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the parent,
    // if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching; with attachToParent true and parent null, this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Ids are tried in the order et_code, iv_back, rl_back, tv_code, tv_goset, tv_menu, tv_phone.
    // For example, if tv_code and tv_menu are both missing, only tv_code is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_goset;
      TextView tvGoset = (TextView) rootView.findViewById(id);
      if (tvGoset == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityResetPassBinding((LinearLayout) rootView, etCode, ivBack, rlBack, tvCode,
          tvGoset, tvMenu, tvPhone);
    }
    // id is the last id assigned before the break, and getResourceName maps it to its
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
