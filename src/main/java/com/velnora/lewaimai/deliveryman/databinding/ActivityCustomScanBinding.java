/*
 * Gives typed access to the activity_custom_scan layout, whose root is a FrameLayout holding a
 * back button, a status row, a ScanView, an APTextureView and a TextView. Both inflate paths build
 * the tree and pass its root to bind, which resolves five ids and constructs the binding only when
 * all are present. A failed lookup ends in a NullPointerException carrying the resource name of
 * that id instead of a binding with empty fields.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.custom.widget.APTextureView;
import com.velnora.lewaimai.deliveryman.utils.custom.widget.ScanView;

public final class ActivityCustomScanBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, so getRoot and the cast in bind use that type rather than
   * LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout rlStatus;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  @NonNull
  public final TextView tvBind;

  private ActivityCustomScanBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout rlStatus, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.back = back;
    this.rlStatus = rlStatus;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the resulting root is not attached anywhere, so the caller adds getRoot
    // to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_status;
      LinearLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // The field named surfaceView holds an APTextureView found under R.id.surface_view.
      APTextureView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even though
      // every lookup passed.
      return new ActivityCustomScanBinding((FrameLayout) rootView, back, rlStatus, scanView,
          surfaceView, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
