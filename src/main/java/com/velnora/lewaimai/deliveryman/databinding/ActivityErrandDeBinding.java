/*
 * Connects the activity_errand_de layout to fields: a nested EmptyNoViewBinding, back controls, a
 * date row with its text, an order text and a PullToRefreshListView. inflate creates the tree from
 * R.layout.activity_errand_de and passes its root to bind, which can also be used on an existing
 * tree. bind resolves seven ids in a fixed order, binding the empty view first, and returns a
 * binding only when every lookup succeeds; otherwise it throws NullPointerException with the first
 * missing id's resource name.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityErrandDeBinding implements ViewBinding {
  /**
   * The LinearLayout root, which getRoot returns and which bind obtains by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  private ActivityErrandDeBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding empty,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDate,
      @NonNull PullToRefreshListView mylistview, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvDate, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llDate = llDate;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrandDeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's own layout_ attributes are not applied to any container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandDeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_errand_de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandDeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // With several ids absent, the break on the first one decides the message: missing both
    // ll_date and tv_order reports ll_date.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The empty view's own binding is built here, before the remaining lookups run.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested empty binding second
      // after the cast root.
      return new ActivityErrandDeBinding((LinearLayout) rootView, binding_empty, ivBack, llDate,
          mylistview, rlBack, tvDate, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
