/*
 * Turns a list of balance records into list rows, reusing each row view and its holder through the
 * view tag. getView takes the record at the position, fills in the date, the cause and the amount,
 * and colors the amount by its sign. It then shows either an order-number line or a balance line,
 * depending on the flag fixed at construction. Holder widgets are bound by ButterKnife when a new
 * row is inflated.
 */
package com.velnora.lewaimai.deliveryman.function.income.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.BalanceRecordBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

/**
 * 余额记录
 */

public class BalanceRecordAdapter extends MyBaseAdapter {
    /**
     * This is the same list object given to the superclass, and getView reads it directly, so its
     * size and contents at draw time decide what each row shows.
     */
    private List<BalanceRecordBean> records;
    private boolean showOrder;

    public BalanceRecordAdapter(List<BalanceRecordBean> mList,boolean isShowOrder) {
        super(mList);
        records = mList;
        showOrder = isShowOrder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceRecordViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_balance_card_record);
            holder = new BalanceRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BalanceRecordViewHolder) convertView.getTag();
        }
        BalanceRecordBean bean = records.get(position);
        holder.tv_date.setText(bean.change_date);
        holder.tv_balance.setText("余额："+bean.new_balance);
        holder.tv_info.setText(bean.change_cause);

        holder.tv_money.setText(bean.balance);
        // balance is parsed as a double, so a null or non-numeric value throws here. For example,
        // "12.50" takes the first color, while "0" or "-3" take the second.
        if(Double.parseDouble(bean.balance)>0){
            holder.tv_money.setTextColor(0xff4baf4f);
        }else {
            holder.tv_money.setTextColor(0xff333333);
        }
        // Only the last row hides jiange. Rows are recycled, so the visible case must be set
        // explicitly as well.
        if (position == records.size() - 1) {
            holder.jiange.setVisibility(View.GONE);
        } else {
            holder.jiange.setVisibility(View.VISIBLE);
        }
        // Each branch sets both the order line and the balance line, so neither depends on the
        // state the recycled row had before.
        if(showOrder){
            holder.ll_order_no.setVisibility(View.VISIBLE);
            holder.tv_order_no.setText("订单编号："+bean.order_no);
            holder.tv_balance.setVisibility(View.GONE);
        }else {
            holder.ll_order_no.setVisibility(View.GONE);
            holder.tv_balance.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public class BalanceRecordViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_balance)
        TextView tv_balance;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.ll_order_no)
        LinearLayout ll_order_no;
        @BindView(R.id.jiange)
        View jiange;

        BalanceRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
