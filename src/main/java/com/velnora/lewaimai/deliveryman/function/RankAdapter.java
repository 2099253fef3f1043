/*
 * Fills each row of a ranking list from GetRankInfoResponse.RankList entries with a round photo,
 * the rank, the name and one number. The number is the income or the order count, chosen by a flag
 * that setShowIncome changes before redrawing the rows. Rows are recycled through a view holder
 * kept in each row's tag.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.GetRankInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.CircleTransform;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

public class RankAdapter extends MyBaseAdapter {

    private List<GetRankInfoResponse.RankList> rankList;
    /**
     * True by default, so a new adapter shows income until setShowIncome(false) is called.
     */
    private boolean showIncome=true;
    private Context context;
    private String imageBaseUrl = "http://img.example";

    public RankAdapter(List<GetRankInfoResponse.RankList> mList,Context context) {
        super(mList);
        rankList = mList;
        this.context = context;
    }

    public void setShowIncome(boolean showIncome){
        this.showIncome = showIncome;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder holder;
        // A row is inflated and bound only when no recycled view is given; a recycled row reuses
        // the holder in its tag, so that tag must always be a RankViewHolder.
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_rank);
            holder = new RankViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }
        GetRankInfoResponse.RankList rankList1 = rankList.get(position);
        if (!TextUtils.isEmpty(rankList1.pic)) {
            // A pic starting with "http" (which also covers "https") is loaded as is; any other
            // value is a path appended to imageBaseUrl, so "/a.jpg" becomes imageBaseUrl +
            // "/a.jpg".
            if(rankList1.pic.startsWith("http")){
                Picasso.with(context)
                        .load(rankList1.pic)
                        .transform(new CircleTransform())
                        .into(holder.iv_photo);
            }else{
                Picasso.with(context)
                        .load(imageBaseUrl+rankList1.pic)
                        .transform(new CircleTransform())
                        .into(holder.iv_photo);
            }
        } else {
            // An empty or null pic sets the default photo, which also replaces any image left in a
            // recycled row.
            holder.iv_photo.setImageResource(R.mipmap.deliver_photo);
        }
        holder.tv_rank.setText(rankList1.ranking);
        holder.tv_name.setText(rankList1.name);
        if(showIncome){
            holder.tv_num.setText(rankList1.income_money);
        }else{
            holder.tv_num.setText(rankList1.order_num);
        }
        return convertView;
    }

    public class RankViewHolder {

        @BindView(R.id.tv_rank)
        TextView tv_rank;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        RankViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
