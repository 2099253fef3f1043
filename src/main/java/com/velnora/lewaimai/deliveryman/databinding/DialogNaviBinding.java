/*
 * Wraps one inflated dialog_navi view tree, a LinearLayout root with two LinearLayout and two
 * TextView children, as final typed fields. Both inflate overloads end in bind, which looks up
 * every child by id once and throws a NullPointerException naming the first missing id, so any
 * returned binding has all four fields set.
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

public final class DialogNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout baiduLayout;

  @NonNull
  public final LinearLayout gaodeLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView tengxunText;

  private DialogNaviBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaidu,
      @NonNull LinearLayout llGaode, @NonNull TextView tvCancel, @NonNull TextView tvTengxun) {
    this.root = rootView;
    this.baiduLayout = llBaidu;
    this.gaodeLayout = llGaode;
    this.cancelText = tvCancel;
    this.tengxunText = tvTengxun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; the view is attached by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.ll_baidu;
      LinearLayout llBaidu = rootView.findViewById(id);
      if (llBaidu == null) {
        break missingId;
      }

      id = R.id.ll_gaode;
      LinearLayout llGaode = rootView.findViewById(id);
      if (llGaode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tengxun;
      TextView tvTengxun = rootView.findViewById(id);
      if (tvTengxun == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new DialogNaviBinding((LinearLayout) rootView, llBaidu, llGaode, tvCancel, tvTengxun);
    }
    // id still holds the id that failed, so with ll_baidu and ll_gaode found but tv_cancel absent,
    // the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
