/*
 * Shows charge totals grouped by payment type, taken from the host activity rather than loaded
 * here. createContentView inflates the layout and reads the host's ChargeStatis. It then copies
 * each row's total into the text view chosen by that row's charge_type code. The host must be a
 * TakeoutMoneyResultActivity, or the cast throws.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.javabean.TakeStatisResponse;

/**
 * 按支付方式显示收费统计的Fragment
 */
public class ChargeFragment extends BaseFragment {

	private View contentView;
	private TakeStatisResponse.ChargeStatis chargeStatis;

	@Override
	public View createContentView() {
		contentView = View.inflate(activity, R.layout.fragment_charge, null);
		TextView tv_onlinePay = (TextView) contentView.findViewById(R.id.tv_onlinePay);
		TextView tv_goodsPay = (TextView) contentView.findViewById(R.id.tv_goodsPay);
		TextView tv_balancePay = (TextView) contentView.findViewById(R.id.tv_balancePay);

		chargeStatis = ((TakeoutMoneyResultActivity) getActivity()).getChargeStatis();
		// With null or empty data, the three views keep their layout text. A row with any other
		// code is skipped, and when a code repeats, the last row's total wins.
		if(chargeStatis != null && chargeStatis.rows.size() != 0) {
			for (TakeStatisResponse.ChargeStatis.SaleType saleType : chargeStatis.rows) {
				if ("3".equals(saleType.charge_type)) {
					tv_onlinePay.setText(saleType.total);
				}
				if ("1".equals(saleType.charge_type)) {
					tv_goodsPay.setText(saleType.total);
				}
				if ("2".equals(saleType.charge_type)) {
					tv_balancePay.setText(saleType.total);
				}
			}
		}
		return contentView;
	}

	@Override
	public void initViews() {

	}
	
	@Override
	public void onClick(View v) {
	}
}
