/*
 * Gives typed access to the image and the label of the item_errand_classify layout, ivType and
 * tvType, under a LinearLayout root. inflate creates the tree and hands it to bind, which returns
 * a binding only when both ids resolve and otherwise throws NullPointerException with the missing
 * id's resource name.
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

public final class ItemErrandClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvType;

  private ItemErrandClassifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrandClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrandClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.item_errand_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrandClassifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // iv_type is searched before tv_type, so it is the one reported if both are absent.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemErrandClassifyBinding((LinearLayout) rootView, ivType, tvType);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
