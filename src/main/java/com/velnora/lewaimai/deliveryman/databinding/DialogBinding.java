/*
 * Wraps a dialog layout whose LinearLayout root contains a FrameLayout with the message_layout ID.
 * bind looks up only that one child, and the root is exposed twice, through getRoot and as
 * contentLayout; both inflate overloads funnel into bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final LinearLayout contentLayout;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout messageLayout,
      @NonNull LinearLayout root) {
    this.rootLayout = rootView;
    this.messageLayout = messageLayout;
    // contentLayout and rootLayout refer to the same object, because bind passes the cast root for
    // both arguments.
    this.contentLayout = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.message_layout;
      FrameLayout messageLayout = (FrameLayout) rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so it cannot trigger the missing-ID error; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogBinding((LinearLayout) rootView, messageLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
