/*
 * Gives typed access to the views of the activity_renzheng layout. Both inflate overloads inflate
 * the layout and pass the root to bind, and bind can also be called directly on a tree that is
 * already inflated. Bind looks up the twenty-three required child views by id. It then either
 * builds an instance holding all of them or throws, naming the first one it could not find. After
 * construction every field is final and non-null, so callers can use them without lookups or null
 * checks.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

/**
 * Immutable holder; the constructor is private, so instances come only from bind.
 */
public final class ActivityRenzhengBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it receives to LinearLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etPhone;

  /**
   * Each field matches one id and the cast used for it in bind; for example, R.id.failed_reason
   * becomes failedReason as a TextView.
   */
  @NonNull
  public final TextView failedReason;

  @NonNull
  public final FrameLayout flCardBack;

  @NonNull
  public final FrameLayout flCardFront;

  @NonNull
  public final FrameLayout flHand;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCloseBack;

  @NonNull
  public final ImageView ivCloseFront;

  @NonNull
  public final ImageView ivCloseHand;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llFailedReason;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGoset;

  /**
   * Stores the views exactly as bind passes them and checks nothing itself, so the non-null
   * guarantee rests on bind having tested each lookup.
   */
  private ActivityRenzhengBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull EditText etNo, @NonNull EditText etPhone,
      @NonNull TextView failedReason, @NonNull FrameLayout flCardBack,
      @NonNull FrameLayout flCardFront, @NonNull FrameLayout flHand, @NonNull ImageView ivBack,
      @NonNull ImageView ivCardBack, @NonNull ImageView ivCardFront, @NonNull ImageView ivCloseBack,
      @NonNull ImageView ivCloseFront, @NonNull ImageView ivCloseHand, @NonNull ImageView ivFemale,
      @NonNull ImageView ivHand, @NonNull ImageView ivMale, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llFailedReason, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvBirthday, @NonNull TextView tvGetCode, @NonNull TextView tvGoset) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etName = etName;
    this.etNo = etNo;
    this.etPhone = etPhone;
    this.failedReason = failedReason;
    this.flCardBack = flCardBack;
    this.flCardFront = flCardFront;
    this.flHand = flHand;
    this.ivBack = ivBack;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivCloseBack = ivCloseBack;
    this.ivCloseFront = ivCloseFront;
    this.ivCloseHand = ivCloseHand;
    this.ivFemale = ivFemale;
    this.ivHand = ivHand;
    this.ivMale = ivMale;
    this.llCode = llCode;
    this.llFailedReason = llFailedReason;
    this.rlBack = rlBack;
    this.tvBirthday = tvBirthday;
    this.tvGetCode = tvGetCode;
    this.tvGoset = tvGoset;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * With a null parent, the inflater turns none of the root's layout_ attributes into layout
   * parameters.
   */
  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout root rather than the parent.
    // A given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_renzheng, parent, false);
    // Attaching by hand keeps the return value as the layout root. The parent must be non-null
    // when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already inflated tree works, but a root that is not a LinearLayout makes the final cast
   * throw ClassCastException once all lookups succeed. A found view of the wrong class throws
   * ClassCastException at its own cast instead of the missing-view error.
   */
  @NonNull
  public static ActivityRenzhengBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // This is a labeled block: each failed lookup breaks past the return straight to the throw,
    // with id still holding the id that was not found. Lookups run in field order, so when several
    // views are missing, only the first in that order is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = (EditText) rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.failed_reason;
      TextView failedReason = (TextView) rootView.findViewById(id);
      if (failedReason == null) {
        break missingId;
      }

      id = R.id.fl_card_back;
      FrameLayout flCardBack = (FrameLayout) rootView.findViewById(id);
      if (flCardBack == null) {
        break missingId;
      }

      id = R.id.fl_card_front;
      FrameLayout flCardFront = (FrameLayout) rootView.findViewById(id);
      if (flCardFront == null) {
        break missingId;
      }

      id = R.id.fl_hand;
      FrameLayout flHand = (FrameLayout) rootView.findViewById(id);
      if (flHand == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = (ImageView) rootView.findViewById(id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = (ImageView) rootView.findViewById(id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.iv_close_back;
      ImageView ivCloseBack = (ImageView) rootView.findViewById(id);
      if (ivCloseBack == null) {
        break missingId;
      }

      id = R.id.iv_close_front;
      ImageView ivCloseFront = (ImageView) rootView.findViewById(id);
      if (ivCloseFront == null) {
        break missingId;
      }

      id = R.id.iv_close_hand;
      ImageView ivCloseHand = (ImageView) rootView.findViewById(id);
      if (ivCloseHand == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = (ImageView) rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = (ImageView) rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = (ImageView) rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_failed_reason;
      LinearLayout llFailedReason = (LinearLayout) rootView.findViewById(id);
      if (llFailedReason == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) rootView.findViewById(id);
      if (tvBirthday == null) {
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

      return new ActivityRenzhengBinding((LinearLayout) rootView, etCode, etName, etNo, etPhone,
          failedReason, flCardBack, flCardFront, flHand, ivBack, ivCardBack, ivCardFront,
          ivCloseBack, ivCloseFront, ivCloseHand, ivFemale, ivHand, ivMale, llCode, llFailedReason,
          rlBack, tvBirthday, tvGetCode, tvGoset);
    }
    // Worked case: if et_name is absent, et_code is found first, id becomes R.id.et_name, and the
    // lookup returns null, so control lands here. getResourceName then gives a name of the form
    // package:id/et_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time, and no instance with a null field is ever
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
