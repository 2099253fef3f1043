/*
 * Binds the activity_tuan_can_list layout. inflate builds the tree under a LinearLayout root. bind
 * finds a back ImageView, a PullToRefreshListView, a RelativeLayout and two TextViews by ID before
 * calling the private constructor. An instance therefore always has all five child fields set; if
 * any is absent, bind throws instead, naming that ID.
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

public final class ActivityTuanCanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under the ID mylistview. The view there must be a PullToRefreshListView, or the cast at
   * the lookup fails.
   */
  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvAllSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityTuanCanListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView mylistview, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvAllSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
    this.tvAllSend = tvAllSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuanCanListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuanCanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs. Attaching, if
    // requested, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tuan_can_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuanCanListBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the error path after the block reports the right view.
    int id;
    // Lookups go iv_back, mylistview, rl_back, tv_all_send, tv_title. A null at rl_back, say,
    // stops there and leaves id at R.id.rl_back for the message, and the two TextViews are never
    // searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.tv_all_send;
      TextView tvAllSend = rootView.findViewById(id);
      if (tvAllSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs a LinearLayout root.
      return new ActivityTuanCanListBinding((LinearLayout) rootView, ivBack, mylistview, rlBack,
          tvAllSend, tvTitle);
    }
    // Converts the failing ID to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
