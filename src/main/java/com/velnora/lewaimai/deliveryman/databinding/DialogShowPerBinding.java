/*
 * Binds the dialog_show_per layout, exposing three TextViews named tvInfo, tvNo and tvYes under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which finds each child by id.
 * bind either returns a complete binding or throws a NullPointerException naming the first missing
 * id.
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

public final class DialogShowPerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private DialogShowPerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // findViewById searches the root and all its descendants, so the TextViews may sit at any
    // depth in the layout.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogShowPerBinding((LinearLayout) rootView, tvInfo, tvNo, tvYes);
    }
    // Reached only through a break; id holds the failing lookup, for example tv_yes if the first
    // two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
