/*
 * Binds the activity_performance layout to typed, non-null view references, with a LinearLayout as
 * the required root element. Both inflate overloads end in bind, which looks up eleven views by id
 * in declaration order. It builds the binding only if all of them are present; otherwise it throws
 * a NullPointerException naming the first missing id.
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

import com.velnora.lewaimai.deliveryman.R;

/**
 * Instances only come from bind through the private constructor, so every field below is non-null
 * once an instance exists.
 */
public final class ActivityPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout errandLayout;

  @NonNull
  public final LinearLayout oldStaLayout;

  /**
   * This is not the same field as rootView: it holds whatever view carries the ll_root id, found
   * like any other child. If the root element itself carried that id, findViewById would return
   * the root and both fields would refer to the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout takeoutLayout;

  @NonNull
  public final LinearLayout waimaiMoneyLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView errandMonthText;

  @NonNull
  public final TextView errandTodayText;

  @NonNull
  public final TextView takeoutMonthText;

  @NonNull
  public final TextView takeoutTodayText;

  /**
   * Only stores references; the argument order must match the call in bind because neighbouring
   * parameters share types.
   */
  private ActivityPerformanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull LinearLayout errandLayout, @NonNull LinearLayout oldStaLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout takeoutLayout,
      @NonNull LinearLayout waimaiMoneyLayout, @NonNull RelativeLayout backLayout,
      @NonNull TextView errandMonthText, @NonNull TextView errandTodayText,
      @NonNull TextView takeoutMonthText, @NonNull TextView takeoutTodayText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.errandLayout = errandLayout;
    this.oldStaLayout = oldStaLayout;
    this.rootLayout = rootLayout;
    this.takeoutLayout = takeoutLayout;
    this.waimaiMoneyLayout = waimaiMoneyLayout;
    this.backLayout = backLayout;
    this.errandMonthText = errandMonthText;
    this.errandTodayText = errandTodayText;
    this.takeoutMonthText = takeoutMonthText;
    this.takeoutTodayText = takeoutTodayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by hand afterward, so inflate
    // returns the layout's own root, which bind needs, while parent still supplies layout
    // parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the id it tried; for example, a
    // missing ll_takeout leaves id equal to R.id.ll_takeout for the error message below.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_errand;
      LinearLayout errandLayout = rootView.findViewById(id);
      if (errandLayout == null) {
        break missingId;
      }

      id = R.id.ll_old_sta;
      LinearLayout oldStaLayout = rootView.findViewById(id);
      if (oldStaLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.ll_takeout;
      LinearLayout takeoutLayout = rootView.findViewById(id);
      if (takeoutLayout == null) {
        break missingId;
      }

      id = R.id.ll_waimai_money;
      LinearLayout waimaiMoneyLayout = rootView.findViewById(id);
      if (waimaiMoneyLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_errand_month;
      TextView errandMonthText = rootView.findViewById(id);
      if (errandMonthText == null) {
        break missingId;
      }

      id = R.id.tv_errand_today;
      TextView errandTodayText = rootView.findViewById(id);
      if (errandTodayText == null) {
        break missingId;
      }

      id = R.id.tv_takeout_month;
      TextView takeoutMonthText = rootView.findViewById(id);
      if (takeoutMonthText == null) {
        break missingId;
      }

      id = R.id.tv_takeout_today;
      TextView takeoutTodayText = rootView.findViewById(id);
      if (takeoutTodayText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout, even after
      // all lookups pass.
      return new ActivityPerformanceBinding((LinearLayout) rootView, backImage, errandLayout,
          oldStaLayout, rootLayout, takeoutLayout, waimaiMoneyLayout, backLayout, errandMonthText,
          errandTodayText, takeoutMonthText, takeoutTodayText);
    }
    // The name is resolved through the resources of rootView, so the message shows the id in its
    // package:type/entry form rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
