/*
 * Binds the layout activity_tip_setting to its LinearLayout root and four required child views,
 * among them a ListView. The inflate overloads create the tree and pass it to bind, which looks up
 * each id in order and stops at the first missing one with a NullPointerException that names it.
 * The private constructor runs only once all four are found. The fields are final, so each binding
 * belongs to one inflated tree.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTipSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A plain ListView; its adapter and items are not set by this class.
   */
  @NonNull
  public final ListView lvTip;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ActivityTipSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ListView lvTip, @NonNull RelativeLayout rlBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvTip = lvTip;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot is false, so the returned view is
    // the layout's root.
    View root = inflater.inflate(R.layout.activity_tip_setting, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for iv_back, lv_tip, rl_back and tv_title in that order. A missing
   * view breaks out of the labelled block, so the later ids are skipped. The lines after the block
   * run only on failure.
   */
  @NonNull
  public static ActivityTipSettingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if iv_back is found but lv_tip is not, id holds R.id.lv_tip at the break, and the
    // error reports that id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_tip;
      ListView lvTip = rootView.findViewById(R.id.lv_tip);
      if (lvTip == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException.
      return new ActivityTipSettingBinding((LinearLayout) rootView, ivBack, lvTip, rlBack, tvTitle);
    }
    // Maps the failing int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
