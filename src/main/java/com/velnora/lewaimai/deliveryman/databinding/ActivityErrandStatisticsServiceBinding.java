/*
 * Connects the errand statistics layout to typed view references. Either inflate method loads the
 * layout and passes its root to bind. bind looks up eight views by ID under that root and hands
 * them, with the root, to the private constructor. If any lookup comes back null, bind throws a
 * NullPointerException naming the resource, so a binding that is built has every field non-null.
 * The root must also be a LinearLayout, because bind casts it after all the lookups succeed.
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
import com.velnora.lewaimai.deliveryman.utils.XListView.XListView;

/**
 * All fields are final, so they keep pointing at the views found when bind ran, even if the
 * hierarchy is rebuilt later.
 */
public final class ActivityErrandStatisticsServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final XListView xlvStatisticsResult;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after checking each
   * argument for null.
   */
  private ActivityErrandStatisticsServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack, @NonNull TextView tvTitel1,
      @NonNull TextView tvTitel2, @NonNull TextView tvTitel3, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull XListView xlvStatisticsResult) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.tvTitle1 = tvTitel1;
    this.tvTitle2 = tvTitel2;
    this.tvTitle3 = tvTitel3;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout that bind received; every other field is a view found under
    // it.
    return root;
  }

  @NonNull
  public static ActivityErrandStatisticsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandStatisticsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. With true, LayoutInflater would
    // return the parent instead of the new view, and bind would then search and cast the wrong
    // root. Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_errand_statistics_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandStatisticsServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a failed check leaves id on the missing view. For
      // example, if tv_total is absent, the first six lookups succeed and id equals R.id.tv_total
      // at the throw.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_titel1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_titel2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_titel3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.xlv_statistics_result;
      // findViewById's result is typed by the assignment, so a view with this ID of another class
      // would throw ClassCastException here rather than a NullPointerException.
      XListView xlvStatisticsResult = rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      // The cast works only when the layout's top element is a LinearLayout. Passing some other
      // view to bind throws ClassCastException even when all eight views are present.
      return new ActivityErrandStatisticsServiceBinding((LinearLayout) rootView, ivBack, rlBack,
          tvTitle1, tvTitle2, tvTitle3, tvTitle, tvTotal, xlvStatisticsResult);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
