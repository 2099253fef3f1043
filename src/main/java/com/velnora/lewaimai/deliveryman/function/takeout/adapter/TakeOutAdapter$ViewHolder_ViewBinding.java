/*
 * Wires each view field of a TakeOutAdapter.ViewHolder to the matching child of an inflated item
 * view, and later clears those fields again. The constructor looks up every id in the source view
 * and stores the result straight into the holder's package-visible fields. unbind reverses this by
 * nulling the same fields. The holder reference is the only state kept between the two calls, and
 * a binding can be cleared only once.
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

public class TakeOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TakeOutAdapter.ViewHolder target;

  @UiThread
  public TakeOutAdapter$ViewHolder_ViewBinding(TakeOutAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each line binds one holder field to one layout id, so a field added to the holder needs both
    // a lookup here and a matching null assignment in unbind.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order in which the constructor bound them.
    target.tvTimeTip = null;
    target.tvPlatform = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvBlueDis = null;
    target.llRouteBlue = null;
    target.ivDis = null;
    target.tvUser = null;
    target.tvUserPhone = null;
    target.llRouteYellow = null;
    target.tvUserAddress = null;
    target.tvOrangeDis = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvCall = null;
    target.tvTake = null;
    target.llTimeTip = null;
    target.ll_normal = null;
    target.ll_transfer = null;
    target.ll_transfer_fail = null;
    target.tv_transfer = null;
    target.tv_receive = null;
    target.tv_confirm = null;
    target.ivYu = null;
    target.ivHuo = null;
    target.llbei = null;
    target.tv_bei = null;
    target.tv_order_no = null;
    target.tv_transfer_normal = null;
    target.tv_transfer_ing = null;
  }
}
