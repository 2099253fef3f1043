/*
 * Binds the item_cash_record layout, whose LinearLayout root holds ten child views, into final
 * public fields. inflate creates the view tree and delegates to bind. bind resolves each id in
 * turn and throws NullPointerException naming the first one that is absent; otherwise the private
 * constructor stores the found views. Callers then read the fields directly, and each instance
 * stays tied to the one view tree it was built from.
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

public final class ItemCashRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under R.id.jiange without a cast.
   */
  @NonNull
  public final View jiange;

  @NonNull
  public final LinearLayout llErr;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvErrDate;

  @NonNull
  public final TextView tvErrDes;

  @NonNull
  public final TextView tvErrMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWithdraw;

  private ItemCashRecordBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull LinearLayout llErr, @NonNull LinearLayout llNormal, @NonNull TextView tvDate,
      @NonNull TextView tvErrDate, @NonNull TextView tvErrDes, @NonNull TextView tvErrMoney,
      @NonNull TextView tvMoney, @NonNull TextView tvState, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.jiange = jiange;
    this.llErr = llErr;
    this.llNormal = llNormal;
    this.tvDate = tvDate;
    this.tvErrDate = tvErrDate;
    this.tvErrDes = tvErrDes;
    this.tvErrMoney = tvErrMoney;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the layout parameters. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cash_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup returned null.
    missingId: {
      id = R.id.jiange;
      // Unlike the other lookups there is no cast here, so a type mismatch cannot throw at this
      // step.
      View jiange = rootView.findViewById(id);
      if (jiange == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = (LinearLayout) rootView.findViewById(id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = (LinearLayout) rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_err_date;
      TextView tvErrDate = (TextView) rootView.findViewById(id);
      if (tvErrDate == null) {
        break missingId;
      }

      id = R.id.tv_err_des;
      TextView tvErrDes = (TextView) rootView.findViewById(id);
      if (tvErrDes == null) {
        break missingId;
      }

      id = R.id.tv_err_money;
      TextView tvErrMoney = (TextView) rootView.findViewById(id);
      if (tvErrMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = (TextView) rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root fails this cast with ClassCastException,
      // even if all ten children were found.
      return new ItemCashRecordBinding((LinearLayout) rootView, jiange, llErr, llNormal, tvDate,
          tvErrDate, tvErrDes, tvErrMoney, tvMoney, tvState, tvWithdraw);
    }
    // Example: with tv_state absent, the first eight lookups succeed, id is R.id.tv_state at the
    // break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
