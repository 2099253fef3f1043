/*
 * Wraps the dialog_qucangui view tree, a RelativeLayout root with an ImageView and two TextViews,
 * as final typed fields. bind resolves iv_close, tv_bind and tv_cuncan in that order and throws a
 * NullPointerException naming the first one absent, so the fields are never null.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogQucanguiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Field names differ from ids: closeImage is iv_close, bindText is tv_bind, cuncanText is
   * tv_cuncan.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView cuncanText;

  private DialogQucanguiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBind, @NonNull TextView tvCuncan) {
    this.root = rootView;
    this.closeImage = ivClose;
    this.bindText = tvBind;
    this.cuncanText = tvCuncan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQucanguiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQucanguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root is inflated here; the child lookups happen in bind, so inflate and bind share
    // one validation path.
    View root = inflater.inflate(R.layout.dialog_qucangui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQucanguiBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_cuncan;
      TextView tvCuncan = rootView.findViewById(id);
      if (tvCuncan == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast; a root of another type throws
      // ClassCastException after all children are found.
      return new DialogQucanguiBinding((RelativeLayout) rootView, ivClose, tvBind, tvCuncan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
