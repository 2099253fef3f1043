/*
 * Binds the activity_empty layout, which differs from the other bindings here: its views are
 * inflated straight into a required parent and that parent becomes the root. inflate therefore
 * returns a binding whose getRoot is the parent, and bind searches it for the back button, the
 * preview SurfaceView, a text and a ViewfinderView. Any id not found makes bind throw
 * NullPointerException naming it.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.newZxing.view.ViewfinderView;

import java.util.Objects;

public final class ActivityEmptyBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind, so any container holding these ids can serve as the
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton captureImageviewBack;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityEmptyBinding(@NonNull View rootView, @NonNull ImageButton captureImageviewBack,
      @NonNull SurfaceView previewView, @NonNull TextView tvBind,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.captureImageviewBack = captureImageviewBack;
    this.previewView = previewView;
    this.tvBind = tvBind;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: the layout's views are attached to it directly, so there is no
    // detached root to return.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.activity_empty, parent);
    // Binding the parent works because inflate(int, ViewGroup) attaches the new views to parent,
    // so the lookups below find them as its descendants.
    return bind(parent);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.capture_imageview_back;
      ImageButton captureImageviewBack = rootView.findViewById(id);
      if (captureImageviewBack == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityEmptyBinding(rootView, captureImageviewBack, previewView, tvBind,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
