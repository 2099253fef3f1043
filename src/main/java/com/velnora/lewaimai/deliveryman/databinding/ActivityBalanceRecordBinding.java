/*
 * Binds the balance-record layout, including a nested binding for an included empty-state layout
 * and a pull-to-refresh list. bind finds the included layout's root and wraps it with its own
 * binding. It then resolves the remaining views, and throws naming the first id it does not find.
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

public final class ActivityBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout. It is built by EmptyNoViewBinding.bind from the view found
   * under R.id.empty.
   */
  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  private ActivityBalanceRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. Attaching happens afterwards, so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // The include is found as a plain View, then handed to the nested binding before the lookups
      // that follow.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mylistview;
      // The list is the library's PullToRefreshListView. The lookup's generic return type makes it
      // the type expected here.
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      return new ActivityBalanceRecordBinding((LinearLayout) rootView, binding_empty, ivBack,
          mylistview, rlBack);
    }
    // Reached only through a break; id names the first view in lookup order that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
