/*
 * Connects each view field of a TakeOutSuccessViewHolder to the matching child of an inflated row
 * view, and clears those fields again on unbind. The constructor keeps the holder and fills every
 * field by id through ButterKnife's required lookup. unbind can succeed only once, because it
 * drops the kept holder before it nulls the same fields.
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

public class TakeOutSuccessAdapter2$TakeOutSuccessViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder filled by the constructor. It is null after unbind, which is how a repeat unbind is
     * detected.
     */
    private TakeOutSuccessAdapter2.TakeOutSuccessViewHolder viewHolder;

    /**
     * Each lookup is required. If an id is absent from source, or the view found has another type,
     * ButterKnife throws with the quoted field description in its message, and the fields assigned
     * before that point stay assigned.
     */
    @UiThread
    public TakeOutSuccessAdapter2$TakeOutSuccessViewHolder_ViewBinding(TakeOutSuccessAdapter2.TakeOutSuccessViewHolder target, View source) {
        this.viewHolder = target;
        // The id comes from the same R.id constant named in the holder's BindView annotation, so
        // the pairing here must match those annotations field by field.
        target.iv_up_stairs = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_up_stairs, "field 'iv_up_stairs'", ImageView.class);
        target.tvSend = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvPlatform = (ImageView) Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", ImageView.class);
        target.tvShopName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.llRouteBlue = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_route_blue, "field 'llRouteBlue'", LinearLayout.class);
        target.tvUser = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvUserPhone = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.llRouteYellow = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_route_yellow, "field 'llRouteYellow'", LinearLayout.class);
        target.tvUserAddress = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.ivHuo = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_huo, "field 'ivHuo'", ImageView.class);
        target.llbei = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'llbei'", LinearLayout.class);
        target.tv_bei = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
        target.tv_order_no = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tvShopDis = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_shop_dis, "field 'tvShopDis'", TextView.class);
        target.tvUserDis = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_user_dis, "field 'tvUserDis'", TextView.class);
        target.iv_yu = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_yu, "field 'iv_yu'", ImageView.class);
        target.ll_daohang = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_daohang, "field 'll_daohang'", LinearLayout.class);
        target.tv_exception = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tv_exception'", TextView.class);
        // The lookup's generic return type is already LinearLayout here, so this line compiles
        // without the cast the other lines carry.
        target.ll_bei_img = Utils.findRequiredViewAsType(source, R.id.ll_bei_img, "field 'll_bei_img'", LinearLayout.class);
        target.ll_beizhu_img = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_beizhu_img, "field 'll_beizhu_img'", LinearLayout.class);
    }

    /**
     * Releases the row's views from the holder. CallSuper requires a subclass that overrides this
     * to call through to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        TakeOutSuccessAdapter2.TakeOutSuccessViewHolder holder = viewHolder;
        // A second call reaches this throw because the first call set the field to null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field list below mirrors the constructor's assignments one for one, so a field added
        // there must also be nulled here.
        viewHolder = null;

        holder.iv_up_stairs = null;
        holder.tvSend = null;
        holder.tvPlatform = null;
        holder.tvShopName = null;
        holder.tvShopAddress = null;
        holder.llRouteBlue = null;
        holder.tvUser = null;
        holder.tvUserPhone = null;
        holder.llRouteYellow = null;
        holder.tvUserAddress = null;
        holder.ivHuo = null;
        holder.llbei = null;
        holder.tv_bei = null;
        holder.tv_order_no = null;
        holder.tvShopDis = null;
        holder.tvUserDis = null;
        holder.iv_yu = null;
        holder.ll_daohang = null;
        holder.tv_exception = null;
        holder.ll_bei_img = null;
        holder.ll_beizhu_img = null;
    }
}
