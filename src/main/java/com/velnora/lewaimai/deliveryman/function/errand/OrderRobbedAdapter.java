/*
 * Builds the rows of a list of errand orders, picking one of three row layouts from each order's
 * category_type. The list view asks getItemViewType for the layout type, then calls getView.
 * getView either reuses the recycled row's view holder or inflates a fresh layout. It then copies
 * the order's fields into the views and rebuilds that row's buttons. Every button is wired to the
 * shared context, to dialPhone for calls, to TNavigateActivity for navigation, or to the optional
 * OnOrderListener. Each click handler keeps the final info of its own row, so a click always acts
 * on the order that was bound when the button was made.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.DashView;

import java.util.ArrayList;

/**
 * 抢跑腿订单列表适配器
 */

public class OrderRobbedAdapter extends MyBaseAdapter {
    /**
     * Must equal the number of distinct values getItemViewType can return. The list view requires
     * each type to lie in 0 to count-1, and the constants 0, 1 and 2 fill that range exactly.
     * Adding a fourth layout needs a new constant and a larger count, or recycled rows will be
     * mixed up.
     */
    private final int viewTypeCount = 3;  //viewType的数量（=总的item种类）
    /**
     * Type ids index the list view's recycle pools, so they must stay distinct. 1 is the buy-style
     * layout, 2 is the queue layout for category "4", and 0 is the other layout for category "5".
     */
    private final int viewTypeBuy = 1;
    private final int viewTypeQueue = 2;
    private final int viewTypeOther = 0;
    /**
     * Same reference as the list passed to the constructor and to super. getItemViewType and
     * getView index it directly, so every position they receive must be within its size.
     */
    private ArrayList<ErrandListResponse.UntreatedInfo> untreatedList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional. The action buttons read this field at click time, not at bind time, so a listener
     * set after the rows were built still receives clicks. While it is null, those buttons do
     * nothing.
     */
    private OnOrderListener listener;

