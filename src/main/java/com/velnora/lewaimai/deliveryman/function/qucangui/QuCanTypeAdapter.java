/*
 * Adapter whose rows each show one entry from the numbers list. getView inflates
 * item_qucangui_type only when no recycled row is given and stores a view holder in the row's tag
 * for reuse. It then writes the entry at that position into both text fields.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

/**
 *  介绍: 取餐柜订单的适配器
 */
public class QuCanTypeAdapter extends MyBaseAdapter {
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private List<String> numbers;
    /**
     * Sets only the base-class collection, leaving context and numbers null.
     */
    public QuCanTypeAdapter(Collection<?> mList) {
        super(mList);
    }

    public QuCanTypeAdapter(Collection<?> mList, Context context, List<String> orderList) {
        super(mList);
        this.context=context;
        this.numbers = orderList;
    }

    static class QuCanTypeViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        QuCanTypeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuCanTypeViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookup
        // happen once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_qucangui_type, null);
            holder = new QuCanTypeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuCanTypeViewHolder) convertView.getTag();
        }
        // Rows read from numbers, not from the collection passed to the base class. For entry "3",
        // tv_name shows "3号格已打开" and tv_num shows "3".
        String number = numbers.get(position);
        holder.tv_name.setText(number+"号格已打开");
        holder.tv_num.setText(number);
        return convertView;
    }

}
