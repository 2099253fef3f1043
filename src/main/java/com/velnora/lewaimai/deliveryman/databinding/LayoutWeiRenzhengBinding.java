/*
 * Binds the layout_wei_renzheng layout, whose only required child is the TextView with ID
 * go_renzheng, to a binding that also keeps the root LinearLayout. The inflate overloads pass
 * their new root to bind, which needs no labeled block because a single lookup can fail only one
 * way.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class LayoutWeiRenzhengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goRenzheng;

  private LayoutWeiRenzhengBinding(@NonNull LinearLayout rootView, @NonNull TextView goRenzheng) {
    this.rootView = rootView;
    this.goRenzheng = goRenzheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeiRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeiRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wei_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeiRenzhengBinding bind(@NonNull View rootView) {
    // With one ID there is nothing to order, so a miss is reported straight away, and the cast
    // below is reached only once the view is found.
    int id = R.id.go_renzheng;
    TextView goRenzheng = rootView.findViewById(id);
    if (goRenzheng == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutWeiRenzhengBinding((LinearLayout) rootView, goRenzheng);
  }
}
