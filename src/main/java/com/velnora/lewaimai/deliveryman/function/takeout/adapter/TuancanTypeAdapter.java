/*
 * Fills list rows for TuanCanOrderInfo entries in the same way as TuanCanOrderAdapter, but labels
 * each row with the entry's type name instead of its building name. It reuses the
 * item_tuancan_order layout and TuanCanOrderAdapter's holder type. Each new row stores that holder
 * in its tag, so recycled rows skip view lookups, and selectable entries show a check icon and
 * border that follow their selection.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.GetTuanCanResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

//团餐的分类
public class TuancanTypeAdapter extends MyBaseAdapter {

    private Context context;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Rows come from this list; every position passed to getView must be a valid index into it.
     */
    private List<GetTuanCanResponse.TuanCanOrderInfo> orderList;

    public TuancanTypeAdapter(Collection<?> mList) {
        super(mList);
    }

    public TuancanTypeAdapter(Collection<?> mList, Context context, List<GetTuanCanResponse.TuanCanOrderInfo> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type comes from TuanCanOrderAdapter, so the tag cast below expects rows
        // inflated by this same method.
        TuanCanOrderAdapter.TuanCanOrderViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tuancan_order, null);
            holder = new TuanCanOrderAdapter.TuanCanOrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TuanCanOrderAdapter.TuanCanOrderViewHolder) convertView.getTag();
        }
        GetTuanCanResponse.TuanCanOrderInfo info = orderList.get(position);
        // Using type_name here instead of building_name is the only difference from
        // TuanCanOrderAdapter's getView.
        holder.tv_name.setText(info.type_name);
        holder.tv_num.setText(info.order_num);
        // Background and icon visibility are reset in every branch, so recycled rows never show a
        // stale selection.
        if (info.canSelect) {
            holder.fl_content.setBackgroundResource(R.drawable.shape_white_c10);
            holder.iv_select.setVisibility(View.VISIBLE);
            if (info.isSelect) {
                // A selected entry replaces the white background just set with a green border and
                // a checked icon.
                holder.fl_content.setBackgroundResource(R.drawable.shape_green_c10_border);
                holder.iv_select.setImageResource(R.mipmap.xieyi_select);
            } else {
                holder.iv_select.setImageResource(R.mipmap.no_choose);
            }
        } else {
            holder.fl_content.setBackgroundResource(R.drawable.shape_white_c10);
            holder.iv_select.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds the same four ButterKnife-bound fields as TuanCanOrderAdapter.TuanCanOrderViewHolder.
     */
    static class TuanCanOrderViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.fl_content)
        FrameLayout fl_content;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        TuanCanOrderViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }
}
