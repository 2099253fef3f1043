/*
 * Binds the QR-scan layout, whose RelativeLayout root must contain one ImageView with id iv_back.
 * inflate creates the tree and hands it to bind, which either returns the binding or throws
 * NullPointerException naming iv_back.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  private ActivityQrcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // A root of any other type than RelativeLayout fails this cast with ClassCastException.
      return new ActivityQrcodeScanBinding((RelativeLayout) rootView, ivBack);
    }
    // Only reachable when the iv_back lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
