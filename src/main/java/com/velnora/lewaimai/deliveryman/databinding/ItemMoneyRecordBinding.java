/*
 * Holds typed references to the views of the item_money_record layout: a LinearLayout root plus
 * three views found by id. Either inflate overload leads to bind, which checks the ids jiange,
 * tv_date and tv_money in that order. It then builds the instance through the private constructor,
 * or throws a NullPointerException naming the first id that is missing.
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

public final class ItemMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the view with id jiange and typed as plain View, so only generic View methods apply
   * without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  /**
   * Only bind calls this; the parameter jiange is stored in the field separator.
   */
  private ItemMoneyRecordBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull TextView tvDate, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.separator = jiange;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the row root, with parent used only for
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id. If tv_date and
    // tv_money are both missing, only tv_date is named.
    missingId: {
      id = R.id.jiange;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemMoneyRecordBinding((LinearLayout) rootView, separator, tvDate, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
