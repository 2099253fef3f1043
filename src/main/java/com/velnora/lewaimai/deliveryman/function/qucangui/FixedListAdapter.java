/*
 * Feeds a list of fixed storage points. getView inflates adapter_fixed_list rows once, caches
 * their holder as the view tag, then fills in name, address and distance from orderList by
 * position. A tap on a row's storage label is forwarded, with that row's position, to the
 * OnStorageClickListener set last. getView reads context and orderList, which only the
 * three-argument constructor sets; the collection given to MyBaseAdapter is not what the rows are
 * drawn from.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.FixedListInfo;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class FixedListAdapter extends MyBaseAdapter {
    private Context context;
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Row data indexed by the position getView receives; the list passed in is stored itself, not
     * copied.
     */
    private List<FixedListInfo> orderList;

    /**
     * Null until setOnStorageClickListener is called. The click handler checks it on each tap, so
     * a listener set after rows are drawn still receives clicks.
     */
    private OnStorageClickListener storageClickListener;

    public FixedListAdapter(Collection<?> mList) {
        super(mList);

    }

    public FixedListAdapter(Collection<?> mList, Context context, List<FixedListInfo> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }

    public void setOnStorageClickListener(OnStorageClickListener clickListener) {
        this.storageClickListener = clickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FixedListViewHolder holder;
        // Recycled rows already carry their holder in the tag, so inflation and view lookup happen
        // only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_fixed_list, null);
            holder = new FixedListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FixedListViewHolder) convertView.getTag();
        }

        FixedListInfo order = orderList.get(position);

        holder.tv_address.setText(order.name);
        holder.tv_address_detial.setText(order.address);
        holder.tv_distance.setText("距离收货地址：" + order.distance + "米");
        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the position it was first built for.
        holder.tv_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storageClickListener != null) {
                    storageClickListener.onStorageClick(position);
                }
            }
        });

        return convertView;
    }

    static class FixedListViewHolder {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_address_detial)
        TextView tv_address_detial;
        @BindView(R.id.tv_storage)
        TextView tv_storage;

        /**
         * Runs the generated FixedListAdapter$FixedListViewHolder_ViewBinding, which fills the
         * four fields from this row or throws if an id is missing.
         */
        FixedListViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    public interface OnStorageClickListener {
        void onStorageClick(int position);
    }


}
