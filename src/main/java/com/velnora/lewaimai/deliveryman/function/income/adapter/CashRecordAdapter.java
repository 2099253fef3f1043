/*
 * Turns a list of withdrawal records into list rows, reusing each row view and its holder through
 * the view tag. For each position, getView reads the record's status code and shows one of two
 * sections. The normal section holds the date, the amount and a state label. The error section
 * holds the date, the amount, a reason and a retry control. Taps on that control go to the
 * listener given at construction, together with the row position. The last row hides the jiange
 * view.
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
import com.velnora.lewaimai.deliveryman.javabean.CashRecordBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

/**
 * 提现记录
 */

public class CashRecordAdapter extends MyBaseAdapter {
    /**
     * This is the same list object given to the superclass. Positions passed to the listener index
     * into it.
     */
    private List<CashRecordBean> records;
    /**
     * May be null; the click handlers check it before calling.
     */
    private OnReWithDrawListener listener;

    public CashRecordAdapter(List<CashRecordBean> mList, OnReWithDrawListener listener) {
        super(mList);
        records = mList;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CashRecordViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_cash_record);
            holder = new CashRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CashRecordViewHolder) convertView.getTag();
        }
        CashRecordBean bean = records.get(position);

        // withdraw_status is compared with equals on the field itself, so a null status throws. A
        // code other than "0" to "4" matches no branch, and the recycled row keeps whatever texts
        // and visibility it had from its last bind.
        if (bean.withdraw_status.equals("0")) { //审核中
            holder.ll_err.setVisibility(View.GONE);
            holder.ll_normal.setVisibility(View.VISIBLE);
            holder.tv_date.setText(bean.init_date);
            holder.tv_money.setText(bean.withdraw_money);
            holder.tv_state.setText("审核中");
            holder.tv_state.setTextColor(0xff018ff5);
        } else if (bean.withdraw_status.equals("2")) {//处理中
            holder.ll_err.setVisibility(View.GONE);
            holder.ll_normal.setVisibility(View.VISIBLE);
            holder.tv_date.setText(bean.init_date);
            holder.tv_money.setText(bean.withdraw_money);
            holder.tv_state.setText("处理中");
            holder.tv_state.setTextColor(0xff018ff5);
        } else if (bean.withdraw_status.equals("3")) {//成功
            holder.ll_err.setVisibility(View.GONE);
            holder.ll_normal.setVisibility(View.VISIBLE);
            holder.tv_date.setText(bean.init_date);
            holder.tv_money.setText(bean.withdraw_money);
            holder.tv_state.setText("提现成功");
            holder.tv_state.setTextColor(0xff999999);
        } else if (bean.withdraw_status.equals("1")) {//提现失败(已退回余额)(平台审核不通过)---4 银行处理不通过
            // Failure codes "1" and "4" differ only in the reason text. Both show the error
            // section, hide the normal one and install a retry click handler.
            holder.ll_err.setVisibility(View.VISIBLE);
            holder.ll_normal.setVisibility(View.GONE);
            holder.tv_state.setText("提现失败");
            holder.tv_state.setTextColor(0xfff46525);
            holder.tv_err_date.setText(bean.init_date);
            holder.tv_err_money.setText(bean.withdraw_money);
            holder.tv_err_des.setText("平台审核失败");
            // A new listener is installed on each bind and replaces the one from the row's
            // previous use. It captures the final position parameter, so a tap reports the
            // position of the record most recently bound to this row.
            holder.tv_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onWithDrawClick(position);
                    }
                }
            });
        } else if (bean.withdraw_status.equals("4")) {//提现失败(已退回余额)(平台审核不通过)---4 银行处理不通过
            holder.ll_err.setVisibility(View.VISIBLE);
            holder.ll_normal.setVisibility(View.GONE);
            holder.tv_state.setText("提现失败");
            holder.tv_state.setTextColor(0xfff46525);
            holder.tv_err_date.setText(bean.init_date);
            holder.tv_err_money.setText(bean.withdraw_money);
            holder.tv_err_des.setText("银行处理失败");
            holder.tv_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onWithDrawClick(position);
                    }
                }
            });
        }

        // Only the last row hides jiange; the else branch resets recycled rows.
        if (position == records.size() - 1) {
            holder.jiange.setVisibility(View.GONE);
        } else {
            holder.jiange.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public class CashRecordViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_err_money)
        TextView tv_err_money;
        @BindView(R.id.tv_err_date)
        TextView tv_err_date;
        @BindView(R.id.tv_err_des)
        TextView tv_err_des;
        @BindView(R.id.tv_withdraw)
        TextView tv_withdraw;
        @BindView(R.id.jiange)
        View jiange;
        /*正常展示*/
        @BindView(R.id.ll_normal)
        LinearLayout ll_normal;
        /*异常展示*/
        @BindView(R.id.ll_err)
        LinearLayout ll_err;

        CashRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for retrying a failed withdrawal. It receives the adapter position of the tapped
     * row, which the caller can use to look up the record in the list it passed in.
     */
    public interface OnReWithDrawListener{
        void onWithDrawClick(int position);
    }
}
