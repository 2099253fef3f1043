/*
 * Binds the activity_sure_qu_can_gui layout, whose root is a LinearLayout, to nine child views:
 * the app's MyGridView, one ImageView, one LinearLayout, one RelativeLayout and five TextViews.
 * inflate builds the tree, and bind resolves each id in a fixed order. bind then returns a
 * binding, or throws naming the first missing id.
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
import com.velnora.lewaimai.deliveryman.widget.MyGridView;

public final class ActivitySureQuCanGuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name gridView does not follow the layout id, which is R.id.gv. Renaming the id means
   * editing the lookup in bind, not this field.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivBack;

  /**
   * llRoot comes from a lookup of ll_root, while getRoot returns rootView. They are the same
   * object only if the layout's root itself carries that id, since findViewById also checks the
   * view it is called on.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLinshi;

  @NonNull
  public final TextView tvMenu;

  /**
   * The first view parameter is named gv but is stored in gridView; bind passes the MyGridView it
   * found in that slot.
   */
  private ActivitySureQuCanGuiBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gv, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvContinue, @NonNull TextView tvLinshi, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.gridView = gv;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rlBack = rlBack;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvLinshi = tvLinshi;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySureQuCanGuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySureQuCanGuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sure_qu_can_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySureQuCanGuiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    missingId: {
      // gv is looked up first, so a layout missing it reports that id even when other views are
      // also absent.
      id = R.id.gv;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_linshi;
      TextView tvLinshi = rootView.findViewById(id);
      if (tvLinshi == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast to LinearLayout then throws
      // ClassCastException if the layout's root is another type.
      return new ActivitySureQuCanGuiBinding((LinearLayout) rootView, gridView, ivBack, llRoot,
          rlBack, tvAdd, tvCancel, tvContinue, tvLinshi, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
