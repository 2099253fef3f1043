/*
 * Binds FloorBean entries to spiner_item_layout rows, showing each floor label in #4CAF50 when
 * isSelect is set and #333333 otherwise. Row 0 acts as a header: its iv_shang image is shown and
 * its text is forced to #666666. Rows are read from mlist by position, apart from the collection
 * given to MyBaseAdapter.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.FloorBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.Collection;
import java.util.List;

/**
 * 选择楼层适配器
 */
public class SpinerFloorAdapter extends MyBaseAdapter {

    private List<FloorBean> mlist;

    public SpinerFloorAdapter(Collection<?> mList, Context context, List<FloorBean> mlist) {
        super(mList);
        this.mlist = mlist;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type is SpinerAdapter.ViewHolder, and the tag cast below must use the same
        // type.
        SpinerAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.spiner_item_layout);
            holder = new SpinerAdapter.ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.textView);
            holder.iv_shang = (ImageView) convertView.findViewById(R.id.iv_shang);
            convertView.setTag(holder);
        } else {
            holder = (SpinerAdapter.ViewHolder) convertView.getTag();
        }
        // Throws IndexOutOfBoundsException if mlist is shorter than the count the list reports.
        FloorBean bean = mlist.get(position);
        holder.mTextView.setText(bean.floor);
        if (bean.isSelect) {
            holder.mTextView.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
        }
        // Placed after the isSelect colouring so it wins for row 0. Hiding the image on other rows
        // clears it from recycled views.
        if(position==0){
            holder.iv_shang.setVisibility(View.VISIBLE);
            holder.mTextView.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.iv_shang.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextView;
        public ImageView iv_shang;
    }
}
