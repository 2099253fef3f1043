/*
 * Binds the activity_cash_record layout, which has a LinearLayout root, a back button and its
 * container, a PullToRefreshListView and a nested empty view. bind wraps the empty view in its own
 * EmptyNoViewBinding before looking up the rest. It throws on the first missing ID and otherwise
 * passes the four results to the private constructor.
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

public final class ActivityCashRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the nested binding built from the view with ID empty, not the raw view itself.
   */
  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout backLayout;

  private ActivityCashRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyView, @NonNull ImageView backButton,
      @NonNull PullToRefreshListView listView, @NonNull RelativeLayout backLayout) {
    this.root = rootView;
    this.emptyView = emptyView;
    this.backButton = backButton;
    this.listView = listView;
    this.backLayout = backLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent only supplies LayoutParams, and attaching
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cash_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failing lookup. Example: a missing mylistview gives
    // R.id.mylistview, whose resource name goes into the exception below.
    missingId: {
      id = R.id.empty;
      View emptyView = rootView.findViewById(R.id.empty);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created right after the null check, so it exists before iv_back,
      // mylistview and rl_back are looked up.
      EmptyNoViewBinding binding_emptyView = EmptyNoViewBinding.bind(emptyView);

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(R.id.iv_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView listView = rootView.findViewById(R.id.mylistview);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(R.id.rl_back);
      if (backLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, or ClassCastException is thrown.
      return new ActivityCashRecordBinding((LinearLayout) rootView, binding_emptyView, backButton,
          listView, backLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
