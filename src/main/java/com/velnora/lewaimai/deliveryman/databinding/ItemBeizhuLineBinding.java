/*
 * Binds the item_beizhu_line layout, a LinearLayout root holding a second LinearLayout exposed as
 * beizhuLayout. bind requires that inner layout under R.id.ll_beizhu and throws a
 * NullPointerException naming the ID when it is absent; both inflate overloads go through bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemBeizhuLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the inner layout with ID ll_beizhu, not the root; the root is reached through getRoot.
   */
  @NonNull
  public final LinearLayout beizhuLayout;

  private ItemBeizhuLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBeizhu) {
    this.root = rootView;
    this.beizhuLayout = llBeizhu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBeizhuLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeizhuLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_beizhu_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeizhuLineBinding bind(@NonNull View rootView) {
    // Each ID is recorded before lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_beizhu;
      LinearLayout llBeizhu = rootView.findViewById(id);
      if (llBeizhu == null) {
        break missingId;
      }

      return new ItemBeizhuLineBinding((LinearLayout) rootView, llBeizhu);
    }
    // getResourceName turns the numeric ID into its resource name for the message; it throws
    // Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
