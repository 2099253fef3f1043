/*
 * Fills a sales breakdown layout with seven totals taken from the host activity. createContentView
 * inflates the view, binds its text fields and copies the host's sales strings into them
 * unchanged.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.javabean.TakeStatisResponse;

public class SalesFragment extends BaseFragment {

    private TextView goodsPrice, deliveryFee, addServiceView, boxFeeView, yuEFee, promotePrice, shouldGet;
    private TakeStatisResponse.SalesStatis salesStatis;

    @Override
    public void initViews() {

    }

    private View rootView;

    @Override
    public View createContentView() {
        rootView = View.inflate(activity, R.layout.fragment_sales, null);
        goodsPrice = (TextView) rootView.findViewById(R.id.tv_goods_price);
        deliveryFee = (TextView) rootView.findViewById(R.id.tv_delivery_fee);
        addServiceView = (TextView) rootView.findViewById(R.id.tv_add_service);
        boxFeeView = (TextView) rootView.findViewById(R.id.tv_box);
        yuEFee = (TextView) rootView.findViewById(R.id.tv_yu);
        promotePrice = (TextView) rootView.findViewById(R.id.tv_goods_price_promote);
        shouldGet = (TextView) rootView.findViewById(R.id.tv_goods_price_should);

        // The host must be TakeoutMoneyResultActivity, otherwise this cast throws
        // ClassCastException.
        TakeoutMoneyResultActivity activity = (TakeoutMoneyResultActivity) getActivity();
        salesStatis = activity.getSalesStatis();

        // When the host has no figures yet, every field keeps its layout default.
        if (salesStatis != null) {
            goodsPrice.setText(salesStatis.rechive_total);
            deliveryFee.setText(salesStatis.delivery_total);
            addServiceView.setText(salesStatis.addservice_total);
            boxFeeView.setText(salesStatis.dabao_money_total);
            yuEFee.setText(salesStatis.order_field_fee_total);
            promotePrice.setText(salesStatis.promotion_total);
            shouldGet.setText(salesStatis.food_total);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {

    }
}
