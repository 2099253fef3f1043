/*
 * Draws each pickup cabinet as a list row with its name, distance, address and free compartment
 * counts. getView reuses rows through a view holder stored in the row's tag, reads the bean at
 * that position from the list given at construction, and greys out rows whose cabinet has no free
 * compartments.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.QuCanGuiListBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class QuCanGuiListAdapter extends MyBaseAdapter {
    private Context context;
    private List<QuCanGuiListBean> cabinetBeans;

    public QuCanGuiListAdapter(Collection<?> mList) {
        super(mList);
    }

    /**
     * getView reads context and cabinetBeans, so only this constructor leaves the adapter ready to
     * draw rows. The activity passes its cabinets list here and then refills that list in place.
     */
    public QuCanGuiListAdapter(Collection<?> mList, Context context, List<QuCanGuiListBean> orderList) {
        super(mList);
        this.context = context;
        this.cabinetBeans = orderList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuCanGuiListViewHolder holder;
        // A new row is inflated and tagged with its holder only when there is no recycled view to
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_qucangui_list, null);
            holder = new QuCanGuiListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuCanGuiListViewHolder) convertView.getTag();
        }

        QuCanGuiListBean bean = cabinetBeans.get(position);

        holder.tv_name.setText(bean.name);
        if (!TextUtils.isEmpty(bean.distance)) {
            // Distance is in metres. Above 1000 it is shown in kilometres, so "1500" shows 1.50km
            // and "850" shows 850.00m, while exactly "1000" stays 1000.00m.
            if (Double.parseDouble(bean.distance) > 1000) {
                holder.tv_distance.setText(distanceFormat.format((Double.parseDouble(bean.distance)) / 1000) + "km");
            } else {
                holder.tv_distance.setText(distanceFormat.format(Double.parseDouble(bean.distance)) + "m");
            }
        } else {
            holder.tv_distance.setText("");
        }

        holder.tv_address.setText(bean.address);

        // An empty count is read as zero, so a cabinet with missing counts shows as having no free
        // compartments.
        int small = TextUtils.isEmpty(bean.small) ? 0 : Integer.parseInt(bean.small);
        int big = TextUtils.isEmpty(bean.big) ? 0 : Integer.parseInt(bean.big);
        // This zero rule matches the activity's click check, so rows drawn in this style do not
        // open the chooser.
        if (small + big == 0) {
            holder.tv_guizi.setText("暂无可用取餐柜");
            holder.tv_guizi.setTextColor(0xFFFB5B5D);
            holder.ll_root.setBackgroundColor(0xfffafafa);
        } else {
            holder.ll_root.setBackgroundColor(0xFFFFFFFF);
            holder.tv_guizi.setTextColor(0xFF999999);
            holder.tv_guizi.setText("小格剩余：" + small + "个 大格剩余：" + big + "个");
        }

        return convertView;
    }

    /**
     * Always two decimals and at least one integer digit; for example, 0.5 becomes 0.50.
     */
    private DecimalFormat distanceFormat = new DecimalFormat("#0.00");

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holds one row's views, bound through its ViewBinding class when a row is first inflated.
     */
    static class QuCanGuiListViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_guizi)
        TextView tv_guizi;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        QuCanGuiListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
