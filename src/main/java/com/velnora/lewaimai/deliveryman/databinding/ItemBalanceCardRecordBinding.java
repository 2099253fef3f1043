/*
 * Binds the item_balance_card_record layout, a LinearLayout root with seven bound children: a
 * divider view, an order-number layout and five text views for balance, date, info, money and
 * order number. bind looks the seven IDs up in a fixed order and builds the binding only when all
 * are found; the first missing one ends the search, and its resource name goes into the thrown
 * NullPointerException. inflate creates the view and hands it to bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemBalanceCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the view found under R.id.jiange; it is typed as a plain View, so widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView orderNoText;

  private ItemBalanceCardRecordBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull LinearLayout llOrderNo, @NonNull TextView tvBalance, @NonNull TextView tvDate,
      @NonNull TextView tvInfo, @NonNull TextView tvMoney, @NonNull TextView tvOrderNo) {
    this.root = rootView;
    this.divider = jiange;
    this.orderNoLayout = llOrderNo;
    this.balanceText = tvBalance;
    this.dateText = tvDate;
    this.infoText = tvInfo;
    this.moneyText = tvMoney;
    this.orderNoText = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBalanceCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_balance_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceCardRecordBinding bind(@NonNull View rootView) {
    // Each ID is recorded before lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order jiange, ll_order_no, tv_balance, tv_date, tv_info, tv_money,
    // tv_order_no; if, say, tv_date and tv_money are both missing, only tv_date is reported
    // because the break happens at the first failure.
    missingId: {
      id = R.id.jiange;
      View jiange = rootView.findViewById(id);
      if (jiange == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // Argument order must match the constructor: divider, order-number layout, then the balance,
      // date, info, money and order-number texts; casting the root to LinearLayout throws
      // ClassCastException for another root type.
      return new ItemBalanceCardRecordBinding((LinearLayout) rootView, jiange, llOrderNo, tvBalance,
          tvDate, tvInfo, tvMoney, tvOrderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
