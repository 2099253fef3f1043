/*
 * Binds the adapter_transfer_norrmal layout, whose root is a ConstraintLayout holding a delete
 * ImageView, a Space and two TextViews. Either inflate overload ends in bind, which resolves the
 * four ids in order. bind creates the instance only if all are present, and otherwise throws
 * naming the first missing id. getRoot returns the ConstraintLayout root, and the fields hold the
 * children found beneath it.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class AdapterTransferNorrmalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Kept as a Space because bind casts the view with id space to that type. A different widget
   * with that id fails the cast.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvTarget;

  private AdapterTransferNorrmalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull Space space, @NonNull TextView tvDel,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.space = space;
    this.tvDel = tvDel;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransferNorrmalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransferNorrmalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to addView so the inflated
    // root reaches bind.
    View root = inflater.inflate(R.layout.adapter_transfer_norrmal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransferNorrmalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = (TextView) rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, not LinearLayout, so the layout's root must stay a
      // ConstraintLayout or binding throws ClassCastException.
      return new AdapterTransferNorrmalBinding((ConstraintLayout) rootView, ivDelete, space, tvDel,
          tvTarget);
    }
    // Example: iv_delete and space are found but tv_del is missing. id is left at R.id.tv_del, and
    // the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
