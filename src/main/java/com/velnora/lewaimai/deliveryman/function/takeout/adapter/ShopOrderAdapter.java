/*
 * Binds each grid position to the shop at the same index of orderList, inflating the shared
 * item_tuancan_order cell once per view and reusing it through a holder stored in the view's tag.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.GetShopOrderResponse;

import java.util.Collection;
import java.util.List;

/**
 * Grid adapter for the "by shop" mode: one cell per shop with its name and order count. Rows come
 * from orderList, the list the fragment fills, so notifyDataSetChanged after clear/addAll is enough.
 */
public class ShopOrderAdapter extends MyBaseAdapter {

    private Context context;
    private List<GetShopOrderResponse.ShopOrder> orderList;

    /**
     * mList goes to MyBaseAdapter; getView reads only orderList and keeps the caller's own
     * reference to it.
     */
    public ShopOrderAdapter(Collection<?> mList, Context context, List<GetShopOrderResponse.ShopOrder> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same cell layout and holder as the building grid; shops are never selectable.
        TuanCanOrderAdapter.TuanCanOrderViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tuancan_order, null);
            holder = new TuanCanOrderAdapter.TuanCanOrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TuanCanOrderAdapter.TuanCanOrderViewHolder) convertView.getTag();
        }
        GetShopOrderResponse.ShopOrder shopOrder = orderList.get(position);
        holder.tv_name.setText(shopOrder.shop_name);
        holder.tv_num.setText(shopOrder.num);
        // Background and hidden tick are set on every bind, not only on inflate, because a
        // recycled cell keeps whatever was set on it before.
        holder.fl_content.setBackgroundResource(R.drawable.shape_white_c10);
        holder.iv_select.setVisibility(View.GONE);
        return convertView;
    }
}
