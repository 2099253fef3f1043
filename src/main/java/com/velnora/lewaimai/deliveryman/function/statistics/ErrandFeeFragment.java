/*
 * Shows the fee breakdown of the errand statistics held by the host activity. createContentView
 * inflates the layout, finds six text views and copies one field of the host's ErrandStatisData
 * into each. Nothing refreshes the views later, so they show the values present when the view is
 * created.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.javabean.ErrandStatisResponse;

import java.text.DecimalFormat;

/**
 * 显示跑腿费用统计的Fragment
 */
public class ErrandFeeFragment extends BaseFragment {

	private View contentView;
	private TextView tvBaseFee;
	private TextView tvGoodsFee;
	private TextView tvMinFee;
	private TextView tvAddFee;
	private TextView tvSpecialFee;
	private TextView tvGexingFee;

	private DecimalFormat priceFormat = new DecimalFormat("#0.00");

	@Override
	public View createContentView() {
		contentView = View.inflate(activity, R.layout.fragment_sale_price, null);
		tvBaseFee = (TextView) contentView.findViewById(R.id.tv_basefee);
		tvGoodsFee = (TextView) contentView.findViewById(R.id.tv_goodsfee);
		tvMinFee = (TextView) contentView.findViewById(R.id.tv_minfee);
		tvSpecialFee = (TextView) contentView.findViewById(R.id.tv_specialfee);
		tvAddFee = (TextView) contentView.findViewById(R.id.tv_addfee);
		tvGexingFee = (TextView) contentView.findViewById(R.id.tv_gexingfee);

		// The host must be an ErrandServiceResultActivity, and its statistics must already be set
		// when this runs, because the fields are read straight off the returned object.
		ErrandStatisResponse.ErrandStatisData errandStatisData = ((ErrandServiceResultActivity) getActivity()).getStatisData();
		// The pairings follow the calls, not the view names: tvMinFee shows tip, tvAddFee shows
		// serviceprice, and tvBaseFee shows total_service.
		tvBaseFee.setText(errandStatisData.total_service);
		tvGoodsFee.setText(errandStatisData.shop_price);
		tvMinFee.setText(errandStatisData.tip);
		tvSpecialFee.setText(errandStatisData.amount_special);
		tvAddFee.setText(errandStatisData.serviceprice);
		tvGexingFee.setText(errandStatisData.gexing_fee);

		return contentView;
	}

	@Override
	public void initViews() {

	}

}
