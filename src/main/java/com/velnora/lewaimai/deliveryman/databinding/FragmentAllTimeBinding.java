/*
 * Binds the fragment_all_time layout by resolving 29 child views under a LinearLayout root into
 * public final fields: five ImageViews, fourteen LinearLayouts, nine TextViews and one plain View.
 * The inflate overloads turn the layout resource into a view tree and pass it to bind. bind checks
 * every id in a fixed sequence and either throws for the first absent one or hands all references
 * to the private constructor. An instance holds no state beyond these references, all taken from
 * the same tree that getRoot returns.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class FragmentAllTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgWorkState;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivTrueNameStatus;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAllTime;

  @NonNull
  public final LinearLayout llAutoRefersh;

  @NonNull
  public final LinearLayout llBuilding;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llGoInfo;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llInsure;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Unlike the other fields, this name is not the camel-case form of its id: bind fills it from
   * R.id.status.
   */
  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvInsure;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTrueName;

  /**
   * This field is declared as View rather than a widget type, so any view class under
   * R.id.view_status satisfies bind; only View methods are available without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * The parameter order must match the single call at the end of bind, which passes the views in
   * the order they are looked up. Every argument has already been null-checked there, so this
   * constructor does no checks of its own.
   */
  private FragmentAllTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSetting,
      @NonNull ImageView imgStatus, @NonNull ImageView imgWorkState, @NonNull ImageView ivShopLogo,
      @NonNull ImageView ivTrueNameStatus, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAllTime, @NonNull LinearLayout llAutoRefersh,
      @NonNull LinearLayout llBuilding, @NonNull LinearLayout llClassify,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llGoInfo,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llInsure, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llStatistics,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTips, @NonNull TextView statusView,
      @NonNull TextView textView, @NonNull TextView tvInsure, @NonNull TextView tvLevel,
      @NonNull TextView tvLogout, @NonNull TextView tvOrderNum, @NonNull TextView tvPrice,
      @NonNull TextView tvShopName, @NonNull TextView tvTrueName, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.imgStatus = imgStatus;
    this.imgWorkState = imgWorkState;
    this.ivShopLogo = ivShopLogo;
    this.ivTrueNameStatus = ivTrueNameStatus;
    this.llAbout = llAbout;
    this.llAllTime = llAllTime;
    this.llAutoRefersh = llAutoRefersh;
    this.llBuilding = llBuilding;
    this.llClassify = llClassify;
    this.llComments = llComments;
    this.llGoInfo = llGoInfo;
    this.llIncome = llIncome;
    this.llInsure = llInsure;
    this.llRank = llRank;
    this.llScan = llScan;
    this.llStatistics = llStatistics;
    this.llStatus = llStatus;
    this.llTips = llTips;
    this.statusView = statusView;
    this.textView = textView;
    this.tvInsure = tvInsure;
    this.tvLevel = tvLevel;
    this.tvLogout = tvLogout;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTrueName = tvTrueName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the view that bind received, cast to LinearLayout; each of the 29 fields was
    // found by searching from it, so they all live in this tree.
    return rootView;
  }

  @NonNull
  public static FragmentAllTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are not turned into LayoutParams,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not the parent, so bind always
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_all_time, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater. If attachToParent is true and parent
      // is null, this throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTimeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups go from img_setting to view_status in the sequence below, and the first null breaks
    // out with id still naming it. For example, if the 19 image and ll_ ids all resolve but status
    // does not, id is R.id.status, and the message names status even though the field is
    // statusView.
    missingId: {
      id = R.id.img_setting;
      // findViewById searches rootView and its descendants. Because the result is assigned to
      // ImageView, a view of another type with this id throws ClassCastException here instead of
      // reaching the null check.
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_work_state;
      ImageView imgWorkState = rootView.findViewById(id);
      if (imgWorkState == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.iv_true_name_status;
      ImageView ivTrueNameStatus = rootView.findViewById(id);
      if (ivTrueNameStatus == null) {
        break missingId;
      }

      // The fourteen ll_ lookups that follow each require a LinearLayout, so changing one of these
      // containers to another layout class in the XML breaks bind at that line.
      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_all_time;
      LinearLayout llAllTime = rootView.findViewById(id);
      if (llAllTime == null) {
        break missingId;
      }

      id = R.id.ll_auto_refersh;
      LinearLayout llAutoRefersh = rootView.findViewById(id);
      if (llAutoRefersh == null) {
        break missingId;
      }

      id = R.id.ll_building;
      LinearLayout llBuilding = rootView.findViewById(id);
      if (llBuilding == null) {
        break missingId;
      }

      id = R.id.ll_classify;
      LinearLayout llClassify = rootView.findViewById(id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = rootView.findViewById(id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_go_info;
      LinearLayout llGoInfo = rootView.findViewById(id);
      if (llGoInfo == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_insure;
      LinearLayout llInsure = rootView.findViewById(id);
      if (llInsure == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = rootView.findViewById(id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The id here is textView itself, so renaming it in the layout means renaming this lookup
      // too.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_insure;
      TextView tvInsure = rootView.findViewById(id);
      if (tvInsure == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_true_name;
      TextView tvTrueName = rootView.findViewById(id);
      if (tvTrueName == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Because this variable is typed View, any view class under this id passes; only a missing
      // id fails.
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // This line runs only when all 29 lookups have succeeded. The arguments must stay in
      // constructor order, and the root must still be a LinearLayout for the cast.
      return new FragmentAllTimeBinding((LinearLayout) rootView, imgSetting, imgStatus, imgWorkState,
          ivShopLogo, ivTrueNameStatus, llAbout, llAllTime, llAutoRefersh, llBuilding, llClassify,
          llComments, llGoInfo, llIncome, llInsure, llRank, llScan, llStatistics, llStatus, llTips,
          statusView, textView, tvInsure, tvLevel, tvLogout, tvOrderNum, tvPrice, tvShopName,
          tvTrueName, viewStatus);
    }
    // getResourceName gives the package:type/entry name for the failed id and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
