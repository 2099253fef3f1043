/*
 * Binds BuildingBean entries to spiner_item_layout rows, showing each building name coloured by
 * its isSelect flag. Position 0 is treated as a header row: it shows the iv_shang image and is
 * always drawn in #666666, whatever its flag. Its public ViewHolder is also used by the floor,
 * name and pop adapters in this package.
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
import com.velnora.lewaimai.deliveryman.javabean.BuildingBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.Collection;
import java.util.List;

/**
 * 选择地址适配器
 */
public class SpinerAdapter extends MyBaseAdapter {

    private List<BuildingBean> mlist;

    public SpinerAdapter(Collection<?> mList, Context context, List<BuildingBean> mlist) {
        super(mList);
        this.mlist = mlist;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.spiner_item_layout);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.textView);
            holder.iv_shang = (ImageView) convertView.findViewById(R.id.iv_shang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // mlist must hold at least as many entries as the list asks for, or get throws
        // IndexOutOfBoundsException.
        BuildingBean bean = mlist.get(position);
        holder.mTextView.setText(bean.building);
        if (bean.isSelect) {
            holder.mTextView.setTextColor(Color.parseColor("#4CAF50"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
        }
        // Runs after the selection colour, so row 0's colour overrides it. The else branch hides
        // the image again on recycled views that were once row 0.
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
