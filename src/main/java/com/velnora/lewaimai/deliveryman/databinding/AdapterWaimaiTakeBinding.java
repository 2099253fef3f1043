/*
 * Wraps an inflated row layout and holds direct references to its seven text views so callers can
 * fill them without repeated lookups. Both inflate overloads finish by calling bind, which is also
 * the entry point for an existing view; the constructor is private and reached only from bind.
 * bind resolves the IDs in a fixed order and either returns a complete binding or throws, naming
 * the first ID it could not find.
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

public final class AdapterWaimaiTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView shopDisText;

  @NonNull
  public final TextView takeText;

  @NonNull
  public final TextView time1Text;

  @NonNull
  public final TextView time2Text;

  @NonNull
  public final TextView userDisText;

  private AdapterWaimaiTakeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCall,
      @NonNull TextView tvSend, @NonNull TextView tvShopDis, @NonNull TextView tvTake,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvUserDis) {
    this.rootLayout = rootView;
    this.callText = tvCall;
    this.sendText = tvSend;
    this.shopDisText = tvShopDis;
    this.takeText = tvTake;
    this.time1Text = tvTime1;
    this.time2Text = tvTime2;
    this.userDisText = tvUserDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterWaimaiTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWaimaiTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it only on request, so a
    // caller passing attachToParent true must also pass a parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_waimai_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWaimaiTakeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters; if both tv_call and tv_send
      // are absent, the error names tv_call because the block is left at the first failure.
      id = R.id.tv_call;
      TextView tvCall = (TextView) rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_shop_dis;
      TextView tvShopDis = (TextView) rootView.findViewById(id);
      if (tvShopDis == null) {
        break missingId;
      }

      id = R.id.tv_take;
      TextView tvTake = (TextView) rootView.findViewById(id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = (TextView) rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = (TextView) rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_user_dis;
      TextView tvUserDis = (TextView) rootView.findViewById(id);
      if (tvUserDis == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields; a root that is not a
      // LinearLayout fails the cast with ClassCastException.
      return new AdapterWaimaiTakeBinding((LinearLayout) rootView, tvCall, tvSend, tvShopDis, tvTake,
          tvTime1, tvTime2, tvUserDis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
