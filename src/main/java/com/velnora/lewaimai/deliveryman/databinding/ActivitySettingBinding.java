/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to fourteen child views: one
 * Button, five ImageViews, one LinearLayout, three RelativeLayouts and four TextViews. Either
 * inflate overload creates the view tree and passes the root to bind. bind resolves every id in a
 * fixed order, then calls the private constructor with all the found views. If any lookup comes
 * back null, bind throws NullPointerException naming the first absent id, so a binding is never
 * created with part of its views missing.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once the constructor returns, because bind calls the
   * constructor only after each lookup has succeeded.
   */
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivGexinghua;

  @NonNull
  public final ImageView ivSheck;

  @NonNull
  public final ImageView ivTuisong;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCheckVersions;

  @NonNull
  public final RelativeLayout rlPer;

  @NonNull
  public final TextView tvCheckVersions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZhengce;

  /**
   * Parameter order must match the call in bind. Five parameters are ImageViews and four are
   * TextViews, so swapping two of the same type still compiles but stores the wrong view in a
   * field.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull ImageView ivBack, @NonNull ImageView ivBell, @NonNull ImageView ivGexinghua,
      @NonNull ImageView ivSheck, @NonNull ImageView ivTuisong, @NonNull LinearLayout llXieyi,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlCheckVersions,
      @NonNull RelativeLayout rlPer, @NonNull TextView tvCheckVersions, @NonNull TextView tvTitle,
      @NonNull TextView tvXieyi, @NonNull TextView tvZhengce) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivBack = ivBack;
    this.ivBell = ivBell;
    this.ivGexinghua = ivGexinghua;
    this.ivSheck = ivSheck;
    this.ivTuisong = ivTuisong;
    this.llXieyi = llXieyi;
    this.rlBack = rlBack;
    this.rlCheckVersions = rlCheckVersions;
    this.rlPer = rlPer;
    this.tvCheckVersions = tvCheckVersions;
    this.tvTitle = tvTitle;
    this.tvXieyi = tvXieyi;
    this.tvZhengce = tvZhengce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but not attached, so the returned
    // root is the layout's own root. Attaching happens only on request through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    // With fourteen lookups, the labelled break sends any null straight to the error path. The
    // first missing id in this order, starting at btn_exit, is the one reported.
    missingId: {
      id = R.id.btn_exit;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree qualifies. If several views share the id, the first one found in the traversal is
      // used.
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = rootView.findViewById(id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_gexinghua;
      ImageView ivGexinghua = rootView.findViewById(id);
      if (ivGexinghua == null) {
        break missingId;
      }

      id = R.id.iv_sheck;
      ImageView ivSheck = rootView.findViewById(id);
      if (ivSheck == null) {
        break missingId;
      }

      id = R.id.iv_tuisong;
      ImageView ivTuisong = rootView.findViewById(id);
      if (ivTuisong == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_check_versions;
      RelativeLayout rlCheckVersions = rootView.findViewById(id);
      if (rlCheckVersions == null) {
        break missingId;
      }

      id = R.id.rl_per;
      RelativeLayout rlPer = rootView.findViewById(id);
      if (rlPer == null) {
        break missingId;
      }

      id = R.id.tv_check_versions;
      TextView tvCheckVersions = rootView.findViewById(id);
      if (tvCheckVersions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhengce;
      TextView tvZhengce = rootView.findViewById(id);
      if (tvZhengce == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivitySettingBinding((LinearLayout) rootView, btnExit, ivBack, ivBell,
          ivGexinghua, ivSheck, ivTuisong, llXieyi, rlBack, rlCheckVersions, rlPer, tvCheckVersions,
          tvTitle, tvXieyi, tvZhengce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, when tv_title is
    // the first absent view, the message ends with the package-qualified id/tv_title entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
