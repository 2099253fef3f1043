/*
 * Shows errand service totals per payment type, taking the statistics rows from the host activity
 * and writing each row's total into the matching text view.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.javabean.ErrandStatisResponse;

import java.text.DecimalFormat;
import java.util.List;

public class ErrandPayTypeFragment extends BaseFragment {

    private View rootView;
    private TextView tvOnlinePay;
    private TextView tvGoodsPay;
    private TextView tvBalancePay;

    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    public View createContentView() {
        rootView = View.inflate(activity, R.layout.fragment_pay_type, null);

        tvOnlinePay = (TextView) rootView.findViewById(R.id.tv_onlinePay);
        tvGoodsPay = (TextView) rootView.findViewById(R.id.tv_goodsPay);
        tvBalancePay = (TextView) rootView.findViewById(R.id.tv_balancePay);

        // The host must be ErrandServiceResultActivity with statistics already loaded, or the cast
        // or the rows access fails. Charge type 1 fills the goods view, 2 the balance view and 3
        // the online view. Other types are ignored, and a repeated type keeps its last total.
        List<ErrandStatisResponse.TypeFee> datas = ((ErrandServiceResultActivity) getActivity()).getStatisData().rows;
        for (ErrandStatisResponse.TypeFee data : datas) {
            if ("1".equals(data.charge_type)) {
                tvGoodsPay.setText(data.total);
            }
            if ("2".equals(data.charge_type)) {
                tvBalancePay.setText(data.total);
            }
            if ("3".equals(data.charge_type)) {
                tvOnlinePay.setText(data.total);
            }
        }


        return rootView;
    }

    @Override
    public void initViews() {

    }

}
