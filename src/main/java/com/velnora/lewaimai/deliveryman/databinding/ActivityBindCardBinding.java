/*
 * Holds typed references to the twelve child views of the activity_bind_card layout, plus its
 * LinearLayout root, so callers use fields instead of repeated lookups. Both inflate overloads end
 * in bind, and bind can also be called alone on a tree that was inflated elsewhere. bind finds
 * each view by id in a fixed order and passes the results to the private constructor. The
 * constructor only stores them, so an instance exists only when every view was found.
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

public final class ActivityBindCardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so getRoot returns the very object that was
   * bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout ids. This one holds et_account, and the rest follow the
   * constructor parameters in order: captchaEdit is et_captcha, bankNameText is tv_bankname,
   * toolbarText is tv_toolbar, and so on.
   */
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final LinearLayout chooseBankLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView getCaptchaText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView toolbarText;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve lookups have
   * succeeded; nothing here checks the arguments again.
   */
  private ActivityBindCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCaptcha, @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llChooseBank,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvBankname, @NonNull TextView tvBind,
      @NonNull TextView tvGetCaptcha, @NonNull TextView tvPhone, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.accountEdit = etAccount;
    this.captchaEdit = etCaptcha;
    this.nameEdit = etName;
    this.backImage = ivBack;
    this.changeLayout = llChange;
    this.chooseBankLayout = llChooseBank;
    this.backLayout = rlBack;
    this.bankNameText = tvBankname;
    this.bindText = tvBind;
    this.getCaptchaText = tvGetCaptcha;
    this.phoneText = tvPhone;
    this.toolbarText = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself rather than the parent, which is
    // what bind needs; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_bind_card, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks run top to bottom and stop at the first failure. If et_captcha and tv_phone are
    // both absent, only et_captcha is reported, because its check comes first.
    missingId: {
      id = R.id.et_account;
      // The cast assumes an EditText under this id. A view of another type throws
      // ClassCastException here rather than the NullPointerException below.
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = (EditText) rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_choose_bank;
      LinearLayout llChooseBank = (LinearLayout) rootView.findViewById(id);
      if (llChooseBank == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_bankname;
      TextView tvBankname = (TextView) rootView.findViewById(id);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = (TextView) rootView.findViewById(id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = (TextView) rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root cast comes only after every lookup, so a layout whose root is not a LinearLayout
      // passes all the checks and then fails here with ClassCastException.
      return new ActivityBindCardBinding((LinearLayout) rootView, etAccount, etCaptcha, etName,
          ivBack, llChange, llChooseBank, rlBack, tvBankname, tvBind, tvGetCaptcha, tvPhone,
          tvToolbar);
    }
    // Turns the numeric id back into a resource name in the form package:id/entry, which is more
    // useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
