/*
 * Binds FloorBean entries to spiner_item_layout2 rows for a pop-up list, showing each bean's floor
 * text in #4CAF50 when isSelect is set and #333333 otherwise. Rows are read by position from the
 * separately passed mlist, not from the collection handed to the superclass. If mlist is shorter
 * than the rows the list requests, get throws.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.FloorBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.Collection;
import java.util.List;

/**
 * 弹出框列表适配器
 */
public class NormalPopAdapter extends MyBaseAdapter {

    private List<FloorBean> mlist;

    public NormalPopAdapter(Collection<?> mList, Context context, List<FloorBean> mlist) {
        super(mList);
        this.mlist = mlist;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinerAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.spiner_item_layout2);
            // Only mTextView of the borrowed SpinerAdapter.ViewHolder is filled; its image field
            // stays null here.
            holder = new SpinerAdapter.ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (SpinerAdapter.ViewHolder) convertView.getTag();
        }
        FloorBean bean = mlist.get(position);
        holder.mTextView.setText(bean.floor);
        // Colour is set on every bind, so a recycled row never keeps a previous row's highlight.
        if (bean.isSelect) {
            holder.mTextView.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextView;
    }
}
