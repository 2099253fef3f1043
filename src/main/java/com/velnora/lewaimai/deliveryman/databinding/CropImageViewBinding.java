/*
 * Binds a crop screen made of an ImageView and a CropOverlayView that go straight into a caller's
 * container instead of under a root of their own. inflate requires that container, inflates the
 * layout into it and then binds the container itself, so getRoot returns the parent. bind finds
 * the two children by ID and throws naming the first one absent.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.mycamera.cropper.CropOverlayView;

public final class CropImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final CropOverlayView cropOverlay;

  private CropImageViewBinding(@NonNull View rootView, @NonNull ImageView cropImage,
      @NonNull CropOverlayView cropOverlay) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.cropOverlay = cropOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches the inflated views to parent, and bind then searches
    // parent, so there is no overload without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_crop;
      ImageView cropImage = (ImageView) rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.overlay_crop;
      CropOverlayView cropOverlay = (CropOverlayView) rootView.findViewById(id);
      if (cropOverlay == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type can serve as the root here.
      return new CropImageViewBinding(rootView, cropImage, cropOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
