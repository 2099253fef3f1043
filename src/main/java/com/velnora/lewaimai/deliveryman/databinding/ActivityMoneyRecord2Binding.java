/*
 * Gives typed access to the activity_money_record2 layout: a LinearLayout root with an ImageView,
 * a RelativeLayout, a PullToRefreshListView and a nested binding for the view under the empty ID.
 * inflate builds the tree and hands its root to bind. bind looks the children up one by one, in
 * alphabetical order of their field names, and stops at the first absent one.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityMoneyRecord2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the EmptyNoViewBinding built from the view found under R.id.empty, not that bare View.
   */
  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  private ActivityMoneyRecord2Binding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView mylistview, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a given parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_money_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyRecord2Binding bind(@NonNull View rootView) {
    // Returns the binding once every view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }
      // Built before iv_back is looked up, so anything thrown by EmptyNoViewBinding.bind comes
      // ahead of a report that iv_back is missing.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      // Because checks run in this order, a layout lacking both mylistview and rl_back is reported
      // as missing mylistview.
      PullToRefreshListView mylistview = rootView.findViewById(R.id.mylistview);
      if (mylistview == null) {
        id = R.id.mylistview;
        break missingId;
      }

      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        id = R.id.rl_back;
        break missingId;
      }

      return new ActivityMoneyRecord2Binding((LinearLayout) rootView, binding_empty, ivBack,
          mylistview, rlBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
