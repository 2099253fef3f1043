/*
 * Shows two sales totals, the order amount and the delivery fee. Both come from the hosting
 * TakeoutMoneyResultNewActivity's statistics data when the content view is created.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.javabean.NewTakeStatisResponse;

public class SalesNewFragment extends BaseFragment {


    private View rootView;
    private NewTakeStatisResponse.TakeStatisData salesData;

    @Override
    public void initViews() {

    }

    @Override
    public View createContentView() {
        rootView = View.inflate(activity, R.layout.fragment_sales_new,null);
        TextView tv_guke = (TextView) rootView.findViewById(R.id.tv_guke);
        TextView tv_peisong = (TextView) rootView.findViewById(R.id.tv_peisong);
        // The cast requires the host to be TakeoutMoneyResultNewActivity; any other host throws
        // ClassCastException.
        salesData = ((TakeoutMoneyResultNewActivity) getActivity()).getTakeStatisData();
        // When there is no data, both labels keep the text from the layout.
        if(salesData!=null){
            tv_guke.setText(salesData.total_order_amount);
            tv_peisong.setText(salesData.total_order_delivery_fee);
        }
        return rootView;
    }


    @Override
    public void onClick(View view) {



    }
}
