/*
 * Binds the activity_shop_ta layout, whose root is a LinearLayout, to four child views: ivBack, a
 * PullToRefreshListView named mylistview, rlBack and tvTitle. The static inflate overloads produce
 * the view tree, and bind resolves each id in order. bind returns the binding, or throws
 * NullPointerException naming the first missing id.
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

public final class ActivityShopTaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four children are passed by position. None is null here, because bind calls this
   * constructor only after every lookup has succeeded.
   */
  private ActivityShopTaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView mylistview, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopTaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and its layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopTaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_ta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopTaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // ActivityShopRbBinding uses the same R.id.mylistview constant, so each of the two layouts
      // must give its list that same id.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityShopTaBinding((LinearLayout) rootView, ivBack, mylistview, rlBack,
          tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name. An id unknown to the
    // root's resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
