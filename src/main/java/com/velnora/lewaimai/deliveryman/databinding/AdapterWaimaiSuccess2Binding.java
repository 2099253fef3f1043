/*
 * Wraps one inflated row layout and keeps direct references to its five text views and one image
 * view, so callers can reach them without repeated lookups. Both inflate overloads end in bind,
 * which can also be called on a view the caller already holds; the private constructor is reached
 * only from bind. bind resolves each ID under the given root once, in a fixed order, and either
 * returns a complete binding or throws.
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

public final class AdapterWaimaiSuccess2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView exceptionText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView shopDisText;

  @NonNull
  public final TextView userDisText;

  private AdapterWaimaiSuccess2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvException, @NonNull TextView tvOrderNo, @NonNull ImageView tvPlatform,
      @NonNull TextView tvSend, @NonNull TextView tvShopDis, @NonNull TextView tvUserDis) {
    this.rootLayout = rootView;
    this.exceptionText = tvException;
    this.orderNoText = tvOrderNo;
    this.platformIcon = tvPlatform;
    this.sendText = tvSend;
    this.shopDisText = tvShopDis;
    this.userDisText = tvUserDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which bind obtains by casting the
    // view it was given.
    return rootLayout;
  }

  @NonNull
  public static AdapterWaimaiSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies the root's layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWaimaiSuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout parameters; addView attaches separately and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_waimai_success2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWaimaiSuccess2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_exception;
      TextView tvException = (TextView) rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      ImageView tvPlatform = (ImageView) rootView.findViewById(id);
      if (tvPlatform == null) {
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

      id = R.id.tv_user_dis;
      TextView tvUserDis = (TextView) rootView.findViewById(id);
      if (tvUserDis == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded; the root cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new AdapterWaimaiSuccess2Binding((LinearLayout) rootView, tvException, tvOrderNo,
          tvPlatform, tvSend, tvShopDis, tvUserDis);
    }
    // id still holds the lookup that failed: if tv_exception, tv_order_no and tv_platform are
    // found but tv_send is not, id equals R.id.tv_send and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
