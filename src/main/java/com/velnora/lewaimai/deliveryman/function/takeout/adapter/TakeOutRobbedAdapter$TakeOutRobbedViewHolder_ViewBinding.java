/*
 * Fills the view fields of a TakeOutRobbedViewHolder from an inflated row layout and later clears
 * them. The constructor looks up each view by resource id under the source view and stores it,
 * already cast, in the matching holder field. unbind then drops those references and marks the
 * binding as spent. Construction must come first, since unbind depends on target being set, and
 * unbind can succeed only once.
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
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the holder's views.
 */
public class TakeOutRobbedAdapter$TakeOutRobbedViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is non-null from construction until unbind, which uses null here
     * to detect a second call.
     */
    private TakeOutRobbedAdapter.TakeOutRobbedViewHolder target;

    @UiThread
    public TakeOutRobbedAdapter$TakeOutRobbedViewHolder_ViewBinding(TakeOutRobbedAdapter.TakeOutRobbedViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class.
        // ButterKnife throws if the id is missing or the type differs, naming the field from the
        // description string, so the layout must contain all 26 ids.
        target.tvBlueDis = Utils.findRequiredViewAsType(source, R.id.tv_blue_dis, "field 'tvBlueDis'", TextView.class);
        target.tvOrangeDis = Utils.findRequiredViewAsType(source, R.id.tv_orange_dis, "field 'tvOrangeDis'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.tvShopDis = Utils.findRequiredViewAsType(source, R.id.tv_shop_dis, "field 'tvShopDis'", TextView.class);
        target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvUserDis = Utils.findRequiredViewAsType(source, R.id.tv_user_dis, "field 'tvUserDis'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tv_transfer_reason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tv_transfer_reason'", TextView.class);
        target.tvQiang = Utils.findRequiredViewAsType(source, R.id.tv_qiang, "field 'tvQiang'", TextView.class);
        target.ll_route_blue = Utils.findRequiredViewAsType(source, R.id.ll_route_blue, "field 'll_route_blue'", LinearLayout.class);
        target.ll_route_yellow = Utils.findRequiredViewAsType(source, R.id.ll_route_yellow, "field 'll_route_yellow'", LinearLayout.class);
        target.iv_transfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'iv_transfer'", ImageView.class);
        target.ivYu = Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'ivYu'", ImageView.class);
        target.ivHuo = Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
        target.llbei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'llbei'", LinearLayout.class);
        target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeOutRobbedAdapter.TakeOutRobbedViewHolder target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes any later unbind hit the check above.
        this.target = null;

        // Dropping every view reference lets the row hierarchy be collected even while the holder
        // itself is still reachable. The holder's fields are null after this, so it cannot be used
        // for display.
        target.tvBlueDis = null;
        target.tvOrangeDis = null;
        target.tvSend = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvPlatform = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvShopDis = null;
        target.ivDis = null;
        target.tvUser = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvUserDis = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tv_transfer_reason = null;
        target.tvQiang = null;
        target.ll_route_blue = null;
        target.ll_route_yellow = null;
        target.iv_transfer = null;
        target.ivYu = null;
        target.ivHuo = null;
        target.llbei = null;
        target.tv_bei = null;
        target.tv_order_no = null;
    }
}