    /**
     * The inflater is derived once from context. The same context later starts the dialer and the
     * navigation activity.
     */
    public OrderRobbedAdapter(ArrayList<ErrandListResponse.UntreatedInfo> mList, Context context) {
        super(mList);
        untreatedList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds a tel: URI and fires ACTION_DIAL, which opens the dialer with the number filled in
     * but does not place the call. For example, "123" becomes "tel:123". A null or empty number
     * shows a toast instead and starts nothing.
     */
    private void dialPhone(String number) {

        if (TextUtils.isEmpty(number)) {
            UIUtils.showToastSafe("当前号码为空");
        } else {
            Uri uri = Uri.parse("tel:" + number);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes the action buttons inert again.
     */
    public void setOnOrderListener(OnOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Switch on the category string. "4" maps to the queue layout and "5" to the other layout.
        // Every remaining value, including "1", "2", "3", "6" and unknown ones, falls to the buy
        // layout. A null category_type throws NullPointerException, because a String switch calls
        // hashCode.
        switch (untreatedList.get(position).category_type) {
            case "4":
                return viewTypeQueue;
            case "5":
                return viewTypeOther;
            default:
                return viewTypeBuy;
        }
    }

    /**
     * Fixed at three. The list view sizes its recycle pools from this value, so it must cover
     * every id returned above.
     */
    @Override
    public int getViewTypeCount() {
        //item 类型数目
        return viewTypeCount;
    }

    /**
     * Chooses a branch by view type. The list view only hands back a convertView that was created
     * for the same view type, which is why each branch can cast getTag() to its own holder class.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        final ErrandListResponse.UntreatedInfo info = untreatedList.get(position);
        // 获取此位置的viewType
        int viewType = getItemViewType(position);
        // Built fresh on each call and applied to every button added to this row, giving each a
        // fixed 90 by 34 dp box with a 10 dp left gap. It must be set explicitly because the
        // button layouts are inflated with a null root, which drops their own layout_ attributes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(90), UIUtils.dip2px(34));
        params.leftMargin = UIUtils.dip2px(10);

        // Handles categories 1, 2, 3 and 6, plus any unmatched category that getItemViewType sent
        // to the buy type.
        if (viewTypeBuy == viewType) {
            BuyViewHolder holder;
            if (convertView == null) {
                holder = new BuyViewHolder();

                // Inflated with no parent, so the view is not attached here; the list view
                // attaches the returned row itself.
                view = inflater.inflate(R.layout.item_robbed_buy, null);
                holder.tvType = (TextView) view.findViewById(R.id.tv_type);
                holder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
                holder.tvTotalFee = (TextView) view.findViewById(R.id.tv_total_fee);
                holder.ivType = (ImageView) view.findViewById(R.id.iv_type);
                holder.ivShou = (ImageView) view.findViewById(R.id.iv_shou);
                holder.ivMapBang = (ImageView) view.findViewById(R.id.iv_map_bang);
                holder.ivMapShou = (ImageView) view.findViewById(R.id.iv_map_shou);
                holder.tvBuyAddress = (TextView) view.findViewById(R.id.tv_buy_address);
                holder.tvDistance = (TextView) view.findViewById(R.id.tv_distance);
                holder.tvShouAddress = (TextView) view.findViewById(R.id.tv_shou_address);
                holder.tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
                holder.tvNote = (TextView) view.findViewById(R.id.tv_note);
                holder.llBtn = (LinearLayout) view.findViewById(R.id.ll_btn);

                // The holder is stored in the view's tag so that a recycled row skips all the
                // findViewById lookups.
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (BuyViewHolder) view.getTag();
            }

            holder.tvType.setText(info.category_name);
            holder.tvStatus.setText(info.server_state);
            holder.tvTotalFee.setText(info.totalprice);

            //按钮要根据状态和服务类型区分
            holder.llBtn.removeAllViews();
            // The button row was cleared just above because a recycled row still holds its
            // previous order's buttons. Category 1 gets a customer button and an action button.
            // Category 2 and category 3 get sender, recipient and action buttons. Category 6 gets
            // the same set without the sender button. Any other value adds no buttons and sets
            // neither ivType nor ivShou.
            switch (info.category_type) {
                case "1":
                    holder.ivType.setImageResource(R.mipmap.icon_bang);
                    // "奔跑中" is the in-progress state. It decides the icon colour here, the button
                    // label, and whether clicking calls onConfirmSuccess or onPickUp, so all of these
                    // checks must use the same literal.
                    if ("奔跑中".equals(info.server_state)) {
                        holder.ivShou.setImageResource(R.mipmap.icon_shou);
                    } else {
                        holder.ivShou.setImageResource(R.mipmap.icon_shou_gray);
                    }
                    // Customer call button for category 1; it dials customer_phone.
                    View tel = inflater.inflate(R.layout.tv_tel, null);
                    TextView tvName = (TextView) tel.findViewById(R.id.tv_name);
                    tvName.setText("顾客");
                    tel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialPhone(info.customer_phone);
                        }
                    });
                    tel.setLayoutParams(params);
                    holder.llBtn.addView(tel);

                    // Action button. Its label and its callback both follow server_state, as the
                    // comment above explains.
                    TextView tvPickGoods = (TextView) inflater.inflate(R.layout.tv_pick_goods, null);
                    if ("奔跑中".equals(info.server_state)) {
                        tvPickGoods.setText("确认成功");
                    } else {
                        tvPickGoods.setText("取货");
                    }
                    // While in progress the button reads "确认成功" and reports through onConfirmSuccess.
                    // Otherwise it reads "取货" and reports through onPickUp. The click has no
                    // effect if no listener has been set.
                    tvPickGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if ("奔跑中".equals(info.server_state)) {
                                    listener.onConfirmSuccess(info);
                                } else {
                                    listener.onPickUp(info);
                                }
                            }
                        }
                    });
                    tvPickGoods.setLayoutParams(params);
                    holder.llBtn.addView(tvPickGoods);
                    break;
                // Category 2 treats the customer_* fields as the first point. This is consistent
                // with the map buttons and address labels below, where type 2 shows
                // customer_address first.
                case "2":
                    holder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                    if ("奔跑中".equals(info.server_state)) {
                        holder.ivShou.setImageResource(R.mipmap.icon_song_green);
                    } else {
                        holder.ivShou.setImageResource(R.mipmap.icon_song_gray);
                    }
                    // The sender button dials customer_phone here, matching the customer-first
                    // convention of category 2.
                    View fa = inflater.inflate(R.layout.tv_fa, null);
                    TextView tvFaName = (TextView) fa.findViewById(R.id.tv_name);
                    tvFaName.setText("发件人");
                    fa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialPhone(info.customer_phone);
                        }
                    });
                    fa.setLayoutParams(params);
                    holder.llBtn.addView(fa);

                    // The recipient button dials from_phone, again the reverse of categories 3 and
                    // 6.
                    View shou = inflater.inflate(R.layout.tv_tel, null);
                    TextView tvShouName = (TextView) shou.findViewById(R.id.tv_name);
                    tvShouName.setText("收件人");
                    shou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialPhone(info.from_phone);
                        }
                    });
                    shou.setLayoutParams(params);
                    holder.llBtn.addView(shou);

                    // Same state rule as the category 1 action button: "确认成功" and onConfirmSuccess
                    // while 奔跑中, otherwise "取货" and onPickUp.
                    TextView tvOk = (TextView) inflater.inflate(R.layout.tv_pick_goods, null);
                    if ("奔跑中".equals(info.server_state)) {
                        tvOk.setText("确认成功");
                    } else {
                        tvOk.setText("取货");
                    }
                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if ("奔跑中".equals(info.server_state)) {
                                    listener.onConfirmSuccess(info);
                                } else {
                                    listener.onPickUp(info);
                                }
                            }
                        }
                    });
                    tvOk.setLayoutParams(params);
                    holder.llBtn.addView(tvOk);
                    break;
                // Categories 3 and 6 share icons, the recipient button and the action button. Only
                // category 3 adds a sender button. Here the sender dials from_phone and the
                // recipient dials customer_phone.
                case "3":
                case "6":
                    holder.ivType.setImageResource(R.mipmap.icon_qu_yellow);
                    if ("奔跑中".equals(info.server_state)) {
                        holder.ivShou.setImageResource(R.mipmap.icon_song_green);
                    } else {
                        holder.ivShou.setImageResource(R.mipmap.icon_song_gray);
                    }
                    // category_type cannot be null at this point, because the switch above already
                    // matched it against "3" or "6".
                    if (info.category_type.equals("3")) {
                        View fas = inflater.inflate(R.layout.tv_fa, null);
                        TextView tvFasName = (TextView) fas.findViewById(R.id.tv_name);
                        tvFasName.setText("发件人");
                        fas.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialPhone(info.from_phone);
                            }
                        });
                        fas.setLayoutParams(params);
                        holder.llBtn.addView(fas);
                    }


                    View shous = inflater.inflate(R.layout.tv_tel, null);
                    TextView tvShousName = (TextView) shous.findViewById(R.id.tv_name);
                    tvShousName.setText("收件人");
                    shous.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialPhone(info.customer_phone);
                        }
                    });
                    shous.setLayoutParams(params);
                    holder.llBtn.addView(shous);

                    // Action button, following the same 奔跑中 rule as the other categories.
                    TextView tvOks = (TextView) inflater.inflate(R.layout.tv_pick_goods, null);

                    if ("奔跑中".equals(info.server_state)) {
                        tvOks.setText("确认成功");
                    } else {
                        tvOks.setText("取货");
                    }
                    tvOks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if ("奔跑中".equals(info.server_state)) {
                                    listener.onConfirmSuccess(info);
                                } else {
                                    listener.onPickUp(info);
                                }
                            }
                        }
                    });
                    tvOks.setLayoutParams(params);
                    holder.llBtn.addView(tvOks);
                    break;
            }

            // The second location icon is highlighted only while the order is 奔跑中. It runs for
            // every buy-layout row, whatever the category.
            if ("奔跑中".equals(info.server_state)) {
                holder.ivMapShou.setImageResource(R.mipmap.icon_location_highlight);
            } else {
                holder.ivMapShou.setImageResource(R.mipmap.icon_location);
            }

            // Opens navigation to the first point, always with mark "customer". Categories 1, 3
            // and 6 use the from_* address and coordinates, and category 2 uses customer_*. Any
            // other category starts TNavigateActivity with only the mark extra.
            holder.ivMapBang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TNavigateActivity.class);
                    intent.putExtra("mark", "customer");
                    if ("1".equals(info.category_type) || "3".equals(info.category_type) || "6".equals(info.category_type)) {
                        intent.putExtra("address", info.from_address);
                        intent.putExtra("latitude", info.from_lat);
                        intent.putExtra("longitude", info.from_lng);
                    } else if ("2".equals(info.category_type)) {
                        intent.putExtra("address", info.customer_address);
                        intent.putExtra("latitude", info.customer_lat);
                        intent.putExtra("longitude", info.customer_lng);
                    }
                    context.startActivity(intent);
                }
            });

            // Opens navigation to the second point, the opposite end from ivMapBang. Categories 1,
            // 3 and 6 go to customer_*, and every other category goes to from_*.
            holder.ivMapShou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TNavigateActivity.class);
                    intent.putExtra("mark", "customer");
                    if ("1".equals(info.category_type) || "3".equals(info.category_type) || "6".equals(info.category_type)) {
                        intent.putExtra("address", info.customer_address);
                        intent.putExtra("latitude", info.customer_lat);
                        intent.putExtra("longitude", info.customer_lng);
                    } else {
                        intent.putExtra("address", info.from_address);
                        intent.putExtra("latitude", info.from_lat);
                        intent.putExtra("longitude", info.from_lng);
                    }
                    context.startActivity(intent);
                }
            });

            // An empty from_address means "就近购买" (buy nearby), so there is no pickup point to
            // navigate to. In that case tvShouAddress shows the customer address.
            if (TextUtils.isEmpty(info.from_address)) {
                holder.tvBuyAddress.setText("就近购买");
                holder.tvShouAddress.setText(info.customer_address);
                holder.ivMapBang.setVisibility(View.GONE);
            } else {
                // With a from_address present, the two address labels follow the same split as the
                // map buttons. For example, a category 2 order with from "A" and customer "B"
                // shows "B" as the buy address and "A" as the second address. A category 1 order
                // with the same data shows "A" then "B".
                if ("1".equals(info.category_type) || "3".equals(info.category_type) || "6".equals(info.category_type)) {
                    holder.tvBuyAddress.setText(info.from_address);
                    holder.tvShouAddress.setText(info.customer_address);
                } else {
                    holder.tvBuyAddress.setText(info.customer_address);
                    holder.tvShouAddress.setText(info.from_address);
                }
                holder.ivMapBang.setVisibility(View.VISIBLE);
            }

            // Distance, order number and memo are shown exactly as the server strings arrive, with
            // no formatting.
            holder.tvDistance.setText(info.distance);
            holder.tvOrderNo.setText(info.trade_no);
            holder.tvNote.setText(info.customer_memo);

        } else if (viewTypeQueue == viewType) {
            // Queue layout, used only for category "4". It has no map buttons and no address
            // switching.
            QueenViewHolder queenViewHolder;
            if (convertView == null) {
                queenViewHolder = new QueenViewHolder();
                view = inflater.inflate(R.layout.item_robbed_queen, null);
                queenViewHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
                queenViewHolder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
                queenViewHolder.tvTotalFee = (TextView) view.findViewById(R.id.tv_total_fee);
                queenViewHolder.tvQueenAddress = (TextView) view.findViewById(R.id.tv_queen_address);
                queenViewHolder.tvServeTime = (TextView) view.findViewById(R.id.tv_serve_time);
                queenViewHolder.tvTotalTime = (TextView) view.findViewById(R.id.tv_total_time);
                queenViewHolder.tvNote = (TextView) view.findViewById(R.id.tv_note);
                queenViewHolder.tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
                queenViewHolder.llBtn = (LinearLayout) view.findViewById(R.id.ll_btn);
                view.setTag(queenViewHolder);
            } else {
                view = convertView;
                queenViewHolder = (QueenViewHolder) view.getTag();
            }
            queenViewHolder.tvType.setText(info.category_name);
            queenViewHolder.tvStatus.setText(info.server_state);
            queenViewHolder.tvTotalFee.setText(info.totalprice);
            // Shows customer_address as the queue location. delivery_request and service_duration
            // are shown without formatting.
            queenViewHolder.tvQueenAddress.setText(info.customer_address);
            queenViewHolder.tvServeTime.setText(info.delivery_request);
            queenViewHolder.tvTotalTime.setText(info.service_duration);
            queenViewHolder.tvNote.setText(info.customer_memo);
            queenViewHolder.tvOrderNo.setText(info.trade_no);

            // Cleared first so a recycled queue row does not keep its earlier buttons. A customer
            // call button and one action button are then added.
            queenViewHolder.llBtn.removeAllViews();
            View tel = inflater.inflate(R.layout.tv_tel, null);
            TextView tvName = (TextView) tel.findViewById(R.id.tv_name);
            tvName.setText("顾客");
            tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialPhone(info.customer_phone);
                }
            });
            tel.setLayoutParams(params);
            queenViewHolder.llBtn.addView(tel);

            // Action button for the queue layout, keyed to the 排队中 state as the comment below
            // explains.
            TextView tvqueen = (TextView) inflater.inflate(R.layout.tv_pick_goods, null);
            // The queue layout uses "排队中" (queuing) as its in-progress state instead of "奔跑中". In
            // that state the button reads "确认成功" and calls onConfirmSuccess; otherwise it reads "去排队" and
            // calls onPickUp.
            if ("排队中".equals(info.server_state)) {
                tvqueen.setText("确认成功");
            } else {
                tvqueen.setText("去排队");
            }
            tvqueen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if ("排队中".equals(info.server_state)) {
                            listener.onConfirmSuccess(info);
                        } else {
                            listener.onPickUp(info);
                        }
                    }
                }
            });
            tvqueen.setLayoutParams(params);
            queenViewHolder.llBtn.addView(tvqueen);
        } else if (viewType == viewTypeOther) {
            // Other layout, used only for category "5". It lists service selections and special
            // fees instead of routes.
            OtherViewHolder otherViewHolder;
            if (convertView == null) {
                otherViewHolder = new OtherViewHolder();
                view = inflater.inflate(R.layout.item_robbed_other, null);
                otherViewHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
                otherViewHolder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
                otherViewHolder.tvTotalFee = (TextView) view.findViewById(R.id.tv_total_fee);
                otherViewHolder.llSelection = (LinearLayout) view.findViewById(R.id.ll_selection);
                otherViewHolder.llSpecial = (LinearLayout) view.findViewById(R.id.ll_special);
                otherViewHolder.tvBuyAddress = (TextView) view.findViewById(R.id.tv_buy_address);
                otherViewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
                otherViewHolder.dashLine = (DashView) view.findViewById(R.id.dashline);
                otherViewHolder.tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
                otherViewHolder.llBtn = (LinearLayout) view.findViewById(R.id.ll_btn);
                view.setTag(otherViewHolder);
            } else {
                view = convertView;
                otherViewHolder = (OtherViewHolder) view.getTag();
            }

            // Unlike the buy layout, this one shows customer_name in addition to customer_address.
            otherViewHolder.tvType.setText(info.category_name);
            otherViewHolder.tvStatus.setText(info.server_state);

            otherViewHolder.tvTotalFee.setText(info.totalprice);
            otherViewHolder.tvBuyAddress.setText(info.customer_address);
            otherViewHolder.tvName.setText(info.customer_name);

            // 服务选项和特殊服务
            //首先清空之前的，然后在添加新的
            otherViewHolder.llSelection.removeAllViews();
            otherViewHolder.llSpecial.removeAllViews();
            // Both lists must be non-null, since size() and the loops dereference them. When both
            // are empty, the dash line is hidden and both containers stay empty.
            if (info.individuation_fee.size() > 0 || info.service_content.size() > 0) {
                // Each fee entry gets a freshly inflated row in llSpecial. "元" is appended only
                // when value is non-empty, so value "5" shows "5元". An empty value leaves the fee
                // text at the layout's default.
                for (ErrandListResponse.UntreatedInfo.ServiceSelection individuation : info.individuation_fee) {
                    View selectView = inflater.inflate(R.layout.item_special_service, null);
                    TextView serviceName = (TextView) selectView.findViewById(R.id.tv_service_name);
                    TextView serviceFee = (TextView) selectView.findViewById(R.id.tv_service_fee);
                    serviceName.setText(individuation.title + "：");
                    if (!TextUtils.isEmpty(individuation.value)) {
                        serviceFee.setText(individuation.value + "元");
                    }
                    otherViewHolder.llSpecial.addView(selectView);
                }

                // Each service selection goes into llSelection as a title with "：" appended and
                // the value shown unchanged.
                for (ErrandListResponse.UntreatedInfo.ServiceSelection selection : info.service_content) {
                    View selectView = inflater.inflate(R.layout.item_service_selction, null);
                    TextView serviceName = (TextView) selectView.findViewById(R.id.tv_name);
                    TextView selectName = (TextView) selectView.findViewById(R.id.tv_selection);
                    serviceName.setText(selection.title + "：");
                    selectName.setText(selection.value);
                    otherViewHolder.llSelection.addView(selectView);
                }

                otherViewHolder.dashLine.setVisibility(View.VISIBLE);
            } else {
                otherViewHolder.dashLine.setVisibility(View.GONE);
            }
            otherViewHolder.tvOrderNo.setText(info.trade_no);
            // The buttons are rebuilt here for the same recycling reason as the buy and queue
            // layouts.
            otherViewHolder.llBtn.removeAllViews();
            View tel = inflater.inflate(R.layout.tv_tel, null);
            TextView tvName = (TextView) tel.findViewById(R.id.tv_name);
            tvName.setText("顾客");
            tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialPhone(info.customer_phone);
                }
            });
            tel.setLayoutParams(params);
            otherViewHolder.llBtn.addView(tel);

            TextView tvOther = (TextView) inflater.inflate(R.layout.tv_pick_goods, null);
            // The other layout has no accept step. Its single action button always reads "确认成功"
            // and always reports through onConfirmSuccess, whatever server_state is.
            tvOther.setText("确认成功");
            tvOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmSuccess(info);
                    }
                }
            });
            tvOther.setLayoutParams(params);
            otherViewHolder.llBtn.addView(tvOther);
        } else {
            // With the mapping in getItemViewType every position yields 0, 1 or 2. This branch is
            // reached only if that method is changed or overridden, and it returns convertView,
            // which may be null.
            view = convertView;
        }

        return view;
    }

    /**
     * Caches the views of item_robbed_buy. The text of tvBuyAddress and tvShouAddress swaps with
     * category and with an empty from_address, and llBtn is refilled on every bind.
     */
    class BuyViewHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public ImageView ivType;
        public ImageView ivShou;
        public ImageView ivMapBang;
        public ImageView ivMapShou;
        public TextView tvBuyAddress;
        public TextView tvDistance;
        public TextView tvShouAddress;
        public TextView tvNote;
        public TextView tvOrderNo;
        public LinearLayout llBtn;
    }

    /**
     * Caches the views of item_robbed_queen, the layout for category "4". Only llBtn is rebuilt;
     * the other fields are plain text bindings.
     */
    class QueenViewHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public TextView tvQueenAddress;
        public TextView tvServeTime;
        public TextView tvTotalTime;
        public TextView tvOrderNo;
        public TextView tvNote;
        public LinearLayout llBtn;
    }

    /**
     * Caches the views of item_robbed_other. llSelection, llSpecial and llBtn are all cleared and
     * refilled on every bind, and dashLine's visibility tracks whether either service list has
     * entries.
     */
    class OtherViewHolder {
        public TextView tvType;
        public TextView tvStatus;
        public TextView tvTotalFee;
        public LinearLayout llSelection;
        public LinearLayout llSpecial;
        public TextView tvBuyAddress;
        public TextView tvName;
        public DashView dashLine;
        public TextView tvOrderNo;
        public LinearLayout llBtn;
    }
}
