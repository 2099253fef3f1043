/*
 * Binds the activity_building_type layout: eight child views found by id, including a
 * pull-to-refresh grid from the handmark library, plus the LinearLayout root. Both inflate
 * overloads pass the inflated root to bind, which checks each id in order and throws at the first
 * missing one. Unlike the sibling bindings, the root is exposed twice, through getRoot and through
 * mainLayout, because bind stores the same object in both. The private constructor only stores
 * what bind collected.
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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityBuildingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout opLayout;

  /**
   * The same object as rootView, since bind passes the root itself for this field; changes made
   * through either reference affect one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Holds the view with id mygridview, typed as the library's PullToRefreshGridView, so the cast
   * in bind needs that exact class or a subclass in the layout.
   */
  @NonNull
  public final PullToRefreshGridView gridView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView allQiangText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind; main and rootView are the same object there.
   */
  private ActivityBuildingTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOp, @NonNull LinearLayout main,
      @NonNull PullToRefreshGridView mygridview, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvAllQiang, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImage = ivBack;
    this.opLayout = llOp;
    this.mainLayout = main;
    this.gridView = mygridview;
    this.backLayout = rlBack;
    this.allQiangText = tvAllQiang;
    this.cancelText = tvCancel;
    this.sureText = tvSure;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is built with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off so the layout root, not the parent, comes back for bind; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_building_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in a fixed order, so with both tv_cancel and tv_title missing only tv_cancel is
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = (LinearLayout) rootView.findViewById(id);
      if (llOp == null) {
        break missingId;
      }

      // No lookup and no id update, since main is the root itself and cannot be missing. This cast
      // runs before mygridview is checked, so a non-LinearLayout root throws ClassCastException
      // here, ahead of any later missing-view report.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mygridview;
      // A plain GridView or another type under this id throws ClassCastException here rather than
      // the missing-view exception.
      PullToRefreshGridView mygridview = (PullToRefreshGridView) rootView.findViewById(id);
      if (mygridview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_all_qiang;
      TextView tvAllQiang = (TextView) rootView.findViewById(id);
      if (tvAllQiang == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, and it is already known to succeed because the same cast ran
      // earlier for main.
      return new ActivityBuildingTypeBinding((LinearLayout) rootView, ivBack, llOp, main,
          mygridview, rlBack, tvAllQiang, tvCancel, tvSure, tvTitle);
    }
    // Turns the id into a name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
