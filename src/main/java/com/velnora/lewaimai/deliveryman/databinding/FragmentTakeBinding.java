/*
 * Wraps the views of the fragment_take layout: inflate builds the tree from that layout and passes
 * its root to bind, which finds twelve required views by id and stores them, with the
 * RelativeLayout root, in final fields. The three RadioButtons and their RadioGroup are bound as
 * separate fields, so callers can read the group's selection or touch each button directly. The
 * order pager is the app's own ViewPagerSlide type from its widget package. Lookups stop at the
 * first absent id, which a NullPointerException then names.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.ViewPagerSlide;

public final class FragmentTakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout routeFrame;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final LinearLayout qrcLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RadioButton affirmButton;

  @NonNull
  public final RadioButton sendButton;

  @NonNull
  public final RadioButton waitButton;

  @NonNull
  public final RadioGroup navigationGroup;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView takeoutText;

  @NonNull
  public final ViewPagerSlide orderPager;

  /**
   * Parameter order must match the argument order in bind, since several parameters share a type
   * and a swap would compile but give views to the wrong fields.
   */
  private FragmentTakeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llQrc, @NonNull RelativeLayout llTop,
      @NonNull RadioButton rbTakeAffirm, @NonNull RadioButton rbTakeSend,
      @NonNull RadioButton rbTakeWait, @NonNull RadioGroup rgNavigation, @NonNull TextView tvMore,
      @NonNull TextView tvRoute, @NonNull TextView tvTakeout, @NonNull ViewPagerSlide vpOrder) {
    this.rootView = rootView;
    this.routeFrame = flRout;
    this.guideLayout = llGuide;
    this.qrcLayout = llQrc;
    this.topLayout = llTop;
    this.affirmButton = rbTakeAffirm;
    this.sendButton = rbTakeSend;
    this.waitButton = rbTakeWait;
    this.navigationGroup = rgNavigation;
    this.moreText = tvMore;
    this.routeText = tvRoute;
    this.takeoutText = tvTakeout;
    this.orderPager = vpOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is updated before each of the twelve lookups so a break leaves it naming the view that
    // was missing.
    missingId: {
      id = R.id.fl_rout;
      FrameLayout flRout = rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_qrc;
      LinearLayout llQrc = rootView.findViewById(id);
      if (llQrc == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The generic findViewById casts the found view to RelativeLayout at this assignment; a view
      // of another type under ll_top throws ClassCastException.
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rb_take_affirm;
      RadioButton rbTakeAffirm = rootView.findViewById(id);
      if (rbTakeAffirm == null) {
        break missingId;
      }

      id = R.id.rb_take_send;
      RadioButton rbTakeSend = rootView.findViewById(id);
      if (rbTakeSend == null) {
        break missingId;
      }

      id = R.id.rb_take_wait;
      RadioButton rbTakeWait = rootView.findViewById(id);
      if (rbTakeWait == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = rootView.findViewById(id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_takeout;
      TextView tvTakeout = rootView.findViewById(id);
      if (tvTakeout == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPagerSlide vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; binding a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentTakeBinding((RelativeLayout) rootView, flRout, llGuide, llQrc, llTop,
          rbTakeAffirm, rbTakeSend, rbTakeWait, rgNavigation, tvMore, tvRoute, tvTakeout, vpOrder);
    }
    // For a missing vp_order this gives a full name ending in id/vp_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
