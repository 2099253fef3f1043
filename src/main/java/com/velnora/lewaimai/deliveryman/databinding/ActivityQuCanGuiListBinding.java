/*
 * Binds a list layout under a LinearLayout root: a PullToRefreshListView, a back ImageView inside
 * a RelativeLayout, four text views, three more LinearLayouts and a plain spacer View. inflate
 * produces the tree and passes it to bind, which looks up all eleven children in a fixed order.
 * The binding is built only when every child is present; otherwise bind throws
 * NullPointerException naming the first id not found.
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

public final class ActivityQuCanGuiListBinding implements ViewBinding {
  /**
   * The inflated root itself; llRoot is found by id lookup, which also matches the root when it
   * carries that id, so the two may or may not be the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFixed;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCabinet;

  @NonNull
  public final TextView tvFixed;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewSpace;

  /**
   * Arguments are positional and several share a type, so bind must pass them in exactly this
   * order.
   */
  private ActivityQuCanGuiListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFixed, @NonNull LinearLayout llRoot,
      @NonNull PullToRefreshListView mylistview, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvCabinet, @NonNull TextView tvFixed, @NonNull TextView tvMenu,
      @NonNull TextView tvTips, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llFixed = llFixed;
    this.llRoot = llRoot;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
    this.tvCabinet = tvCabinet;
    this.tvFixed = tvFixed;
    this.tvMenu = tvMenu;
    this.tvTips = tvTips;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuCanGuiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuCanGuiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qu_can_gui_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuCanGuiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and store each id first, so a break leaves id on the first
      // missing child, e.g. if empty and iv_back resolve but ll_fixed does not, the message names
      // ll_fixed.
      id = R.id.empty;
      LinearLayout empty = (LinearLayout) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_fixed;
      LinearLayout llFixed = (LinearLayout) rootView.findViewById(id);
      if (llFixed == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mylistview;
      // Cast to the pull-to-refresh library type, so the layout must declare that class or a
      // subclass at this id or the cast throws ClassCastException.
      PullToRefreshListView mylistview = (PullToRefreshListView) rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_cabinet;
      TextView tvCabinet = (TextView) rootView.findViewById(id);
      if (tvCabinet == null) {
        break missingId;
      }

      id = R.id.tv_fixed;
      TextView tvFixed = (TextView) rootView.findViewById(id);
      if (tvFixed == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_space;
      // No cast here: any view type with id view_space is accepted.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityQuCanGuiListBinding((LinearLayout) rootView, empty, ivBack, llFixed,
          llRoot, mylistview, rlBack, tvCabinet, tvFixed, tvMenu, tvTips, viewSpace);
    }
    // Reached only via a break from one of the eleven null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
