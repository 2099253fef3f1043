/*
 * Binds the views of the activity_camera layout to typed final fields that callers use directly.
 * The inflate overloads inflate that layout and hand its root to bind. bind can also be called on
 * an already inflated view; it resolves fifteen views by ID, requires the root to be a
 * RelativeLayout, and builds the instance through the private constructor. After construction, the
 * binding holds only final references and keeps no other state, so it is valid only for the tree
 * it was created from.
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

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout. The cast in bind throws ClassCastException
   * if the layout root is any other type.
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
   * Unlike the left and top crop views, this one is declared TextView. Because findViewById infers
   * the target type, a layout element of another class causes ClassCastException in bind rather
   * than a null result.
   */
  @NonNull
  public final TextView cropBottomView;

  @NonNull
  public final View cropLeftView;

  @NonNull
  public final View cropTopView;

  /**
   * Only bind calls this, and only once all fifteen views have been found, so every field is
   * non-null.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and carries no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. parent only serves to
    // produce matching LayoutParams, and attachment happens in the addView call below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break from any null check skips the return and lands on the throw after the block, with id
    // holding the ID that failed. Example: if the first eight lookups succeed and iv_camera_take
    // is absent, id is R.id.iv_camera_take when the exception is built.
    missingId: {
      // Updating id before each lookup is what lets the failure path name the missing view.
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

      // Only reached when no check broke out of the block. The root cast requires a RelativeLayout
      // at the top of the layout.
      return new ActivityCameraBinding((RelativeLayout) rootView, cameraPreview, cropImage,
          cameraOptionLayout, closeButton, cropButton, flashButton, resultCancelButton,
          resultOkButton, takeButton, cropContainer, optionContainer, resultContainer, cropBottomView,
          cropLeftView, cropTopView);
    }
    // The failing ID is turned into its package:type/entry resource name, and a
    // NullPointerException with that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
