/*
 * Maps the activity_delete_account layout onto fields for a person image, a Button, an info row, a
 * CustomToolbar and a name text. inflate creates the view tree and delegates to bind, and bind can
 * also wrap a tree obtained elsewhere. The binding exists only if all five ids resolve; otherwise
 * bind throws NullPointerException with the resource name of the first absent id.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.CustomToolbar;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final Button llDelete;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvName;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPerson,
      @NonNull Button llDelete, @NonNull LinearLayout llInfo, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPerson = ivPerson;
    this.llDelete = llDelete;
    this.llInfo = llInfo;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root even though attaching is
    // left to the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // findViewById is generic, so this assignment casts its result; a view of another type under
      // R.id.ll_delete throws ClassCastException here rather than being reported as missing.
      Button llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null views, so none of the constructor's
      // @NonNull arguments is null.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, ivPerson, llDelete, llInfo,
          toolbar, tvName);
    }
    // For a missing toolbar, getResourceName yields a name ending in id/toolbar, and the thrown
    // message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
