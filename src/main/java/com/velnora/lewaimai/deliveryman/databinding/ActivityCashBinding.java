/*
 * Binds the views of the activity_cash layout to twenty typed final fields, with a LinearLayout as
 * the root. The inflate overloads inflate the layout and call bind. bind looks each view up by ID,
 * checks it for null and passes all of them to the private constructor; it throws on the first
 * missing view. The field names differ from the resource IDs, and bind is the only place that maps
 * one to the other. The binding keeps no state beyond these final references, so it belongs to the
 * one tree it was bound from.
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

public final class ActivityCashBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a different root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The only editable field in this binding, bound from et_cash.
   */
  @NonNull
  public final EditText cashInput;

  @NonNull
  public final FrameLayout alipayLayout;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final FrameLayout noAlipayLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Bound from iv_delete2. Renaming either side means updating the lookup in bind, because nothing
   * else links the field to the ID.
   */
  @NonNull
  public final ImageView secondDeleteButton;

  @NonNull
  public final LinearLayout ruleLayout;

  /**
   * Bound from ll_guize2, while ruleLayout comes from ll_guize.
   */
  @NonNull
  public final LinearLayout secondRuleLayout;

  @NonNull
  public final LinearLayout noCardLayout;

  /**
   * A RelativeLayout nested inside the LinearLayout root. If the rl_back element has another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView alipayAccountText;

  @NonNull
  public final TextView alipayNameText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView getCashText;

  @NonNull
  public final TextView goAlipayText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView trueMoneyText;

  /**
   * Private, so instances come only from bind, which calls it after all twenty lookups have
   * returned non-null.
   */
  private ActivityCashBinding(@NonNull LinearLayout rootView, @NonNull EditText cashInput,
      @NonNull FrameLayout alipayLayout, @NonNull FrameLayout cardLayout,
      @NonNull FrameLayout noAlipayLayout, @NonNull ImageView backButton,
      @NonNull ImageView deleteButton, @NonNull ImageView secondDeleteButton,
      @NonNull LinearLayout ruleLayout, @NonNull LinearLayout secondRuleLayout,
      @NonNull LinearLayout noCardLayout, @NonNull RelativeLayout backLayout,
      @NonNull TextView alipayAccountText, @NonNull TextView alipayNameText,
      @NonNull TextView allText, @NonNull TextView cardNameText, @NonNull TextView cardNumberText,
      @NonNull TextView getCashText, @NonNull TextView goAlipayText, @NonNull TextView moneyText,
      @NonNull TextView trueMoneyText) {
    this.root = rootView;
    this.cashInput = cashInput;
    this.alipayLayout = alipayLayout;
    this.cardLayout = cardLayout;
    this.noAlipayLayout = noAlipayLayout;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.secondDeleteButton = secondDeleteButton;
    this.ruleLayout = ruleLayout;
    this.secondRuleLayout = secondRuleLayout;
    this.noCardLayout = noCardLayout;
    this.backLayout = backLayout;
    this.alipayAccountText = alipayAccountText;
    this.alipayNameText = alipayNameText;
    this.allText = allText;
    this.cardNameText = cardNameText;
    this.cardNumberText = cardNumberText;
    this.getCashText = getCashText;
    this.goAlipayText = goAlipayText;
    this.moneyText = moneyText;
    this.trueMoneyText = trueMoneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only shapes the LayoutParams, and attachment is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_cash, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Every break lands on the throw after this block, with id holding the last ID tried. Example:
    // if et_cash, fl_alipay and fl_card are found but fl_no_alipay is not, id is R.id.fl_no_alipay
    // and the remaining sixteen lookups never run.
    missingId: {
      // id is set before each lookup so the failure path can report exactly which view was absent.
      id = R.id.et_cash;
      EditText cashInput = rootView.findViewById(R.id.et_cash);
      if (cashInput == null) {
        break missingId;
      }

      id = R.id.fl_alipay;
      FrameLayout alipayLayout = rootView.findViewById(R.id.fl_alipay);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.fl_card;
      FrameLayout cardLayout = rootView.findViewById(R.id.fl_card);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.fl_no_alipay;
      FrameLayout noAlipayLayout = rootView.findViewById(R.id.fl_no_alipay);
      if (noAlipayLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(R.id.iv_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteButton = rootView.findViewById(R.id.iv_delete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      ImageView secondDeleteButton = rootView.findViewById(R.id.iv_delete2);
      if (secondDeleteButton == null) {
        break missingId;
      }

      // The field is named ruleLayout even though the ID is ll_guize, so the ID has to be used
      // when searching the layout.
      id = R.id.ll_guize;
      LinearLayout ruleLayout = rootView.findViewById(R.id.ll_guize);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.ll_guize2;
      LinearLayout secondRuleLayout = rootView.findViewById(R.id.ll_guize2);
      if (secondRuleLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_card;
      LinearLayout noCardLayout = rootView.findViewById(R.id.ll_no_card);
      if (noCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(R.id.rl_back);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_ali_account;
      TextView alipayAccountText = rootView.findViewById(R.id.tv_ali_account);
      if (alipayAccountText == null) {
        break missingId;
      }

      id = R.id.tv_ali_name;
      TextView alipayNameText = rootView.findViewById(R.id.tv_ali_name);
      if (alipayNameText == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = rootView.findViewById(R.id.tv_all);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView cardNameText = rootView.findViewById(R.id.tv_card_name);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView cardNumberText = rootView.findViewById(R.id.tv_card_no);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.tv_get_cash;
      TextView getCashText = rootView.findViewById(R.id.tv_get_cash);
      if (getCashText == null) {
        break missingId;
      }

      id = R.id.tv_go_alipay;
      TextView goAlipayText = rootView.findViewById(R.id.tv_go_alipay);
      if (goAlipayText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(R.id.tv_money);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_true_money;
      TextView trueMoneyText = rootView.findViewById(R.id.tv_true_money);
      if (trueMoneyText == null) {
        break missingId;
      }

      // Reached only when all twenty views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCashBinding((LinearLayout) rootView, cashInput, alipayLayout, cardLayout,
          noAlipayLayout, backButton, deleteButton, secondDeleteButton, ruleLayout, secondRuleLayout,
          noCardLayout, backLayout, alipayAccountText, alipayNameText, allText, cardNameText,
          cardNumberText, getCashText, goAlipayText, moneyText, trueMoneyText);
    }
    // getResourceName yields the package:type/entry form of the missing ID, and a
    // NullPointerException with that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
