/*
 * Binds NameBean entries to spiner_item_layout rows, showing each name in #4CAF50 when isSelect is
 * set and #333333 otherwise. Row 0 is drawn as a header, with the iv_shang image visible and the
 * text fixed at #666666. The beans come from mlist by position, apart from the collection passed
 * to MyBaseAdapter.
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
import com.velnora.lewaimai.deliveryman.javabean.NameBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.Collection;
import java.util.List;

/**
 * 姓名筛选弹出框适配器
 */
public class SpinerNameAdapter extends MyBaseAdapter {

    private List<NameBean> mlist;

    public SpinerNameAdapter(Collection<?> mList, Context context, List<NameBean> mlist) {
        super(mList);
        this.mlist = mlist;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinerAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.spiner_item_layout);
            holder = new SpinerAdapter.ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.textView);
            holder.iv_shang = (ImageView) convertView.findViewById(R.id.iv_shang);
            convertView.setTag(holder);
        } else {
            // Casts to SpinerAdapter.ViewHolder, matching the type stored when the row was
            // inflated.
            holder = (SpinerAdapter.ViewHolder) convertView.getTag();
        }
        // An out-of-range position throws IndexOutOfBoundsException, so mlist must cover every row
        // the list shows.
        NameBean bean = mlist.get(position);
        holder.mTextView.setText(bean.name);
        if (bean.isSelect) {
            holder.mTextView.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
        }
        // Checked after isSelect, so row 0 keeps #666666 even when selected. The else branch hides
        // iv_shang on recycled rows.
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
