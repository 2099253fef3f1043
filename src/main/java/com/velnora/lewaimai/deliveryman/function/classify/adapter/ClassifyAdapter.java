/*
 * List adapter that shows each ErrandClassifyBean as a row with its title and an icon picked by
 * its title_type. A row is inflated once and then reused. The ClassifyViewHolder kept in the
 * view's tag holds the two bound views, so a recycled row only has its text and image reset.
 */
package com.velnora.lewaimai.deliveryman.function.classify.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.ErrandClassifyBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

public class ClassifyAdapter extends MyBaseAdapter {

    private List<ErrandClassifyBean> items;

    public ClassifyAdapter(List<ErrandClassifyBean> mList) {
        super(mList);
        items = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyViewHolder holder;
        // Only new rows are inflated and bound; a recycled convertView already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_errand_classify);
            holder = new ClassifyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) convertView.getTag();
        }

        ErrandClassifyBean bean = items.get(position);
        holder.tv_type.setText(bean.title);

        // Each title_type from "1" to "5" selects one icon. Any other value, such as "6", leaves
        // whatever image the reused view showed before. equals is called on title_type, so it must
        // not be null.
        if (bean.title_type.equals("1")) {
            holder.iv_type.setImageResource(R.mipmap.icon_buy);
        } else if (bean.title_type.equals("2")) {
            holder.iv_type.setImageResource(R.mipmap.icon_send);
        } else if (bean.title_type.equals("3")) {
            holder.iv_type.setImageResource(R.mipmap.icon_get);
        } else if (bean.title_type.equals("4")) {
            holder.iv_type.setImageResource(R.mipmap.icon_lin);
        } else if (bean.title_type.equals("5")) {
            holder.iv_type.setImageResource(R.mipmap.icon_more);
        }

        return convertView;
    }


    public class ClassifyViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.iv_type)
        ImageView iv_type;

        ClassifyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
