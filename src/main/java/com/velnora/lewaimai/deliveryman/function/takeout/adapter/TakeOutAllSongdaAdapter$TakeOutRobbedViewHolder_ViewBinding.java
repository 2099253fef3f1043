/*
 * Binds each view field of the order row holder to the child view with the matching id in the row
 * layout, and clears those fields again on unbind. The constructor runs when the holder calls
 * ButterKnife.bind, looking up 24 ids under source and casting each view to its field's type.
 * unbind reverses this and can succeed only once per binding object.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class TakeOutAllSongdaAdapter$TakeOutRobbedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so a second unbind can be detected.
   */
  private TakeOutAllSongdaAdapter.TakeOutRobbedViewHolder target;

  /**
   * Must run on the UI thread because it reads views; a missing id or a view of the wrong class
   * makes the lookup throw instead of leaving the field null.
   */
  @UiThread
  public TakeOutAllSongdaAdapter$TakeOutRobbedViewHolder_ViewBinding(
      TakeOutAllSongdaAdapter.TakeOutRobbedViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.iv_up_stairs = Utils.findRequiredViewAsType(source, R.id.iv_up_stairs, "field 'iv_up_stairs'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // tvPlatform is bound as an ImageView even though its name suggests text; the layout view with
    // id tv_platform must be an ImageView or this cast fails.
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopDis = Utils.findRequiredViewAsType(source, R.id.tv_shop_dis, "field 'tvShopDis'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserDis = Utils.findRequiredViewAsType(source, R.id.tv_user_dis, "field 'tvUserDis'", TextView.class);
    target.tv_transfer_reason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tv_transfer_reason'", TextView.class);
    target.ll_route_blue = Utils.findRequiredViewAsType(source, R.id.ll_route_blue, "field 'll_route_blue'", LinearLayout.class);
    target.ll_route_yellow = Utils.findRequiredViewAsType(source, R.id.ll_route_yellow, "field 'll_route_yellow'", LinearLayout.class);
    target.iv_transfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'iv_transfer'", ImageView.class);
    target.ivHuo = Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
    target.llbei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'llbei'", LinearLayout.class);
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_shouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tv_shouru'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_yu = Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'iv_yu'", ImageView.class);
    target.ll_daohang = Utils.findRequiredViewAsType(source, R.id.ll_daohang, "field 'll_daohang'", LinearLayout.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    target.tv_exception = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tv_exception'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call super so the holder's references are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeOutAllSongdaAdapter.TakeOutRobbedViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this object no longer holds the holder even
    // though the fields are reset through the local copy.
    this.target = null;

    // Nulling every field drops the holder's references to the row views so they are not kept
    // alive through the holder.
    target.iv_up_stairs = null;
    target.tvSend = null;
    target.tvPlatform = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopDis = null;
    target.tvUser = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserDis = null;
    target.tv_transfer_reason = null;
    target.ll_route_blue = null;
    target.ll_route_yellow = null;
    target.iv_transfer = null;
    target.ivHuo = null;
    target.llbei = null;
    target.tv_bei = null;
    target.tv_order_no = null;
    target.tv_shouru = null;
    target.tv_money = null;
    target.iv_yu = null;
    target.ll_daohang = null;
    target.tv_trans = null;
    target.tv_exception = null;
  }
}
