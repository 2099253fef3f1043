/*
 * Binds order records to recyclable rows showing the shop, order number, pickup and delivery
 * addresses, an optional memo, a status badge and one action button. It uses the same row layout
 * and flow as ZhinengOrderListAdapter. Here the status comes from distribute_type,
 * delivery_status, is_arrived and numeric order_status codes. Button taps reach a registered
 * listener together with the button's current label, and the two phone icons open the dialer.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

public class ZhinengOrderListAdapter2 extends BaseAdapter {
    /**
     * Referenced from the constructor argument, not copied, so each bind reads the list as it is
     * at that moment.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;
    private Context context;
    /**
     * Has to be registered before an action button is tapped, because the click handler calls it
     * directly.
     */
    private onOrderItemClickListener itemClickListener;

    public ZhinengOrderListAdapter2(Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is nothing to recycle; the holder in the tag saves the child
        // lookups for reused rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_zhineng_order_list, null);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_item_zhineng_state);
            holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_item_zhineng_shop_name);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_item_zhineng_state);
            holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_item_zhineng_order_id);
            holder.addressQuText = (TextView) convertView.findViewById(R.id.tv_item_zhineng_address_qu);
            holder.phoneQuIcon = (ImageView) convertView.findViewById(R.id.iv_item_zhineng_phone_qu);
            holder.addressSongText = (TextView) convertView.findViewById(R.id.tv_item_zhineng_address_song);
            holder.phoneSongIcon = (ImageView) convertView.findViewById(R.id.iv_item_zhineng_phone_song);
            holder.actionButton = (TextView) convertView.findViewById(R.id.tv_item_zhineng_btn);
            holder.memoLayout = (LinearLayout) convertView.findViewById(R.id.ll_bei);
            holder.memoText = (TextView) convertView.findViewById(R.id.tv_bei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.shopNameText.setText(orderList.get(position).shop_name);

        OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList.get(position);
        // Cleared before the branches because the row may be recycled. When is_arrived is "1" and
        // order_status is not "4", "5" or "6", no branch sets the label and the button stays
        // empty.
        holder.actionButton.setText("");
        // Visibility is set either way so a reused row never keeps another order's memo.
        if (!TextUtils.isEmpty(orderInfo.memo)) {
            holder.memoLayout.setVisibility(View.VISIBLE);
            holder.memoText.setText(orderInfo.memo);
        } else {
            holder.memoLayout.setVisibility(View.GONE);
        }
        //判断是否待收货
        if (!"12".equals(orderInfo.distribute_type) && "0".equals(orderInfo.delivery_status)) {
            holder.stateIcon.setBackgroundResource(R.mipmap.icon_qu3);
            holder.stateText.setText("待取货");
            holder.stateText.setBackgroundResource(R.drawable.bg_item_zhineng_order_list_state_qu);
            holder.actionButton.setText("收到");
        } else if ("1".equals(orderInfo.is_arrived)) {
            // Codes "4" and "5" lead to the same pickup badge and the "取货" label.
            if ("4".equals(orderInfo.order_status) || "5".equals(orderInfo.order_status)) {
                //待取货
                holder.stateIcon.setBackgroundResource(R.mipmap.icon_qu3);
                holder.stateText.setText("待取货");
                holder.stateText.setBackgroundResource(R.drawable.bg_item_zhineng_order_list_state_qu);
                holder.actionButton.setText("取货");
            } else if ("6".equals(orderInfo.order_status)) {
                //待送达
                holder.stateIcon.setBackgroundResource(R.mipmap.icon_song3);
                holder.stateText.setText("待送达");
                holder.stateText.setBackgroundResource(R.drawable.bg_item_zhineng_order_list_state_song);
                holder.actionButton.setText("确认送达");
            }
        } else {
            holder.stateIcon.setBackgroundResource(R.mipmap.icon_qu3);
            holder.stateText.setText("待取货");
            holder.stateText.setBackgroundResource(R.drawable.bg_item_zhineng_order_list_state_qu);
            holder.actionButton.setText("确认到店");

        }
        holder.orderIdText.setText(orderInfo.trade_no);
        holder.addressQuText.setText(orderInfo.shop_address);
        holder.addressSongText.setText(orderInfo.address);

        // Reattached on each bind with the captured position, so the icon dials the shop of the
        // order the row currently shows.
        holder.phoneQuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(orderList.get(position).shop_phone);
            }
        });
        holder.phoneSongIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(orderList.get(position).phone);
            }
        });
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only thing that tells the caller which action was meant;
                // it is one of the strings set above, or empty.
                itemClickListener.onItemClick(v, position, holder.actionButton.getText().toString());
            }
        });
        return convertView;
    }

    /**
     * A null or empty number produces a toast and no Intent; otherwise the dialer opens with the
     * number filled in but not yet called.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("当前号码为空");
            return;
        }

        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }

    /**
     * Cached child views of one row, kept in the row's tag.
     */
    class ViewHolder {
        ImageView stateIcon;
        TextView shopNameText;
        TextView stateText;
        TextView orderIdText;
        TextView addressQuText;
        ImageView phoneQuIcon;
        TextView addressSongText;
        ImageView phoneSongIcon;
        TextView actionButton;
        LinearLayout memoLayout;
        TextView memoText;
    }

    public interface onOrderItemClickListener {
        void onItemClick(View view, int position, String btnStr);
    }

    public void setOnOrderItemClickListener(onOrderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
