/*
 * Connects each view field of TakeOutSuccessAdapter.TakeOutSuccessViewHolder to its view inside
 * one inflated row, and later clears those links. The constructor looks up every field by resource
 * id inside source and casts it to the field's declared type. unbind then nulls the same sixteen
 * fields and drops the holder reference. One instance therefore supports a single bind followed by
 * a single unbind.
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

/**
 * 自动生成的界面控件与代码绑定
 */
public class TakeOutSuccessAdapter$TakeOutSuccessViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private TakeOutSuccessAdapter.TakeOutSuccessViewHolder target;
  
  /**
   * Each lookup is required. If an id is absent from source, or the view found has another class,
   * Utils throws and names the field through the quoted description. Runs on the UI thread because
   * it reads the view tree.
   */
  @UiThread
  public TakeOutSuccessAdapter$TakeOutSuccessViewHolder_ViewBinding(
      TakeOutSuccessAdapter.TakeOutSuccessViewHolder target, View source) {
    this.target = target;
    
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
    target.ivYu = Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'ivYu'", ImageView.class);
    target.ivHuo = Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
    // The field keeps the holder's underscore spelling. The quoted text only names it in error
    // messages.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
  }
  
  /**
   * May be called only once: a second call finds target null and throws. Overrides must call
   * super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeOutSuccessAdapter.TakeOutSuccessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first. The local copy is then used to null each field, so the
    // holder no longer points at any row view.
    this.target = null;
    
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
    target.ivYu = null;
    target.ivHuo = null;
    target.tv_order_no = null;
  }
}
