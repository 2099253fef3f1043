/*
 * Wraps a dialog layout holding a cancel Button and two LinearLayout rows, selectPic and
 * takePhoto, and keeps references to all three. The inflate overloads inflate the tree and pass it
 * to bind; bind finds cancel, then selectPic, then takePhoto, and throws naming the first one
 * absent. The private constructor is reached only from bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class DialogCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout selectPicLayout;

  @NonNull
  public final LinearLayout takePhotoLayout;

  private DialogCameraBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout selectPic, @NonNull LinearLayout takePhoto) {
    this.rootLayout = rootView;
    this.cancelButton = cancel;
    this.selectPicLayout = selectPic;
    this.takePhotoLayout = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent alone decides it; true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // A view with the selectPic ID that is not a LinearLayout fails this cast with
      // ClassCastException instead of reaching the missing-ID error.
      id = R.id.selectPic;
      LinearLayout selectPic = (LinearLayout) rootView.findViewById(id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      LinearLayout takePhoto = (LinearLayout) rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      return new DialogCameraBinding((LinearLayout) rootView, cancel, selectPic, takePhoto);
    }
    // If cancel and selectPic are found but takePhoto is not, id holds R.id.takePhoto and the
    // message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
