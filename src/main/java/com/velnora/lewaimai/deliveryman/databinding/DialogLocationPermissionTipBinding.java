/*
 * Wraps the dialog_location_permission_tip layout, keeping its RelativeLayout root and the bt_ok
 * and bt_open Buttons as final fields. Inflation goes through bind, so callers receive a holder
 * only when both buttons exist in the inflated tree.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogLocationPermissionTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final Button btOpen;

  private DialogLocationPermissionTipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btOk, @NonNull Button btOpen) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.btOpen = btOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. It receives the root through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // bt_ok is checked before bt_open, and id keeps whichever lookup came back null.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = (Button) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = (Button) rootView.findViewById(id);
      if (btOpen == null) {
        break missingId;
      }

      return new DialogLocationPermissionTipBinding((RelativeLayout) rootView, btOk, btOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a missing button shows up as soon as the view is bound, rather
    // than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
