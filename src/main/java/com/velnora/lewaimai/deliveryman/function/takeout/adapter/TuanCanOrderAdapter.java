/*
 * Fills list rows for TuanCanOrderInfo entries, showing each entry's building name and order
 * count. For selectable entries it also shows a check icon and a border that reflect whether the
 * entry is selected. Rows are recycled: a holder is created once per inflated row, stored in the
 * view's tag and reused on later calls.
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

public class TuanCanOrderAdapter extends MyBaseAdapter {

    private Context context;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Rows are read from this list, not from the collection handed to the base class, and getView
     * expects every requested position to exist here.
     */
    private List<GetTuanCanResponse.TuanCanOrderInfo> orderList;

    public TuanCanOrderAdapter(Collection<?> mList) {
        super(mList);
    }

    public TuanCanOrderAdapter(Collection<?> mList, Context context, List<GetTuanCanResponse.TuanCanOrderInfo> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TuanCanOrderViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tuancan_order, null);
            holder = new TuanCanOrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TuanCanOrderViewHolder) convertView.getTag();
        }
        GetTuanCanResponse.TuanCanOrderInfo info = orderList.get(position);
        holder.tv_name.setText(info.building_name);
        holder.tv_num.setText(info.order_num);
        if (info.canSelect) {
            // Every branch sets the background and icon visibility, so a recycled row never keeps
            // a previous entry's selection look; the white background is set first and replaced by
            // the green border when the entry is selected.
            holder.fl_content.setBackgroundResource(R.drawable.shape_white_c10);
            holder.iv_select.setVisibility(View.VISIBLE);
            if (info.isSelect) {
                holder.fl_content.setBackgroundResource(R.drawable.shape_green_c10_border);
                holder.iv_select.setImageResource(R.mipmap.xieyi_select);
            } else {
                holder.iv_select.setImageResource(R.mipmap.no_choose);
            }
        } else {
            holder.fl_content.setBackgroundResource(R.drawable.shape_white_c10);
            // GONE also removes the icon's space for rows that cannot be selected.
            holder.iv_select.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Plain holder whose fields ButterKnife fills from the row layout; TuancanTypeAdapter uses
     * this type for its rows too.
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
