/*
 * Exposes the activity_errand_classify layout through fields, including a nested
 * EmptyNoViewBinding for the view under R.id.empty and a PullToRefreshGridView. inflate builds the
 * tree and hands it to bind; bind resolves each id, wraps the empty view in its own binding, and
 * constructs this object once all four parts are found. A missing id ends in a
 * NullPointerException carrying its resource name.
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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityErrandClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view: the view with id empty is wrapped by
   * EmptyNoViewBinding.bind before construction.
   */
  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshGridView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  private ActivityErrandClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull ImageView ivBack,
      @NonNull PullToRefreshGridView mylistview, @NonNull RelativeLayout rlBack) {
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
  public static ActivityErrandClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_errand_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandClassifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty;
      // Found as a plain View and checked for null here, so a missing empty view is reported under
      // R.id.empty before EmptyNoViewBinding.bind is called.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Done before the remaining lookups, so this call on the empty view happens even when a
      // later id such as rl_back turns out to be missing.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshGridView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      return new ActivityErrandClassifyBinding((LinearLayout) rootView, binding_empty, ivBack,
          mylistview, rlBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
