/*
 * Renders each insurance record as a list row showing its start and end dates and a coloured
 * status. getView reuses recycled rows by keeping a ButterKnife-bound holder in the view's tag,
 * and reads the record at the row's position from the list passed in. It picks the status text and
 * colour from is_valid, and hides the divider view only on the last row.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.InsureRecordBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

public class InsureRecordAdapter extends MyBaseAdapter {
    /**
     * The same list object the activity mutates, so row positions index straight into it.
     */
    private List<InsureRecordBean> records;

    public InsureRecordAdapter(List<InsureRecordBean> mList) {
        super(mList);
        this.records = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsureRecordViewHolder holder;
        if (convertView == null) {
            // A row is inflated and bound only when no recycled view is offered; the holder is
            // stored as its tag for later reuse.
            convertView = UIUtils.inflate(R.layout.item_insure_record);
            holder = new InsureRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InsureRecordViewHolder) convertView.getTag();
        }
        InsureRecordBean bean = records.get(position);
        // Concatenating with an empty string converts the date value to text whatever its type.
        holder.tv_start.setText(bean.guard_start_date + "");
        holder.tv_end.setText(bean.guard_end_date + "");
        // Reset on every bind, because a recycled row may still be INVISIBLE from an earlier
        // failed record.
        holder.tv_end.setVisibility(View.VISIBLE);
        // A value of "1" means active (green) and "2" means failed (red, end date hidden but its
        // space kept); any other value shows as expired (grey).
        if(bean.is_valid.equals("1")){
            holder.tv_status.setText("保障中");
            holder.tv_status.setTextColor(0xff58BE6B);
        }else if(bean.is_valid.equals("2")){
            holder.tv_status.setText("购买失败");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_end.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_status.setText("已失效");
            holder.tv_status.setTextColor(0xff999999);
        }
        // Example: with 5 records only position 4 hides the divider, and recycled rows get it
        // shown again.
        if (position == records.size() - 1) {
            holder.jiange.setVisibility(View.GONE);
        } else {
            holder.jiange.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public class InsureRecordViewHolder {
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.jiange)
        View jiange;

        InsureRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
