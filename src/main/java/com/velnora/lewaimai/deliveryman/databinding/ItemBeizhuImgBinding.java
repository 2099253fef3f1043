/*
 * Binds the item_beizhu_img layout, a LinearLayout root with one ImageView exposed as image. bind
 * finds the view under R.id.iv_img and returns a binding, or throws a NullPointerException
 * carrying that ID's resource name when it is missing.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemBeizhuImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.iv_img; bind guarantees it is non-null.
   */
  @NonNull
  public final ImageView image;

  private ItemBeizhuImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
    this.root = rootView;
    this.image = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBeizhuImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeizhuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if requested, follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_beizhu_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeizhuImgBinding bind(@NonNull View rootView) {
    // Each ID is recorded before lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemBeizhuImgBinding((LinearLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
