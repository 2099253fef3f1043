/*
 * Binds the activity_bind_phone layout's six child views and its LinearLayout root into final
 * fields. Both inflate paths end in bind, which looks up each view by id in a fixed order and
 * reports the first one that is missing. The private constructor only stores what bind found, so
 * every instance holds non-null views.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Names differ from the ids: codeEdit holds et_code, phoneEdit et_phone, backImage iv_back,
   * backLayout rl_back, getCodeText tv_get_code and gosetText tv_goset.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView gosetText;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvGetCode, @NonNull TextView tvGoset) {
    this.rootView = rootView;
    this.codeEdit = etCode;
    this.phoneEdit = etPhone;
    this.backImage = ivBack;
    this.backLayout = rlBack;
    this.getCodeText = tvGetCode;
    this.gosetText = tvGoset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the layout root itself; this matters because bind must
    // receive that root and not the parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Et_code is checked first, so a layout lacking both et_code and tv_goset reports only
    // et_code.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_goset;
      TextView tvGoset = (TextView) rootView.findViewById(id);
      if (tvGoset == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups; a different root type
      // throws ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etCode, etPhone, ivBack,
          rlBack, tvGetCode, tvGoset);
    }
    // Converts the id into a readable name in the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
