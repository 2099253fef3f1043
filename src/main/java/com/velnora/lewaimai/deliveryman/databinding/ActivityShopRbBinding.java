/*
 * Binds the activity_shop_rb layout, whose root is a LinearLayout, to five child views, including
 * a PullToRefreshListView from the handmark pull-to-refresh library. inflate creates the tree and
 * passes it to bind. bind finds ivBack, mylistview, rlBack, tvQiang and tvTitle by id in that
 * order, then returns a binding or throws with the resource name of the first absent id. Apart
 * from the layout, it differs from ActivityShopTaBinding only by the extra tvQiang view.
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

public final class ActivityShopRbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The id mylistview must belong to a PullToRefreshListView or a subclass; otherwise the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvQiang;

  @NonNull
  public final TextView tvTitle;

  private ActivityShopRbBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView mylistview, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvQiang, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
    this.tvQiang = tvQiang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so layout params resolve while
    // bind still gets the layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_shop_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopRbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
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

      // tv_qiang is checked after rl_back, so if both are missing the error names rl_back.
      id = R.id.tv_qiang;
      TextView tvQiang = rootView.findViewById(id);
      if (tvQiang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityShopRbBinding((LinearLayout) rootView, ivBack, mylistview, rlBack, tvQiang,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
