/*
 * Maps the fragment_mine layout onto eleven typed fields under a LinearLayout root: five
 * LinearLayouts, three ImageViews, two TextViews and one LabelLayout from the app's widget
 * package. inflate builds the tree and hands its root to bind. bind builds the holder only after
 * all eleven lookups succeed; otherwise it throws, naming the first missing ID. Callers then use
 * the public fields directly.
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
import com.velnora.lewaimai.deliveryman.widget.LabelLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LabelLayout labelLayout;

  @NonNull
  public final LinearLayout autoRefreshLayout;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final ImageView shopLogoImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ImageView workStateImage;

  /**
   * Parameter order differs from bind's lookup order. The call at the end of bind must match it by
   * position: five parameters are LinearLayouts and three are ImageViews, so a swap between them
   * would still compile.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LabelLayout labelLayout, @NonNull LinearLayout autoRefreshLayout,
      @NonNull LinearLayout commentsLayout, @NonNull ImageView shopLogoImage,
      @NonNull TextView shopName, @NonNull LinearLayout statisticsLayout,
      @NonNull ImageView settingImage, @NonNull TextView textView,
      @NonNull LinearLayout tipsLayout, @NonNull ImageView workStateImage) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.labelLayout = labelLayout;
    this.autoRefreshLayout = autoRefreshLayout;
    this.commentsLayout = commentsLayout;
    this.shopLogoImage = shopLogoImage;
    this.shopName = shopName;
    this.statisticsLayout = statisticsLayout;
    this.settingImage = settingImage;
    this.textView = textView;
    this.tipsLayout = tipsLayout;
    this.workStateImage = workStateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root for bind; the addView below
    // attaches it when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in ID-name order, from img_setting to tv_shop_name. The first null
    // jumps out with id still set, so if both ll_comments and tv_shop_name are missing, only
    // ll_comments is reported.
    missingId: {
      id = R.id.img_setting;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.img_work_state;
      ImageView workStateImage = rootView.findViewById(id);
      if (workStateImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView shopLogoImage = rootView.findViewById(id);
      if (shopLogoImage == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_refersh;
      LinearLayout autoRefreshLayout = rootView.findViewById(id);
      if (autoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout commentsLayout = rootView.findViewById(id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.ll_label;
      // The view under ll_label must be a LabelLayout or a subclass; any other class throws
      // ClassCastException at this assignment instead of reaching the missing-ID message.
      LabelLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout statisticsLayout = rootView.findViewById(id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, aboutLayout, labelLayout,
          autoRefreshLayout, commentsLayout, shopLogoImage, shopName, statisticsLayout,
          settingImage, textView, tipsLayout, workStateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
