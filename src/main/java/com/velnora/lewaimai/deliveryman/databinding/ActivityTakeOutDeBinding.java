/*
 * Binds the activity_take_out_de layout: inflate or bind resolves seven child views by ID and
 * keeps them in final fields next to the LinearLayout root. The child with ID empty is not stored
 * as a view but wrapped in its own EmptyNoViewBinding, so the views inside it are reached through
 * emptyBinding. Lookups run in a fixed order and the first absent ID ends binding with an
 * exception.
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

public final class ActivityTakeOutDeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with ID empty; its fields give access to the views inside that
   * subtree.
   */
  @NonNull
  public final EmptyNoViewBinding emptyBinding;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView orderText;

  private ActivityTakeOutDeBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyBinding, @NonNull ImageView backImage,
      @NonNull LinearLayout dateLayout, @NonNull PullToRefreshListView listView,
      @NonNull RelativeLayout backLayout, @NonNull TextView dateText, @NonNull TextView orderText) {
    this.rootView = rootView;
    this.emptyBinding = emptyBinding;
    this.backImage = backImage;
    this.dateLayout = dateLayout;
    this.listView = listView;
    this.backLayout = backLayout;
    this.dateText = dateText;
    this.orderText = orderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeOutDeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeOutDeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_take_out_de, parent, false);
    // A true flag with a null parent reaches addView on null, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeOutDeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View because only EmptyNoViewBinding needs to know its structure.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Delegates to the nested bind, which checks the included subtree's own children; if that
      // throws, the lookups below never run.
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

      id = R.id.iv_back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = (LinearLayout) rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView orderText = (TextView) rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityTakeOutDeBinding((LinearLayout) rootView, emptyBinding, backImage,
          dateLayout, listView, backLayout, dateText, orderText);
    }
    // id still holds the last ID tried, which is the missing one, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
