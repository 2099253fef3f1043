/*
 * Renders failed errand orders in a list and picks one of three row layouts for each item from its
 * category code. getItemViewType maps the code to a layout, and getViewTypeCount tells the list
 * widget there are three layouts. getView inflates a row only when no recycled one is supplied and
 * caches its subviews in a holder stored as the view's tag. On every call it rebinds the fields
 * from the item at that position. The list widget only hands back rows of the same type, which is
 * what makes the holder cast in each branch valid.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.widget.DashView;

import java.util.ArrayList;

public class OrderFailedAdapter extends MyBaseAdapter {
    /**
     * This is the same list object passed to the base class, and getView and getItemViewType both
     * index it by position, so every position asked for must be below its size.
     */
    private ArrayList<ErrandListResponse.UntreatedInfo> dataList;
    private LayoutInflater inflater;
    /**
     * This must stay above the largest type constant below, because the list widget requires each
     * type returned by getItemViewType to lie between 0 and the count minus one.
     */
    private final int viewTypeCount = 3;
    private final int viewTypeBuy = 1;
    private final int viewTypeQueen = 2;
    private final int viewTypeOther = 0;

    /**
     * The inflater comes from the given context and is reused for every row and for every service
     * sub-row added inside a row.
     */
    public OrderFailedAdapter(ArrayList<ErrandListResponse.UntreatedInfo> mList, Context context) {
        super(mList);
        dataList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Switching on a String throws NullPointerException when category_type is null, so every
        // item needs a code. For example, "4" gives 2 (queen layout), "5" gives 0 (other layout),
        // and "1", "2", "3", "6" or any other code falls to 1 (buy layout).
        String categoryType = dataList.get(position).category_type;
        switch (categoryType) {
            case "5":
                return viewTypeOther;
            case "4":
                return viewTypeQueen;
            default:
                return viewTypeBuy;
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ErrandListResponse.UntreatedInfo item = dataList.get(position);
        // The type is recomputed here instead of stored, so it matches the type the list widget
        // used when it chose which convertView to pass in.
        int itemType = getItemViewType(position);
        View view = convertView;
        FailedBuyHolder buyHolder;
        FailedQueenHolder queenHolder;
        FailedOtherHolder otherHolder;
        if (viewTypeBuy == itemType) {
            // A null convertView means there is no recycled row, so the layout is inflated and its
            // subviews are looked up once into a new holder set as the tag. Otherwise the tag is
            // the holder built when that row was first inflated for this same type.
            if (view == null) {
                buyHolder = new FailedBuyHolder();
                view = inflater.inflate(R.layout.item_failed_buy, null);
                buyHolder.tvType = view.findViewById(R.id.tv_type);
                buyHolder.tvStatus =  view.findViewById(R.id.tv_status);
                buyHolder.tvTotalFee =  view.findViewById(R.id.tv_total_fee);
                buyHolder.ivType =  view.findViewById(R.id.iv_type);
                buyHolder.ivShou =  view.findViewById(R.id.iv_shou);
                buyHolder.tvBuyAddress =  view.findViewById(R.id.tv_buy_address);
                buyHolder.tvDistance =  view.findViewById(R.id.tv_distance);
                buyHolder.tvShouAddress =  view.findViewById(R.id.tv_shou_address);
                buyHolder.tvOrderNo =  view.findViewById(R.id.tv_order_no);
                buyHolder.tvFailTime =  view.findViewById(R.id.tv_fail_time);
                view.setTag(buyHolder);
            } else {
                buyHolder = (FailedBuyHolder) view.getTag();
            }
            buyHolder.tvType.setText(item.category_name);//大类别标题
            buyHolder.tvStatus.setText(item.server_state);//状态
            buyHolder.tvTotalFee.setText(item.totalprice);//订单总价
            // icons and address order depend on the category type
            switch (item.category_type) {
                // Code "1" gets its own icon pair. Code "2" shows the customer address first and
                // the from address second, which is the reverse of "1", "3" and "6". Any other
                // code routed to this layout sets neither the icons nor the addresses, so a
                // recycled row keeps the previous item's values in those views.
                case "1":
                    buyHolder.ivType.setImageResource(R.mipmap.icon_bang);
                    buyHolder.ivShou.setImageResource(R.mipmap.icon_shou);
                    buyHolder.tvBuyAddress.setText(item.from_address);
                    buyHolder.tvShouAddress.setText(item.customer_address);
                    break;
                case "2":
                    buyHolder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                    buyHolder.ivShou.setImageResource(R.mipmap.icon_song_green);
                    buyHolder.tvBuyAddress.setText(item.customer_address);
                    buyHolder.tvShouAddress.setText(item.from_address);
                    break;
                case "3":
                case "6":
                    buyHolder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                    buyHolder.ivShou.setImageResource(R.mipmap.icon_song_green);
                    buyHolder.tvBuyAddress.setText(item.from_address);
                    buyHolder.tvShouAddress.setText(item.customer_address);
                    break;
            }

            buyHolder.tvDistance.setText(item.distance);//距离
            // The item's cancel time fills the failed-time view, and the trade number fills the
            // order-number view.
            buyHolder.tvFailTime.setText(item.cancel_time);
            buyHolder.tvOrderNo.setText(item.trade_no);
        } else if (viewTypeQueen == itemType) {
            if (view == null) {
                queenHolder = new FailedQueenHolder();
                view = inflater.inflate(R.layout.item_failed_queen, null);
                queenHolder.tvType = view.findViewById(R.id.tv_type);
                queenHolder.tvStatus = view.findViewById(R.id.tv_status);
                queenHolder.tvTotalFee = view.findViewById(R.id.tv_total_fee);
                queenHolder.tvQueenAddress = view.findViewById(R.id.tv_queen_address);
                queenHolder.tvServeTime = view.findViewById(R.id.tv_serve_time);
                queenHolder.tvTotalTime = view.findViewById(R.id.tv_total_time);
                queenHolder.tvOrderNo = view.findViewById(R.id.tv_order_no);
                queenHolder.tvFailedTime = view.findViewById(R.id.tv_failed_time);
                view.setTag(queenHolder);
            } else {
                queenHolder = (FailedQueenHolder) view.getTag();
            }
            queenHolder.tvType.setText(item.category_name);
            queenHolder.tvStatus.setText(item.server_state);
            queenHolder.tvTotalFee.setText(item.totalprice);
            queenHolder.tvQueenAddress.setText(item.customer_address);
            // delivery_request goes to the serve-time view and service_duration goes to the
            // total-time view. Queen rows show no distance and no second address.
            queenHolder.tvServeTime.setText(item.delivery_request);
            queenHolder.tvTotalTime.setText(item.service_duration);
            queenHolder.tvFailedTime.setText(item.cancel_time);
            queenHolder.tvOrderNo.setText(item.trade_no);
        } else if (itemType == viewTypeOther) {
            if (view == null) {
                otherHolder = new FailedOtherHolder();
                view = inflater.inflate(R.layout.item_failed_other, null);
                otherHolder.tvType = view.findViewById(R.id.tv_type);
                otherHolder.tvStatus = view.findViewById(R.id.tv_status);
                otherHolder.tvTotalFee = view.findViewById(R.id.tv_total_fee);
                otherHolder.llSelection = view.findViewById(R.id.ll_selection);
                otherHolder.llSpecial = view.findViewById(R.id.ll_special);
                otherHolder.tvBuyAddress = view.findViewById(R.id.tv_buy_address);
                otherHolder.tvName = view.findViewById(R.id.tv_name);
                otherHolder.dashLine = view.findViewById(R.id.dashline);
                otherHolder.tvOrderNo = view.findViewById(R.id.tv_order_no);
                otherHolder.tvFailTime = view.findViewById(R.id.tv_fail_time);
                view.setTag(otherHolder);
            } else {
                otherHolder = (FailedOtherHolder) view.getTag();
            }
            otherHolder.tvType.setText(item.category_name);
            otherHolder.tvStatus.setText(item.server_state);
            otherHolder.tvTotalFee.setText(item.totalprice);
            otherHolder.tvBuyAddress.setText(item.customer_address);
            otherHolder.tvName.setText(item.customer_name);
            otherHolder.tvFailTime.setText(item.cancel_time);
            otherHolder.tvOrderNo.setText(item.trade_no);

            // Both lists are dereferenced here, so neither may be null, and an empty list is the
            // no-data case. The dash line shows whenever at least one of the lists has entries.
            if (item.individuation_fee.size() > 0 || item.service_content.size() > 0) {
                // Each container is cleared before it is filled, so a recycled row does not keep
                // the previous item's sub-rows stacked above this item's.
                otherHolder.llSpecial.removeAllViews();
                for (ErrandListResponse.UntreatedInfo.ServiceSelection selection : item.individuation_fee) {
                    View viewItem = inflater.inflate(R.layout.item_special_service, null);
                    TextView tvName = viewItem.findViewById(R.id.tv_service_name);
                    TextView tvFee = viewItem.findViewById(R.id.tv_service_fee);
                    // For example, a fee with title T and value 3 renders as "T：" and "3元".
                    // Selections get the same colon on the title but show their value unchanged.
                    tvName.setText(selection.title + "：");
                    tvFee.setText(selection.value + "元");
                    otherHolder.llSpecial.addView(viewItem);
                }

                otherHolder.llSelection.removeAllViews();
                for (ErrandListResponse.UntreatedInfo.ServiceSelection selection : item.service_content) {
                    View viewItem = inflater.inflate(R.layout.item_service_selction, null);
                    TextView tvName = viewItem.findViewById(R.id.tv_name);
                    TextView tvSelect = viewItem.findViewById(R.id.tv_selection);
                    tvName.setText(selection.title + "：");
                    tvSelect.setText(selection.value);
                    otherHolder.llSelection.addView(viewItem);
                }

                // When both lists are empty the children are cleared as well, so a recycled view
                // shows no previous item's special services or selections, and the dash line is
                // hidden.
                otherHolder.dashLine.setVisibility(View.VISIBLE);
            } else {
                // Both containers are cleared even though there is nothing to add, because a
                // recycled row may still hold sub-rows from an item that had them.
                otherHolder.llSpecial.removeAllViews();
                otherHolder.llSelection.removeAllViews();
                otherHolder.dashLine.setVisibility(View.GONE);
            }


        }
        // getItemViewType yields only the three types handled above, so the returned row has gone
        // through one of the binding branches.
        return view;
    }

    /**
     * Each holder caches one layout's subviews so that a recycled row is rebound without repeating
     * findViewById. This holder is only created for, and only read back from, rows of the other
     * type.
     */
    class FailedOtherHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public LinearLayout llSelection;
        public LinearLayout llSpecial;
        public TextView tvBuyAddress;
        public TextView tvName;
        public DashView dashLine;
        public TextView tvOrderNo;
        public TextView tvFailTime;
    }

    /**
     * Created only for the queen layout, and cast back only when the row's type is the queen type.
     */
    class FailedQueenHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public TextView tvQueenAddress;
        public TextView tvServeTime;
        public TextView tvTotalTime;
        public TextView tvOrderNo;
        public TextView tvFailedTime;
    }

    /**
     * Created only for the buy layout, and shared by codes "1", "2", "3", "6" and any unmatched
     * code.
     */
    class FailedBuyHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public ImageView ivType;
        public ImageView ivShou;
        public TextView tvBuyAddress;
        public TextView tvDistance;
        public TextView tvShouAddress;
        public TextView tvOrderNo;
        public TextView tvFailTime;
    }
}
