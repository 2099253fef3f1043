/*
 * Binds each view field of the arrive-list row holder to a child of an inflated row, and later
 * clears those fields again. The constructor looks up every listed id under the given root view,
 * casts it to the field's type and assigns it, then keeps the holder so unbind can reach it.
 * unbind clears the stored holder before it touches any field, so a second call throws instead of
 * silently doing nothing. ButterKnife.bind in the holder's constructor reaches this class, so
 * binding happens once for each inflated row, not on each rebind.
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

public class TakeOutArriveAdapter$TakeOutArriveViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it becomes null once unbind has run, and that null is
   * the only marker that the bindings were already cleared.
   */
  private TakeOutArriveAdapter.TakeOutArriveViewHolder holder;

  @UiThread
  public TakeOutArriveAdapter$TakeOutArriveViewHolder_ViewBinding(
      TakeOutArriveAdapter.TakeOutArriveViewHolder target, View source) {
    // Kept only so unbind can null the same holder's fields later; the lookups below write
    // straight into target.
    this.holder = target;

    // Each lookup searches the source tree for the id and casts the view to the given class. The
    // quoted text names the field in the error raised when the view is absent or of another type,
    // so the row layout must contain every id listed here.
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvBlueDis = Utils.findRequiredViewAsType(source, R.id.tv_blue_dis, "field 'tvBlueDis'", TextView.class);
    target.llRouteBlue = Utils.findRequiredViewAsType(source, R.id.ll_route_blue, "field 'llRouteBlue'", LinearLayout.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.llRouteYellow = Utils.findRequiredViewAsType(source, R.id.ll_route_yellow, "field 'llRouteYellow'", LinearLayout.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvOrangeDis = Utils.findRequiredViewAsType(source, R.id.tv_orange_dis, "field 'tvOrangeDis'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.llTimeTip = Utils.findRequiredViewAsType(source, R.id.ll_time_tip, "field 'llTimeTip'", LinearLayout.class);
    // ll_normal, ll_transfer and ll_transfer_fail are the three panels whose visibility the
    // adapter switches between for each order's transfer state.
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.ll_transfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
    target.ll_transfer_fail = Utils.findRequiredViewAsType(source, R.id.ll_transfer_fail, "field 'll_transfer_fail'", LinearLayout.class);
    target.tv_transfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ivYu = Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'ivYu'", ImageView.class);
    target.ivHuo = Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
    target.llbei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'llbei'", LinearLayout.class);
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_transfer_normal = Utils.findRequiredViewAsType(source, R.id.tv_transfer_normal, "field 'tv_transfer_normal'", TextView.class);
    target.tv_transfer_ing = Utils.findRequiredViewAsType(source, R.id.tv_transfer_ing, "field 'tv_transfer_ing'", TextView.class);
    target.iv_transfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'iv_transfer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, which makes a repeated call hit the
    // exception below.
    TakeOutArriveAdapter.TakeOutArriveViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Dropping every reference lets the row's views be collected even while the holder object
    // itself stays reachable.
    holder.tvTimeTip = null;
    holder.tvPlatform = null;
    holder.tvShopName = null;
    holder.tvShopAddress = null;
    holder.tvBlueDis = null;
    holder.llRouteBlue = null;
    holder.ivDis = null;
    holder.tvUser = null;
    holder.tvUserPhone = null;
    holder.llRouteYellow = null;
    holder.tvUserAddress = null;
    holder.tvOrangeDis = null;
    holder.tvOrderId = null;
    holder.tvOrderTime = null;
    holder.tvCall = null;
    holder.tvTake = null;
    holder.llTimeTip = null;
    holder.ll_normal = null;
    holder.ll_transfer = null;
    holder.ll_transfer_fail = null;
    holder.tv_transfer = null;
    holder.tv_receive = null;
    holder.tv_confirm = null;
    holder.ivYu = null;
    holder.ivHuo = null;
    holder.llbei = null;
    holder.tv_bei = null;
    holder.tv_order_no = null;
    holder.tv_transfer_normal = null;
    holder.tv_transfer_ing = null;
    holder.iv_transfer = null;
  }
}
