/*
 * Gives typed access to the views of the item_zhineng_order_list layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates that layout and calls bind on the root, and
 * bind also accepts a root inflated elsewhere. bind resolves sixteen child views by id in a fixed
 * sequence and creates an instance only when every one is present. It holds no state beyond these
 * view references, all set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemZhinengOrderListBinding implements ViewBinding {
  /**
   * This holds the view passed to bind. bind casts it to ConstraintLayout, so binding any other
   * root type fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemZhinengPhoneQu;

  @NonNull
  public final ImageView ivItemZhinengPhoneSong;

  @NonNull
  public final ImageView ivItemZhinengState;

  @NonNull
  public final LinearLayout llBei;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBei;

  @NonNull
  public final TextView tvItemZhinengAddressQu;

  @NonNull
  public final TextView tvItemZhinengAddressSong;

  @NonNull
  public final TextView tvItemZhinengBtn;

  @NonNull
  public final TextView tvItemZhinengOrderId;

  @NonNull
  public final TextView tvItemZhinengShopName;

  @NonNull
  public final TextView tvItemZhinengState;

  /**
   * The field is typed as a plain View, so any widget carrying this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View vvDiver;

  /**
   * The constructor is private: bind is the only caller, and it calls it only after all sixteen
   * lookups have returned non-null views.
   */
  private ItemZhinengOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemZhinengPhoneQu, @NonNull ImageView ivItemZhinengPhoneSong,
      @NonNull ImageView ivItemZhinengState, @NonNull LinearLayout llBei,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView tvBei, @NonNull TextView tvItemZhinengAddressQu,
      @NonNull TextView tvItemZhinengAddressSong, @NonNull TextView tvItemZhinengBtn,
      @NonNull TextView tvItemZhinengOrderId, @NonNull TextView tvItemZhinengShopName,
      @NonNull TextView tvItemZhinengState, @NonNull View view2, @NonNull View vvDiver) {
    this.rootView = rootView;
    this.ivItemZhinengPhoneQu = ivItemZhinengPhoneQu;
    this.ivItemZhinengPhoneSong = ivItemZhinengPhoneSong;
    this.ivItemZhinengState = ivItemZhinengState;
    this.llBei = llBei;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvBei = tvBei;
    this.tvItemZhinengAddressQu = tvItemZhinengAddressQu;
    this.tvItemZhinengAddressSong = tvItemZhinengAddressSong;
    this.tvItemZhinengBtn = tvItemZhinengBtn;
    this.tvItemZhinengOrderId = tvItemZhinengOrderId;
    this.tvItemZhinengShopName = tvItemZhinengShopName;
    this.tvItemZhinengState = tvItemZhinengState;
    this.view2 = view2;
    this.vvDiver = vvDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhinengOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it searched for, and
    // the code after the block reports that id. Because the order is fixed, if textView7 and
    // vv_diver are both absent, only textView7 is named.
    missingId: {
      id = R.id.iv_item_zhineng_phone_qu;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // ImageView on assignment, so a view with this id of another type throws ClassCastException.
      ImageView ivItemZhinengPhoneQu = rootView.findViewById(id);
      if (ivItemZhinengPhoneQu == null) {
        break missingId;
      }

      id = R.id.iv_item_zhineng_phone_song;
      ImageView ivItemZhinengPhoneSong = rootView.findViewById(id);
      if (ivItemZhinengPhoneSong == null) {
        break missingId;
      }

      id = R.id.iv_item_zhineng_state;
      ImageView ivItemZhinengState = rootView.findViewById(id);
      if (ivItemZhinengState == null) {
        break missingId;
      }

      id = R.id.ll_bei;
      LinearLayout llBei = rootView.findViewById(id);
      if (llBei == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_bei;
      TextView tvBei = rootView.findViewById(id);
      if (tvBei == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_address_qu;
      TextView tvItemZhinengAddressQu = rootView.findViewById(id);
      if (tvItemZhinengAddressQu == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_address_song;
      TextView tvItemZhinengAddressSong = rootView.findViewById(id);
      if (tvItemZhinengAddressSong == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_btn;
      TextView tvItemZhinengBtn = rootView.findViewById(id);
      if (tvItemZhinengBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_order_id;
      TextView tvItemZhinengOrderId = rootView.findViewById(id);
      if (tvItemZhinengOrderId == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_shop_name;
      TextView tvItemZhinengShopName = rootView.findViewById(id);
      if (tvItemZhinengShopName == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_state;
      TextView tvItemZhinengState = rootView.findViewById(id);
      if (tvItemZhinengState == null) {
        break missingId;
      }

      id = R.id.view2;
      // Unlike the typed lookups above, this one cannot fail on type, only on absence, because the
      // local is a plain View.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vv_diver;
      View vvDiver = rootView.findViewById(id);
      if (vvDiver == null) {
        break missingId;
      }

      // This is reached only when all sixteen views were found. The ConstraintLayout cast is
      // checked here, after the lookups, so a wrong root type fails even when every child is
      // present.
      return new ItemZhinengOrderListBinding((ConstraintLayout) rootView, ivItemZhinengPhoneQu,
          ivItemZhinengPhoneSong, ivItemZhinengState, llBei, textView5, textView7, textView9, tvBei,
          tvItemZhinengAddressQu, tvItemZhinengAddressSong, tvItemZhinengBtn, tvItemZhinengOrderId,
          tvItemZhinengShopName, tvItemZhinengState, view2, vvDiver);
    }
    // getResourceName yields the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemZhinengOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and its XML layout attributes are not
    // converted to layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhinengOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. parent is used only to build the root's layout params, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_zhineng_order_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
