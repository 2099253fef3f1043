/*
 * Turns a list of daily money totals into list rows, reusing each row view and its holder through
 * the view tag. getView shows the record's day and sum, colors the sum by its sign, and hides the
 * jiange view on the last row only.
 */
package com.velnora.lewaimai.deliveryman.function.income.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.MoneyRecordBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

/**
 * 金额记录
 */

public class MoneyRecordAdapter extends MyBaseAdapter {
    /**
     * This is the same list object given to the superclass, and getView reads it directly.
     */
    private List<MoneyRecordBean> records;

    public MoneyRecordAdapter(List<MoneyRecordBean> mList) {
        super(mList);
        records = mList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyRecordViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_money_record);
            holder = new MoneyRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoneyRecordViewHolder) convertView.getTag();
        }
        MoneyRecordBean recordBean = records.get(position);
        holder.tv_date.setText(recordBean.day);

        holder.tv_money.setText(recordBean.sum);
        // sum is parsed as a double, so null or non-numeric text throws. For example, "8.00" gets
        // the first color, while "0.00" or "-2" get the second.
        if(Double.parseDouble(recordBean.sum)>0){
            holder.tv_money.setTextColor(0xff4baf4f);
        }else {
            holder.tv_money.setTextColor(0xff333333);
        }
        // A recycled row may have been the last row before, so both visibilities are set
        // explicitly.
        if (position == records.size() - 1) {
            holder.jiange.setVisibility(View.GONE);
        } else {
            holder.jiange.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public class MoneyRecordViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.jiange)
        View jiange;

        MoneyRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
