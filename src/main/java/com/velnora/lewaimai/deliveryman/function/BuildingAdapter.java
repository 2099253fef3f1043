/*
 * Adapts a list of BuildingBean to rows showing each building name. Rows are inflated once and
 * reused through a holder kept in the row's tag, and the second view in each row is hidden only on
 * the last row. Rows read from items, which is the list passed as orderList, while the base class
 * receives mList; BuildingActivity passes the same list for both.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.BuildingBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class BuildingAdapter extends MyBaseAdapter {
    private Context context;
    private List<BuildingBean> items;
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BuildingAdapter(Collection<?> mList) {
        super(mList);
    }

    public BuildingAdapter(Collection<?> mList, Context context, List<BuildingBean> orderList) {
        super(mList);
        this.context = context;
        items = orderList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuildListViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_building, null);
            holder = new BuildListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BuildListViewHolder) convertView.getTag();
        }
        BuildingBean building = items.get(position);
        holder.tv_name.setText(building.building);
        // With 3 buildings, rows 0 and 1 show the view and row 2 hides it. The else branch is
        // needed because a recycled row may have been hidden earlier.
        if (position == items.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class BuildListViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.view)
        View view;

        BuildListViewHolder(View view) {
            // Binds the annotated fields to the subviews of the given row.
            ButterKnife.bind(this, view);
        }
    }
}
