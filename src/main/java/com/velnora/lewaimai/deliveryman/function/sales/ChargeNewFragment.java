/*
 * Inflates the charge layout and fills the paid and cash-on-delivery totals from statistics the
 * host activity already holds, so this fragment sends no request of its own.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

import android.view.View;

import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.databinding.FragmentChargeNewBinding;
import com.velnora.lewaimai.deliveryman.javabean.NewTakeStatisResponse;

/**
 * 按支付方式显示收费统计（新版）：已支付和货到付款两项。
 */
public class ChargeNewFragment extends BaseFragment {

    /**
     * Nothing to prepare here; all view work happens in createContentView.
     */
    @Override
    public void initViews() {

    }

    @Override
    public View createContentView() {
        FragmentChargeNewBinding binding = FragmentChargeNewBinding.inflate(getLayoutInflater());
        // The host must be TakeoutMoneyResultNewActivity; without data the layout text stays.
        NewTakeStatisResponse.TakeStatisData statisData = ((TakeoutMoneyResultNewActivity) getActivity()).getStatisData();
        if (statisData != null) {
            binding.paidPay.setText(statisData.total_paid);
            binding.goodsPay.setText(statisData.total_cash_delivery);
        }
        // The binding is local, so the views are reachable only through the returned root.
        return binding.getRoot();
    }
}
