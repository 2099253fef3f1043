/*
 * Holds direct references to the views of the zhineng_order_list layout so callers need no
 * repeated lookups. The inflate overloads inflate that layout and pass its root to bind, which
 * finds the drag image and the list view by ID and builds the binding, or throws if either view is
 * absent. The root view also serves as the outer ConstraintLayout field.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ZhinengOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout zhinengOrderList;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public final ListView orderListView;

  private ZhinengOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clZhinengOrderList, @NonNull ImageView ivDrag,
      @NonNull ListView lvZhinengOrder) {
    this.rootView = rootView;
    this.zhinengOrderList = clZhinengOrderList;
    this.dragImage = ivDrag;
    this.orderListView = lvZhinengOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhinengOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhinengOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.zhineng_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhinengOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it searched
    // for, so the exception below names the first view not found.
    missingId: {
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout clZhinengOrderList = (ConstraintLayout) rootView;

      id = R.id.iv_drag;
      ImageView ivDrag = (ImageView) rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.lv_zhineng_order;
      ListView lvZhinengOrder = (ListView) rootView.findViewById(id);
      if (lvZhinengOrder == null) {
        break missingId;
      }

      return new ZhinengOrderListBinding((ConstraintLayout) rootView, clZhinengOrderList, ivDrag,
          lvZhinengOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
