/*
 * Binds the Alipay-binding layout to typed fields for its three text inputs, captcha and bind
 * controls, phone and toolbar text, and back control. inflate creates the views and passes the
 * root to bind. bind resolves the ids one after another and builds the binding only when all are
 * present. Otherwise it throws for the first missing id.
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

public final class ActivityBindAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three EditText fields are input fields. The rest are display or click targets typed as
   * ImageView, LinearLayout, RelativeLayout or TextView.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Takes the views in the same order that bind looks them up, and stores each one unchanged.
   */
  private ActivityBindAlipayBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCaptcha, @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChange, @NonNull RelativeLayout rlBack, @NonNull TextView tvBind,
      @NonNull TextView tvGetCaptcha, @NonNull TextView tvPhone, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.etName = etName;
    this.ivBack = ivBack;
    this.llChange = llChange;
    this.rlBack = rlBack;
    this.tvBind = tvBind;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvPhone = tvPhone;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means root is always this layout's top view. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAlipayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each null check jump straight to the error path. Every found view
    // stays a local until the constructor call, so no partly built binding is ever created.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = rootView.findViewById(id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      // Only runs after all ten lookups have succeeded; the root is cast to LinearLayout, the
      // layout's top-level type.
      return new ActivityBindAlipayBinding((LinearLayout) rootView, etAccount, etCaptcha, etName,
          ivBack, llChange, rlBack, tvBind, tvGetCaptcha, tvPhone, tvToolbar);
    }
    // getResourceName turns the int id into a readable name such as one ending in
    // id/tv_get_captcha, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
