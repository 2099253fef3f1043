/*
 * Binds each view field of a TakeOutAdapter2.ViewHolder to its view inside an inflated row, and
 * later clears those fields again. The constructor looks up every id in the source view, checks
 * its type and writes it into the holder. unbind first drops its own reference to the holder and
 * then sets each field to null, so a second call to unbind fails. The fields set in the
 * constructor and the fields cleared in unbind are the same set, and a field added to one must
 * also be added to the other.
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

public class TakeOutAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run, and unbind uses that null to tell that
   * the bindings were already cleared.
   */
  private TakeOutAdapter2.ViewHolder target;

  @UiThread
  public TakeOutAdapter2$ViewHolder_ViewBinding(TakeOutAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each assignment here has a matching null assignment in unbind, and ids and classes must
    // agree with the row layout the holder is built from.
    target.iv_up_stairs = Utils.findRequiredViewAsType(source, R.id.iv_up_stairs, "field 'iv_up_stairs'", ImageView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.ll_transfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
    target.ll_transfer_fail = Utils.findRequiredViewAsType(source, R.id.ll_transfer_fail, "field 'll_transfer_fail'", LinearLayout.class);
    target.tv_transfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_transfer_normal = Utils.findRequiredViewAsType(source, R.id.tv_transfer_normal, "field 'tv_transfer_normal'", TextView.class);
    target.tv_transfer_ing = Utils.findRequiredViewAsType(source, R.id.tv_transfer_ing, "field 'tv_transfer_ing'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // tvPlatform is bound as an ImageView, so the holder field must keep that type or this cast
    // fails at bind time.
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopDis = Utils.findRequiredViewAsType(source, R.id.tv_shop_dis, "field 'tvShopDis'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserDis = Utils.findRequiredViewAsType(source, R.id.tv_user_dis, "field 'tvUserDis'", TextView.class);
    target.tv_transfer_reason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tv_transfer_reason'", TextView.class);
    target.tvQiang = Utils.findRequiredViewAsType(source, R.id.tv_qiang, "field 'tvQiang'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, because the null assignments
    // below still need it.
    TakeOutAdapter2.ViewHolder target = this.target;
    // A second unbind on the same binding ends here with an exception rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the views means a later call always reaches the exception
    // above.
    this.target = null;

    // After these lines, holder code that reads any bound view gets null, so unbind belongs after
    // the row is no longer displayed.
    target.iv_up_stairs = null;
    target.tvOrderTime = null;
    target.tvCall = null;
    target.tvTake = null;
    target.ll_normal = null;
    target.ll_transfer = null;
    target.ll_transfer_fail = null;
    target.tv_transfer = null;
    target.tv_receive = null;
    target.tv_confirm = null;
    target.tv_transfer_normal = null;
    target.tv_transfer_ing = null;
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
    target.tvQiang = null;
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
  }
}
