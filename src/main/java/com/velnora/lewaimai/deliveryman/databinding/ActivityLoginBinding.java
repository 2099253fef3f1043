/*
 * Inflates the activity_login layout, or wraps an existing view, and keeps typed references to its
 * LinearLayout root and nine children: two EditTexts, a Button, two ImageViews, three TextViews
 * and one nested LinearLayout. Callers go through inflate or bind; bind checks each child by ID
 * and returns only a fully filled instance, otherwise it throws naming the first view it could not
 * find.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView ivXieyi;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZhengce;

  /**
   * Private, so instances exist only after bind has checked all nine children for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextView, @NonNull ImageView ivXieyi, @NonNull LinearLayout llXieyi,
      @NonNull Button loginBtn, @NonNull ImageView loginLogo, @NonNull EditText loginPassword,
      @NonNull EditText loginUsername, @NonNull TextView tvXieyi, @NonNull TextView tvZhengce) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.ivXieyi = ivXieyi;
    this.llXieyi = llXieyi;
    this.loginBtn = loginBtn;
    this.loginLogo = loginLogo;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.tvXieyi = tvXieyi;
    this.tvZhengce = tvZhengce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when parent is given; parent still supplies
    // layout parameters, and the addView below runs only when attachToParent is true, needing a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_textView, iv_xieyi, ll_xieyi, login_btn, login_logo,
    // login_password, login_username, tv_xieyi, tv_zhengce; the ID is stored in id before each, so
    // a break keeps the first missing one.
    missingId: {
      id = R.id.bottom_textView;
      TextView bottomTextView = rootView.findViewById(id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.iv_xieyi;
      ImageView ivXieyi = rootView.findViewById(id);
      if (ivXieyi == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a view under login_btn that is not
      // a Button or subclass throws ClassCastException here.
      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhengce;
      TextView tvZhengce = rootView.findViewById(id);
      if (tvZhengce == null) {
        break missingId;
      }

      // Only the root cast remains as a failure point here; it throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, bottomTextView, ivXieyi, llXieyi,
          loginBtn, loginLogo, loginPassword, loginUsername, tvXieyi, tvZhengce);
    }
    // Example: with login_password and tv_zhengce both absent, the checks stop at login_password,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
