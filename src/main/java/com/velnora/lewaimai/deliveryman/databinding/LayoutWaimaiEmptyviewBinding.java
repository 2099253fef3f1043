/*
 * Binds the layout_waimai_emptyview layout: a Button and a TextView found by ID, plus the root
 * LinearLayout exposed a second time as emptyInfo. bind requires both looked-up views and a
 * LinearLayout root, and the inflate overloads pass their inflated root into bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class LayoutWaimaiEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loadMore;

  /**
   * Holds the same object as rootView, so changes made through emptyInfo, such as its visibility,
   * act on the whole inflated layout.
   */
  @NonNull
  public final LinearLayout emptyInfo;

  @NonNull
  public final TextView emptyInfoDes;

  private LayoutWaimaiEmptyviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoadmore,
      @NonNull LinearLayout empty, @NonNull TextView tvEmptyInfoDes) {
    this.rootView = rootView;
    this.loadMore = btnLoadmore;
    this.emptyInfo = empty;
    this.emptyInfoDes = tvEmptyInfoDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaimaiEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaimaiEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_waimai_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaimaiEmptyviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_loadmore;
      Button loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      // The root layout itself is the "empty" view.
      LinearLayout emptyInfo = (LinearLayout) rootView;

      // This lookup comes after the button's. When only the button is missing the message names
      // btn_loadmore, and when only this text is missing it names tv_empty_info_des.
      id = R.id.tv_empty_info_des;
      TextView emptyInfoDes = rootView.findViewById(id);
      if (emptyInfoDes == null) {
        break missingId;
      }

      return new LayoutWaimaiEmptyviewBinding((LinearLayout) rootView, loadMore, emptyInfo,
          emptyInfoDes);
    }
    // id here is whichever of the two lookups failed; the root itself is never reported, since it
    // needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
