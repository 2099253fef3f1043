/*
 * Binds the adapter_all_songda layout, which has a LinearLayout root, to ten child views: two
 * ImageViews and eight TextViews. inflate creates the tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by ID in a fixed order and builds the instance
 * through the private constructor. A missing child ends binding with a NullPointerException naming
 * its ID.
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

public final class AdapterAllSongdaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Despite its tv prefix, this field is an ImageView, matching the cast on the tv_platform
   * lookup; set images on it, not text.
   */
  @NonNull
  public final ImageView tvPlatform;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShopDis;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvUserDis;

  /**
   * Private, so instances exist only after bind has found every one of the ten views.
   */
  private AdapterAllSongdaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTransfer,
      @NonNull TextView tvException, @NonNull TextView tvMoney, @NonNull TextView tvOrderNo,
      @NonNull ImageView tvPlatform, @NonNull TextView tvSend, @NonNull TextView tvShopDis,
      @NonNull TextView tvShouru, @NonNull TextView tvTrans, @NonNull TextView tvUserDis) {
    this.rootView = rootView;
    this.ivTransfer = ivTransfer;
    this.tvException = tvException;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvPlatform = tvPlatform;
    this.tvSend = tvSend;
    this.tvShopDis = tvShopDis;
    this.tvShouru = tvShouru;
    this.tvTrans = tvTrans;
    this.tvUserDis = tvUserDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAllSongdaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAllSongdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's LinearLayout root rather than parent.
    // parent, if given, supplies only LayoutParams here.
    View root = inflater.inflate(R.layout.adapter_all_songda, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAllSongdaBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which ID was not found.
    int id;
    // Lookups stop at the first null. For example, if tv_shop_dis is missing, six lookups succeed
    // and id is R.id.tv_shop_dis at the break. tv_shouru, tv_trans and tv_user_dis are never
    // searched.
    missingId: {
      id = R.id.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      // Cast to ImageView here; if the view under tv_platform is a TextView, this throws
      // ClassCastException rather than taking the missing-view path.
      ImageView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_shop_dis;
      TextView tvShopDis = rootView.findViewById(id);
      if (tvShopDis == null) {
        break missingId;
      }

      id = R.id.tv_shouru;
      TextView tvShouru = rootView.findViewById(id);
      if (tvShouru == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tv_user_dis;
      TextView tvUserDis = rootView.findViewById(id);
      if (tvUserDis == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The root cast needs a LinearLayout.
      return new AdapterAllSongdaBinding((LinearLayout) rootView, ivTransfer, tvException, tvMoney,
          tvOrderNo, tvPlatform, tvSend, tvShopDis, tvShouru, tvTrans, tvUserDis);
    }
    // getResourceName turns the numeric ID left from the failed lookup into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
