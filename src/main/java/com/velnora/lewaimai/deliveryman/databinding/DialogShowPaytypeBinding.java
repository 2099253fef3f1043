/*
 * Binds the dialog_show_paytype layout, exposing two ImageViews, four LinearLayouts and a TextView
 * under a LinearLayout root. Callers either inflate it through one of the inflate overloads, both
 * of which end in bind, or pass an existing root to bind themselves. bind resolves the seven
 * children in a fixed order and throws a NullPointerException naming the first that is absent. A
 * successful binding therefore guarantees every public field is non-null.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogShowPaytypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the same view
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView tvPay;

  private DialogShowPaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWeixin, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llMy, @NonNull LinearLayout llWeixin, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivWeixin = ivWeixin;
    this.llAlipay = llAlipay;
    this.llArea = llArea;
    this.llMy = llMy;
    this.llWeixin = llWeixin;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view is added exactly once; a true attachToParent
    // with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.dialog_show_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPaytypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id in id, so when a check breaks out, the error path knows
    // which view was missing. With ll_area absent, the lookups stop there and ll_my, ll_weixin and
    // tv_pay are never searched.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = rootView.findViewById(id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout file's top element must be.
      return new DialogShowPaytypeBinding((LinearLayout) rootView, ivAlipay, ivWeixin, llAlipay,
          llArea, llMy, llWeixin, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
