/*
 * Feeds a list of OrderDeBean items to a list view, showing each item's day and count in a reused
 * row. getView inflates a row only when no recycled row is passed in, and keeps the row's holder
 * in the view tag. It then fills the holder's views from the item at that position.
 */
package com.velnora.lewaimai.deliveryman.function.sales.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.OrderDeBean;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.List;

public class OrderDeAdapter extends MyBaseAdapter {
	private List<OrderDeBean> orderList;

	public OrderDeAdapter(List<OrderDeBean> mList) {
		super(mList);
		orderList = mList;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDeViewHolder vh;
		// A new row stores its holder in the tag, so a recycled row skips the id lookups and gets
		// its holder back from getTag.
		if (convertView == null) {

			convertView = UIUtils.inflate(R.layout.item_money_record);
			vh = new OrderDeViewHolder(convertView);
			convertView.setTag(vh);

		} else {
			vh = (OrderDeViewHolder) convertView.getTag();
		}

		OrderDeBean bean = orderList.get(position);
		vh.tv_date.setText(bean.day);
		vh.tv_money.setText(bean.count);
		// The same fixed color is applied on every bind.
		vh.tv_money.setTextColor(0xff4BAF4F);

		// Both branches set visibility because a recycled row may still be GONE from an earlier
		// use as the last row. Only the final position hides the divider view.
		if(position == orderList.size()-1){
			vh.jiange.setVisibility(View.GONE);
		}else{
			vh.jiange.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public class OrderDeViewHolder {
		@BindView(R.id.tv_money)
		TextView tv_money;
		@BindView(R.id.tv_date)
		TextView tv_date;
		@BindView(R.id.jiange)
		View jiange;
		OrderDeViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
