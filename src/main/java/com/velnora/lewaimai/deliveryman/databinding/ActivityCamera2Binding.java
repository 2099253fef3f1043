/*
 * Binds the views of the activity_camera2 layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds fifteen views in that tree by ID, casts the root to RelativeLayout and passes
 * everything to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. Once built, the binding holds only final references and no other state, so it stays
 * tied to the one view tree it was bound from.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.mycamera.camera.CameraPreview;
import com.velnora.lewaimai.deliveryman.utils.mycamera.cropper.CropImageView;

public final class ActivityCamera2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a layout whose
   * root has another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final FrameLayout cameraOptionLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView resultCancelButton;

  @NonNull
  public final ImageView resultOkButton;

  @NonNull
  public final ImageView takeButton;

  @NonNull
  public final LinearLayout cropContainer;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final LinearLayout resultContainer;

  /**
   * Typed as TextView, while the left and top crop views are plain View. findViewById infers its
   * return type from the variable in bind, so if this element is not a TextView the assignment
   * there throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final TextView cropBottomView;

  @NonNull
  public final View cropLeftView;

  @NonNull
  public final View cropTopView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityCamera2Binding(@NonNull RelativeLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull CropImageView cropImage,
      @NonNull FrameLayout cameraOptionLayout, @NonNull ImageView closeButton,
      @NonNull ImageView cropButton, @NonNull ImageView flashButton,
      @NonNull ImageView resultCancelButton, @NonNull ImageView resultOkButton,
      @NonNull ImageView takeButton, @NonNull LinearLayout cropContainer,
      @NonNull LinearLayout optionContainer, @NonNull LinearLayout resultContainer,
      @NonNull TextView cropBottomView, @NonNull View cropLeftView, @NonNull View cropTopView) {
    this.root = rootView;
    this.cameraPreview = cameraPreview;
    this.cropImage = cropImage;
    this.cameraOptionLayout = cameraOptionLayout;
    this.closeButton = closeButton;
    this.cropButton = cropButton;
    this.flashButton = flashButton;
    this.resultCancelButton = resultCancelButton;
    this.resultOkButton = resultOkButton;
    this.takeButton = takeButton;
    this.cropContainer = cropContainer;
    this.optionContainer = optionContainer;
    this.resultContainer = resultContainer;
    this.cropBottomView = cropBottomView;
    this.cropLeftView = cropLeftView;
    this.cropTopView = cropTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build LayoutParams
    // that suit it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw after this block, with id still holding the
    // resource being looked up. Example: if camera_preview is found but crop_image_view returns
    // null, id equals R.id.crop_image_view and the message names that entry.
    missingId: {
      // id is assigned before each lookup so the failure path knows which view was absent.
      id = R.id.camera_preview;
      CameraPreview cameraPreview = rootView.findViewById(R.id.camera_preview);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImage = rootView.findViewById(R.id.crop_image_view);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.fl_camera_option;
      FrameLayout cameraOptionLayout = rootView.findViewById(R.id.fl_camera_option);
      if (cameraOptionLayout == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      ImageView closeButton = rootView.findViewById(R.id.iv_camera_close);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_crop;
      ImageView cropButton = rootView.findViewById(R.id.iv_camera_crop);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash;
      ImageView flashButton = rootView.findViewById(R.id.iv_camera_flash);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_cancel;
      ImageView resultCancelButton = rootView.findViewById(R.id.iv_camera_result_cancel);
      if (resultCancelButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_ok;
      ImageView resultOkButton = rootView.findViewById(R.id.iv_camera_result_ok);
      if (resultOkButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      ImageView takeButton = rootView.findViewById(R.id.iv_camera_take);
      if (takeButton == null) {
        break missingId;
      }

      id = R.id.ll_camera_crop_container;
      LinearLayout cropContainer = rootView.findViewById(R.id.ll_camera_crop_container);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      LinearLayout optionContainer = rootView.findViewById(R.id.ll_camera_option);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      LinearLayout resultContainer = rootView.findViewById(R.id.ll_camera_result);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_bottom;
      TextView cropBottomView = rootView.findViewById(R.id.view_camera_crop_bottom);
      if (cropBottomView == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_left;
      View cropLeftView = rootView.findViewById(R.id.view_camera_crop_left);
      if (cropLeftView == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_top;
      View cropTopView = rootView.findViewById(R.id.view_camera_crop_top);
      if (cropTopView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityCamera2Binding((RelativeLayout) rootView, cameraPreview, cropImage,
          cameraOptionLayout, closeButton, cropButton, flashButton, resultCancelButton,
          resultOkButton, takeButton, cropContainer, optionContainer, resultContainer, cropBottomView,
          cropLeftView, cropTopView);
    }
    // getResourceName returns the full package:type/entry name of the failing ID, and a
    // NullPointerException carrying it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
