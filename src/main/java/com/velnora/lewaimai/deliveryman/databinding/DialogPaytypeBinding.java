/*
 * Wraps the dialog_paytype view tree, a LinearLayout root with seven children of four types,
 * including the app's own PayPsdInputView, as final typed fields. inflate builds the tree, and
 * bind looks up the seven ids in a fixed order, returning only when all are found and otherwise
 * throwing a NullPointerException that names the first missing one.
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
import com.velnora.lewaimai.deliveryman.widget.PayPsdInputView;

public final class DialogPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under id ll_close yet typed ImageView, so that id must belong to an ImageView or a
   * subclass in the layout.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final LinearLayout fee2Layout;

  /**
   * The view under id password must be a PayPsdInputView or a subclass for the lookup to succeed.
   */
  @NonNull
  public final PayPsdInputView passwordView;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rateText;

  private DialogPaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView llClose,
      @NonNull LinearLayout llFee, @NonNull LinearLayout llFee2,
      @NonNull PayPsdInputView password, @NonNull TextView tvFee, @NonNull TextView tvPrice,
      @NonNull TextView tvRate) {
    this.root = rootView;
    this.closeImage = llClose;
    this.feeLayout = llFee;
    this.fee2Layout = llFee2;
    this.passwordView = password;
    this.feeText = tvFee;
    this.priceText = tvPrice;
    this.rateText = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params of parent's type without attaching
    // it; attachment is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaytypeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.ll_close;
      ImageView llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.ll_fee2;
      LinearLayout llFee2 = rootView.findViewById(id);
      if (llFee2 == null) {
        break missingId;
      }

      id = R.id.password;
      PayPsdInputView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; three same-typed TextViews sit side by
      // side, so swapping two would still compile but fill the wrong fields.
      return new DialogPaytypeBinding((LinearLayout) rootView, llClose, llFee, llFee2, password,
          tvFee, tvPrice, tvRate);
    }
    // If the first six lookups succeed and tv_rate is missing, id ends as tv_rate and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
