/*
 * Holds typed references to the views of the dialog_search_order_info layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind resolves ten child views by id and fails with a NullPointerException naming the first one
 * that is absent. bind can also be called directly on a view that is already inflated. All
 * references are final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velnora.lewaimai.deliveryman.R;

public final class DialogSearchOrderInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseD;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvFixed;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSearch;

  private DialogSearchOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FlexboxLayout flexBox, @NonNull ImageView ivClose, @NonNull ImageView ivCloseD,
      @NonNull LinearLayout llContent1, @NonNull LinearLayout llContent2, @NonNull TextView tvDefine,
      @NonNull TextView tvFixed, @NonNull TextView tvKey, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flexBox = flexBox;
    this.ivClose = ivClose;
    this.ivCloseD = ivCloseD;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.tvDefine = tvDefine;
    this.tvFixed = tvFixed;
    this.tvKey = tvKey;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always passing false lets the inflater build layout params that
    // match the parent's type from the XML attributes, while attaching stays under this method's
    // control. Attaching happens only below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchOrderInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flex_box;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_d;
      ImageView ivCloseD = rootView.findViewById(id);
      if (ivCloseD == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = rootView.findViewById(id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_fixed;
      TextView tvFixed = rootView.findViewById(id);
      if (tvFixed == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast root and the found children become the
      // binding's fields.
      return new DialogSearchOrderInfoBinding((LinearLayout) rootView, etSearch, flexBox, ivClose,
          ivCloseD, llContent1, llContent2, tvDefine, tvFixed, tvKey, tvSearch);
    }
    // getResourceName yields the package-qualified name, so a missing tv_key gives a message
    // ending in :id/tv_key rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
