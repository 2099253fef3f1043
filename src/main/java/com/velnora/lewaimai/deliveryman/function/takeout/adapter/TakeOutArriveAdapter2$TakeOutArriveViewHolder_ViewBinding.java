/*
 * Connects each widget field of the adapter's row holder to the matching view in an inflated row
 * layout, and later clears those fields again. The constructor runs when the holder calls
 * ButterKnife.bind, which finds this class by the holder's binary class name followed by
 * _ViewBinding, so the two names must stay in step. The holder is kept in a single field until
 * unbind, which drops that reference first and then nulls every widget field the constructor
 * filled.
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

public class TakeOutArriveAdapter2$TakeOutArriveViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as proof that the
     * bindings were already released.
     */
    private TakeOutArriveAdapter2.TakeOutArriveViewHolder viewHolder;

    /**
     * Each lookup searches source for the id, casts the view to the given class and throws
     * IllegalStateException naming the quoted field when the view is absent. The row layout must
     * therefore contain every one of these ids. The class passed follows the field's declared
     * type, so tvPlatform is looked up as an ImageView like the iv fields.
     */
    @UiThread
    public TakeOutArriveAdapter2$TakeOutArriveViewHolder_ViewBinding(TakeOutArriveAdapter2.TakeOutArriveViewHolder target, View source) {
        this.viewHolder = target;
        target.iv_up_stairs = Utils.findRequiredViewAsType(source, R.id.iv_up_stairs, "field 'iv_up_stairs'", ImageView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.llRouteBlue = Utils.findRequiredViewAsType(source, R.id.ll_route_blue, "field 'llRouteBlue'", LinearLayout.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.llRouteYellow = Utils.findRequiredViewAsType(source, R.id.ll_route_yellow, "field 'llRouteYellow'", LinearLayout.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
        target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
        target.ll_transfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
        target.ll_transfer_fail = Utils.findRequiredViewAsType(source, R.id.ll_transfer_fail, "field 'll_transfer_fail'", LinearLayout.class);
        target.tv_transfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
        target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.ivHuo = Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
        target.llbei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'llbei'", LinearLayout.class);
        target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_transfer_normal = Utils.findRequiredViewAsType(source, R.id.tv_transfer_normal, "field 'tv_transfer_normal'", TextView.class);
        target.tv_transfer_ing = Utils.findRequiredViewAsType(source, R.id.tv_transfer_ing, "field 'tv_transfer_ing'", TextView.class);
        target.iv_transfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'iv_transfer'", ImageView.class);
        target.tvShopDis = Utils.findRequiredViewAsType(source, R.id.tv_shop_dis, "field 'tvShopDis'", TextView.class);
        target.tvUserDis = Utils.findRequiredViewAsType(source, R.id.tv_user_dis, "field 'tvUserDis'", TextView.class);
        target.tv_shouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tv_shouru'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.iv_yu = Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'iv_yu'", ImageView.class);
        target.tv_cuncan = Utils.findRequiredViewAsType(source, R.id.tv_cuncan, "field 'tv_cuncan'", TextView.class);
        target.ll_daohang = Utils.findRequiredViewAsType(source, R.id.ll_daohang, "field 'll_daohang'", LinearLayout.class);
        target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
        target.tv_exception = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tv_exception'", TextView.class);
        target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.ll_bei_img = Utils.findRequiredViewAsType(source, R.id.ll_bei_img, "field 'll_bei_img'", LinearLayout.class);
        target.ll_beizhu_img = Utils.findRequiredViewAsType(source, R.id.ll_beizhu_img, "field 'll_beizhu_img'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException instead of doing nothing, because the holder
     * reference was already set to null by the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        TakeOutArriveAdapter2.TakeOutArriveViewHolder target = this.viewHolder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is dropped before its fields are nulled, so after the first
            // call this object can no longer reach the holder at all.
            this.viewHolder = null;
            target.iv_up_stairs = null;
            target.tvSend = null;
            target.tvPlatform = null;
            target.tvShopName = null;
            target.tvShopAddress = null;
            target.llRouteBlue = null;
            target.tvUser = null;
            target.tvUserPhone = null;
            target.llRouteYellow = null;
            target.tvUserAddress = null;
            target.tvCall = null;
            target.tvTake = null;
            target.ll_normal = null;
            target.ll_transfer = null;
            target.ll_transfer_fail = null;
            target.tv_transfer = null;
            target.tv_receive = null;
            target.tv_confirm = null;
            target.ivHuo = null;
            target.llbei = null;
            target.tv_bei = null;
            target.tv_order_no = null;
            target.tv_transfer_normal = null;
            target.tv_transfer_ing = null;
            target.iv_transfer = null;
            target.tvShopDis = null;
            target.tvUserDis = null;
            target.tv_shouru = null;
            target.tv_money = null;
            target.iv_yu = null;
            target.tv_cuncan = null;
            target.ll_daohang = null;
            target.tv_trans = null;
            target.tv_exception = null;
            target.tv_out = null;
            target.tv_submit = null;
            target.ll_bei_img = null;
            target.ll_beizhu_img = null;
        }
    }
}
