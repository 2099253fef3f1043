/*
 * Binds completed errand orders into list rows, using one of three row layouts chosen from each
 * order's category_type. getItemViewType maps the category to a type id, getViewTypeCount reports
 * the three ids, and getView uses that id both to pick the holder class and to choose which layout
 * to inflate or reuse. Each row caches its child views in a holder stored as the view's tag, so a
 * recycled row skips findViewById and only has its texts, icons and dynamic rows rewritten. The
 * adapter reads entries from the list reference it passes to its superclass and never modifies it.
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

public class OrderSuccessAdapter extends MyBaseAdapter {
    /**
     * Read by position in getItemViewType and getView. Every entry needs a non-null category_type,
     * and type 0 entries also need non-null individuation_fee and service_content lists.
     */
    private ArrayList<ErrandListResponse.UntreatedInfo> list;
    private LayoutInflater inflater;
    /**
     * Three layouts with ids 0, 1 and 2. Android's Adapter contract requires getItemViewType to
     * return values from 0 to this count minus one.
     */
    private final int viewTypeCount = 3;
    private final int typeBuy = 1;
    private final int typeQueen = 2;
    private final int typeOther = 0;

    /**
     * The context is used only to obtain the inflater. The list is kept by reference, so later
     * changes to it show up on the next bind.
     */
    public OrderSuccessAdapter(ArrayList<ErrandListResponse.UntreatedInfo> list, Context context) {
        super(list);
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        String category_type = list.get(position).category_type;
        // Category "4" maps to type 2 and "5" to type 0, and every other value, including "1",
        // "2", "3" and "6", maps to type 1. A null category_type throws NullPointerException,
        // because a Java switch on a null String does.
        switch (category_type) {
            case "4":
                return typeQueen;
            case "5":
                return typeOther;
            default:
                return typeBuy;
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    /**
     * Binds one row. It looks up the order and its type, then either inflates a fresh layout and
     * fills a new holder or takes the holder tagged on convertView, and finally overwrites the
     * fields that type shows. Casting the tag on reuse relies on convertView having been created
     * for the same view type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ErrandListResponse.UntreatedInfo info = list.get(position);
        int type = getItemViewType(position);
        // Only the holder for the current type gets assigned; the other two stay null.
        SuccessBuyHolder buyHolder = null;
        SuccessQueenHolder queenHolder = null;
        SuccessOtherHolder otherHolder = null;
        if (typeBuy == type) {
            if (null == convertView) {
                buyHolder = new SuccessBuyHolder();
                // The layout is inflated with a null root, so the returned view is the layout's
                // own root and is not attached to parent here.
                convertView = inflater.inflate(R.layout.item_success_buy, null);
                buyHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                buyHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
                buyHolder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
                buyHolder.ivType = (ImageView) convertView.findViewById(R.id.iv_type);
                buyHolder.ivShou = (ImageView) convertView.findViewById(R.id.iv_shou);
                buyHolder.tvBuyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address);
                buyHolder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
                buyHolder.tvShouAddress = (TextView) convertView.findViewById(R.id.tv_shou_address);
                buyHolder.tvFinishTime = (TextView) convertView.findViewById(R.id.tv_finish_time);
                // Storing the holder as the tag is what lets the else branch skip every lookup
                // when the view is reused.
                convertView.setTag(buyHolder);
            } else {
                buyHolder = (SuccessBuyHolder) convertView.getTag();
            }
            buyHolder.tvType.setText(info.category_name);
            buyHolder.tvStatus.setText(info.server_state);
            buyHolder.tvTotalFee.setText(info.totalprice);
            // Type 1 covers every category except "4" and "5", so any of those other values can
            // reach this switch.
            String category_type = info.category_type;
            // Categories "1", "3" and "6" set their own icons and addresses here; "2" swaps the two
            // addresses, as in the other errand lists.
            switch (category_type) {
                case "6":
                case "3":
                case "1":
                    // The inner switch only separates "1" from "3" and "6". All three put
                    // from_address on top and customer_address below, and they differ only in
                    // their icons.
                    switch (category_type) {
                        case "6":
                        case "3":
                            buyHolder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                            buyHolder.ivShou.setImageResource(R.mipmap.icon_song_green);
                            buyHolder.tvBuyAddress.setText(info.from_address);
                            buyHolder.tvShouAddress.setText(info.customer_address);
                            break;
                        case "1":
                            buyHolder.ivType.setImageResource(R.mipmap.icon_bang);
                            buyHolder.ivShou.setImageResource(R.mipmap.icon_shou);
                            buyHolder.tvBuyAddress.setText(info.from_address);
                            buyHolder.tvShouAddress.setText(info.customer_address);
                            break;
                    }
                    break;
                // The address texts are swapped for "2". With from_address A and customer_address
                // B the row shows B on top and A below, using the same icons as "3" and "6".
                case "2":
                    buyHolder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                    buyHolder.ivShou.setImageResource(R.mipmap.icon_song_green);
                    buyHolder.tvBuyAddress.setText(info.customer_address);
                    buyHolder.tvShouAddress.setText(info.from_address);
                    break;
            }
            // A type 1 category outside 1, 2, 3 and 6 matches no case above, so its icons and
            // address texts keep whatever the inflated or recycled view already held. Distance and
            // completion time are set for every buy row.
            buyHolder.tvDistance.setText(info.distance);
            buyHolder.tvFinishTime.setText(info.complete_time);
        } else if (typeQueen == type) {
            if (null == convertView) {
                queenHolder = new SuccessQueenHolder();
                convertView = inflater.inflate(R.layout.item_success_queen, null);
                queenHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                queenHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
                queenHolder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
                queenHolder.tvQueenAddress = (TextView) convertView.findViewById(R.id.tv_queen_address);
                queenHolder.tvServeTime = (TextView) convertView.findViewById(R.id.tv_serve_time);
                queenHolder.tvTotalTime = (TextView) convertView.findViewById(R.id.tv_total_time);
                queenHolder.tvFinishTime = (TextView) convertView.findViewById(R.id.tv_finish_time);
                convertView.setTag(queenHolder);
            } else {
                queenHolder = (SuccessQueenHolder) convertView.getTag();
            }
            queenHolder.tvType.setText(info.category_name);
            queenHolder.tvStatus.setText(info.server_state);
            queenHolder.tvTotalFee.setText(info.totalprice);
            queenHolder.tvQueenAddress.setText(info.customer_address);
            queenHolder.tvServeTime.setText(info.delivery_request);
            queenHolder.tvTotalTime.setText(info.service_duration);
            queenHolder.tvFinishTime.setText(info.complete_time);
        } else if (typeOther == type) {
            if (null == convertView) {
                otherHolder = new SuccessOtherHolder();
                convertView = inflater.inflate(R.layout.item_success_other, null);
                otherHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                otherHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
                otherHolder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
                otherHolder.tvBuyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address);
                otherHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                otherHolder.dashline = (DashView) convertView.findViewById(R.id.dashline);
                otherHolder.tvFinishTime = (TextView) convertView.findViewById(R.id.tv_finish_time);
                otherHolder.llSelection = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                otherHolder.llSpecial = (LinearLayout) convertView.findViewById(R.id.ll_special);
                convertView.setTag(otherHolder);
            } else {
                otherHolder = (SuccessOtherHolder) convertView.getTag();
            }
            otherHolder.tvType.setText(info.category_name);
            otherHolder.tvStatus.setText(info.server_state);
            otherHolder.tvTotalFee.setText(info.totalprice);
            otherHolder.tvBuyAddress.setText(info.customer_address);
            otherHolder.tvName.setText(info.customer_name);
            otherHolder.tvFinishTime.setText(info.complete_time);
            // The dynamic rows are cleared on every bind. When the order has no selections the
            // containers stay empty and the dash line is hidden.
            if (info.individuation_fee.size() > 0 || info.service_content.size() > 0) {
                otherHolder.llSpecial.removeAllViews();
                for (ErrandListResponse.UntreatedInfo.ServiceSelection mInfo : info.individuation_fee) {
                    // A new child view is inflated for each entry on every bind, so child rows are
                    // never reused between binds.
                    View handleview = inflater.inflate(R.layout.item_special_service, null);
                    TextView tv_name = (TextView) handleview.findViewById(R.id.tv_service_name);
                    TextView tv_service_fee = (TextView) handleview.findViewById(R.id.tv_service_fee);
                    // The label is the title followed by a fixed separator character. The fee is
                    // the value with the 元 suffix, and a null value would render as "null元"
                    // through string concatenation.
                    tv_name.setText(mInfo.title + "\uFF1A");
                    tv_service_fee.setText(mInfo.value + "元");
                    otherHolder.llSpecial.addView(handleview);
                }
                // Selection rows use a different layout and show the value unchanged, with no unit
                // suffix.
                otherHolder.llSelection.removeAllViews();
                for (ErrandListResponse.UntreatedInfo.ServiceSelection mInfo : info.service_content) {
                    View handleview = inflater.inflate(R.layout.item_service_selction, null);
                    TextView tv_name = (TextView) handleview.findViewById(R.id.tv_name);
                    TextView tv_selection_name = (TextView) handleview.findViewById(R.id.tv_selection);
                    tv_name.setText(mInfo.title + "\uFF1A");
                    tv_selection_name.setText(mInfo.value);
                    otherHolder.llSelection.addView(handleview);
                }
                otherHolder.dashline.setVisibility(View.VISIBLE);
            } else {
                otherHolder.llSpecial.removeAllViews();
                otherHolder.llSelection.removeAllViews();
                otherHolder.dashline.setVisibility(View.GONE);
            }
        }
        // Returns the inflated or reused view. Every type getItemViewType can return is handled by
        // one of the three branches.
        return convertView;
    }


    /**
     * View cache for type 2 rows, filled once at inflation and reached through the row's tag
     * afterwards.
     */
    class SuccessQueenHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public TextView tvQueenAddress;
        public TextView tvServeTime;
        public TextView tvTotalTime;
        public TextView tvFinishTime;

    }

    /**
     * View cache for type 1 rows. The two ImageViews and the two address texts are the views the
     * category switch rewrites.
     */
    class SuccessBuyHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public ImageView ivType;
        public ImageView ivShou;
        public TextView tvBuyAddress;
        public TextView tvDistance;
        public TextView tvShouAddress;
        public TextView tvFinishTime;
    }

    /**
     * View cache for type 0 rows. llSpecial holds the fee rows and llSelection holds the selection
     * rows, and both are rebuilt on every bind.
     */
    class SuccessOtherHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public TextView tvBuyAddress;
        public TextView tvName;
        public DashView dashline;
        public TextView tvFinishTime;
        public LinearLayout llSelection;
        public LinearLayout llSpecial;
    }
}
