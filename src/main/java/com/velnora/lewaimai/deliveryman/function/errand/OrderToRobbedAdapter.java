/*
 * Binds errand orders that are waiting to be grabbed into list rows, each with a grab button.
 * Category "4" gets the queen layout, "5" gets the other layout, and every other category gets the
 * buy layout. getView inflates or reuses a per-type holder kept in the row's tag, rewrites the
 * row's fields, and attaches a new click handler that passes the row's order to the registered
 * OnRobbedListener. The fee block in each layout is hidden first and shown only when totalprice is
 * non-empty. setListener may be called before or after rows are bound, because each click reads
 * the listener field at the moment it happens.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Context;
import android.text.TextUtils;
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

public class OrderToRobbedAdapter extends MyBaseAdapter {
    private ArrayList<ErrandListResponse.UntreatedInfo> list;
    private LayoutInflater inflater;
    private final int viewTypeCount = 3;
    private final int typeBuy = 1;
    private final int typeQueen = 2;
    private final int typeOther = 0;
    /**
     * Stays null until setListener is called. A grab click that arrives while it is null does
     * nothing.
     */
    private OnRobbedListener listener;

    /**
     * The context is used only to obtain the inflater. The list is kept by reference and read by
     * position on every bind.
     */
    public OrderToRobbedAdapter(ArrayList<ErrandListResponse.UntreatedInfo> list, Context context) {
        super(list);
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces any earlier listener. Rows that are already bound use the new one too, because
     * their click handlers read this field at click time.
     */
    public void setListener(OnRobbedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        String category_type = list.get(position).category_type;
        // Category "4" maps to 2 and "5" to 0, and everything else maps to 1. A null category_type
        // throws NullPointerException, because a Java switch on a null String does.
        switch (category_type) {
            case "4":
                return typeQueen;
            case "5":
                return typeOther;
            default:
                return typeBuy;
        }
    }

    /**
     * Binds one row. It picks the type, inflates and caches views or reuses the tagged holder,
     * rewrites the texts, resets the fee block and sets a new click handler. The result always
     * reflects the order at this position, even when the view last showed a different order.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ErrandListResponse.UntreatedInfo info = list.get(position);
        int type = getItemViewType(position);
        if (typeBuy == type) {
            // Each branch declares its own holder local, so a branch only casts the tag to its own
            // holder class. This relies on convertView having been created for the same view type.
            RobbedBuyHolder buyHolder = null;
            if (null == convertView) {
                buyHolder = new RobbedBuyHolder();
                convertView = inflater.inflate(R.layout.item_unrobbed_buy, null);
                buyHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                buyHolder.tvInitTime = (TextView) convertView.findViewById(R.id.tv_init_time);
                buyHolder.ivType = (ImageView) convertView.findViewById(R.id.iv_type);
                buyHolder.ivShou = (ImageView) convertView.findViewById(R.id.iv_shou);
                buyHolder.tvBuyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address);
                buyHolder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
                buyHolder.tvShouAddress = (TextView) convertView.findViewById(R.id.tv_shou_address);
                buyHolder.tvNote = (TextView) convertView.findViewById(R.id.tv_note);
                buyHolder.tvDeliveryTime = (TextView) convertView.findViewById(R.id.tv_delivery_time);
                buyHolder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                buyHolder.btnRobOrder = (TextView) convertView.findViewById(R.id.btn_rob_order);
                buyHolder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
                // In all three layouts the fee divider and the fee container use the ids tv_1 and
                // ll_1, cast here to DashView and LinearLayout.
                buyHolder.dashFee = (DashView) convertView.findViewById(R.id.tv_1);
                buyHolder.llFee = (LinearLayout) convertView.findViewById(R.id.ll_1);
                convertView.setTag(buyHolder);
            } else {
                buyHolder = (RobbedBuyHolder) convertView.getTag();
            }
            buyHolder.tvType.setText(info.category_name);
            buyHolder.tvInitTime.setText(info.init_time);
            // The three fee views are hidden first, so a recycled row that showed a price does not
            // keep showing it for an order that has none.
            buyHolder.dashFee.setVisibility(View.GONE);
            buyHolder.tvTotalFee.setVisibility(View.GONE);
            buyHolder.llFee.setVisibility(View.GONE);
            // TextUtils.isEmpty treats both null and "" as empty. For example, totalprice "12.5"
            // shows the block, while null or "" leaves it hidden with the old text still in
            // tvTotalFee, just not visible.
            if (!TextUtils.isEmpty(info.totalprice)) {
                buyHolder.dashFee.setVisibility(View.VISIBLE);
                buyHolder.llFee.setVisibility(View.VISIBLE);
                buyHolder.tvTotalFee.setVisibility(View.VISIBLE);
                buyHolder.tvTotalFee.setText(info.totalprice);
            }
            String category_type = info.category_type;

            // Categories "3" and "6" use the qu and song icons, and "1" uses its own icons; all
            // three put from_address on top and customer_address below. For "2" the two address
            // texts are swapped. Any other category that maps to the buy type matches no case, so
            // its icons and addresses keep what the view already held.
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
                case "2":
                    buyHolder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                    buyHolder.ivShou.setImageResource(R.mipmap.icon_song_green);
                    buyHolder.tvBuyAddress.setText(info.customer_address);
                    buyHolder.tvShouAddress.setText(info.from_address);
                    break;
            }

            // Distance, memo, requested time and order number are set on every buy row, whatever
            // its category.
            buyHolder.tvDistance.setText(info.distance);
            buyHolder.tvNote.setText(info.customer_memo);
            buyHolder.tvDeliveryTime.setText(info.delivery_request);
            buyHolder.tvOrderNo.setText(info.trade_no);

            // A new handler is set on every bind and replaces the one from the view's previous
            // order. It captures the final info, so a recycled button always reports the order
            // bound to it now.
            buyHolder.btnRobOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check runs at click time rather than at bind time, so rows bound
                    // before setListener start working once it is called.
                    if (listener != null)
                        listener.onRobbed(info);
                }
            });
        } else if (typeQueen == type) {
            // Queen rows show customer_address as the single location together with the order's
            // distance, and they have no route icons.
            RobbedQueenHolder queenHolder = null;
            if (null == convertView) {
                queenHolder = new RobbedQueenHolder();
                convertView = inflater.inflate(R.layout.item_unrobbed_queen, null);

                queenHolder.tvQueenDistance = (TextView) convertView.findViewById(R.id.tv_queen_distance);
                queenHolder.tvInitTime = (TextView) convertView.findViewById(R.id.tv_init_time);
                queenHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                queenHolder.tvQueenAddress = (TextView) convertView.findViewById(R.id.tv_queen_address);

                queenHolder.tvNote = (TextView) convertView.findViewById(R.id.tv_note);

                queenHolder.tvServeTime = (TextView) convertView.findViewById(R.id.tv_serve_time);

                queenHolder.tvTotalTime = (TextView) convertView.findViewById(R.id.tv_total_time);

                queenHolder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                queenHolder.btnRobOrder = (TextView) convertView.findViewById(R.id.btn_rob_order);
                queenHolder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
                queenHolder.dashFee = (DashView) convertView.findViewById(R.id.tv_1);
                queenHolder.llFee = (LinearLayout) convertView.findViewById(R.id.ll_1);
                convertView.setTag(queenHolder);
            } else {
                queenHolder = (RobbedQueenHolder) convertView.getTag();
            }
            queenHolder.tvType.setText(info.category_name);
            queenHolder.tvQueenDistance.setText(info.distance);
            queenHolder.tvInitTime.setText(info.init_time);
            queenHolder.tvQueenAddress.setText(info.customer_address);
            queenHolder.tvServeTime.setText(info.delivery_request);
            queenHolder.tvTotalTime.setText(info.service_duration);
            queenHolder.tvOrderNo.setText(info.trade_no);
            queenHolder.tvNote.setText(info.customer_memo);
            // Same wiring as the buy row: one handler per bind, reporting this row's order.
            queenHolder.btnRobOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onRobbed(info);
                }
            });
            // Same hide-then-show fee logic as the buy row. Running it after the texts changes
            // nothing, because the two steps touch different views.
            queenHolder.dashFee.setVisibility(View.GONE);
            queenHolder.tvTotalFee.setVisibility(View.GONE);
            queenHolder.llFee.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.totalprice)) {
                queenHolder.dashFee.setVisibility(View.VISIBLE);
                queenHolder.llFee.setVisibility(View.VISIBLE);
                queenHolder.tvTotalFee.setVisibility(View.VISIBLE);
                queenHolder.tvTotalFee.setText(info.totalprice);
            }
        } else if (typeOther == type) {
            // Other rows combine the fee block with two containers that are rebuilt from the
            // order's lists on every bind.
            RobbedOtherHolder otherHolder = null;
            if (null == convertView) {
                otherHolder = new RobbedOtherHolder();
                convertView = inflater.inflate(R.layout.item_unrobbed_other, null);
                otherHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                otherHolder.tvInitTime = (TextView) convertView.findViewById(R.id.tv_init_time);
                otherHolder.llSelection = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                otherHolder.llSpecial = (LinearLayout) convertView.findViewById(R.id.ll_special);

                otherHolder.tvBuyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address);
                otherHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                otherHolder.dashline = (DashView) convertView.findViewById(R.id.dashline);
                otherHolder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                otherHolder.btnRobOrder = (TextView) convertView.findViewById(R.id.btn_rob_order);
                otherHolder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_total_fee);
                otherHolder.dashFee = (DashView) convertView.findViewById(R.id.tv_1);
                otherHolder.llFee = (LinearLayout) convertView.findViewById(R.id.ll_1);
                convertView.setTag(otherHolder);
            } else {
                otherHolder = (RobbedOtherHolder) convertView.getTag();
            }
            // The fee views are reset before anything else, so a recycled row starts with the fee
            // block hidden.
            otherHolder.dashFee.setVisibility(View.GONE);
            otherHolder.tvTotalFee.setVisibility(View.GONE);
            otherHolder.llFee.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.totalprice)) {
                otherHolder.dashFee.setVisibility(View.VISIBLE);
                otherHolder.llFee.setVisibility(View.VISIBLE);
                otherHolder.tvTotalFee.setVisibility(View.VISIBLE);
                otherHolder.tvTotalFee.setText(info.totalprice);
            }
            otherHolder.tvType.setText(info.category_name);
            otherHolder.tvInitTime.setText(info.init_time);
            otherHolder.tvBuyAddress.setText(info.customer_address);
            otherHolder.tvName.setText(info.customer_name);
            otherHolder.tvOrderNo.setText(info.trade_no);
            // The handler is replaced on each bind, as in the other two types, so the button
            // reports the order bound now.
            otherHolder.btnRobOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onRobbed(info);
                }
            });

            // Children are removed on every bind. When both lists are empty, both containers are
            // cleared and the dash line is hidden.
            if (info.individuation_fee.size() > 0 || info.service_content.size() > 0) {
                // size() is called on both individuation_fee and service_content, so neither may
                // be null. For example, one fee and three selections give one row in llSpecial,
                // three rows in llSelection and a visible dash line.
                otherHolder.llSpecial.removeAllViews();
                for (ErrandListResponse.UntreatedInfo.ServiceSelection mInfo : info.individuation_fee) {
                    // Each entry inflates a fresh child view, so nothing from an earlier bind
                    // carries over into these rows.
                    View handleview = inflater.inflate(R.layout.item_special_service, null);
                    TextView tv_name = (TextView) handleview.findViewById(R.id.tv_service_name);
                    TextView tv_service_fee = (TextView) handleview.findViewById(R.id.tv_service_fee);
                    tv_name.setText(mInfo.title + "\uFF1A");
                    // For a null or empty value, tv_service_fee keeps whatever text its freshly
                    // inflated layout defines. Otherwise the value gets the 元 suffix; for example,
                    // value "3" shows as 3元.
                    if (!TextUtils.isEmpty(mInfo.value)) {
                        tv_service_fee.setText(mInfo.value + "元");
                    }
                    otherHolder.llSpecial.addView(handleview);
                }
                otherHolder.llSelection.removeAllViews();
                for (ErrandListResponse.UntreatedInfo.ServiceSelection mInfo : info.service_content) {
                    View handleview = inflater.inflate(R.layout.item_service_selction, null);
                    TextView tv_name = (TextView) handleview.findViewById(R.id.tv_name);
                    TextView tv_selection_name = (TextView) handleview.findViewById(R.id.tv_selection);
                    tv_name.setText(mInfo.title + "\uFF1A");
                    // Selection values are shown exactly as given, with no emptiness check and no
                    // unit.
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
        // Returns the inflated or reused view. Each of the three types getItemViewType can return
        // is bound by one of the branches above.
        return convertView;
    }

    /**
     * View cache for type 2 rows. dashFee, llFee and tvTotalFee form the fee block, and the three
     * are always shown or hidden together.
     */
    class RobbedQueenHolder {
        public TextView tvQueenDistance;
        public TextView tvInitTime;
        public TextView tvType;
        public TextView tvQueenAddress;
        public TextView tvServeTime;
        public TextView tvTotalTime;
        public TextView tvOrderNo;
        public TextView btnRobOrder;
        public TextView tvNote;
        public TextView tvTotalFee;
        public DashView dashFee;
        public LinearLayout llFee;
    }

    /**
     * View cache for type 0 rows. llSpecial and llSelection are emptied and refilled on every
     * bind, and dashline follows whether either list has entries.
     */
    class RobbedOtherHolder {
        public TextView tvType;
        public TextView tvInitTime;
        public TextView tvBuyAddress;
        public TextView tvName;
        public TextView tvOrderNo;
        public TextView btnRobOrder;
        public DashView dashline;
        public LinearLayout llSelection;
        public LinearLayout llSpecial;
        public TextView tvTotalFee;
        public DashView dashFee;
        public LinearLayout llFee;

    }

    /**
     * View cache for type 1 rows. ivType, ivShou and the two address texts are the views the
     * category switch rewrites.
     */
    class RobbedBuyHolder {
        public TextView tvType;
        public TextView tvInitTime;
        public ImageView ivType;
        public ImageView ivShou;
        public TextView tvBuyAddress;
        public TextView tvDistance;
        public TextView tvShouAddress;
        public TextView tvDeliveryTime;
        public TextView tvOrderNo;
        public TextView btnRobOrder;
        public TextView tvNote;
        public TextView tvTotalFee;
        public DashView dashFee;
        public LinearLayout llFee;
    }
}
