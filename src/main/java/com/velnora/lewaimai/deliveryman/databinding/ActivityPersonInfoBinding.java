/*
 * Binds the activity_person_info layout, whose root element must be a LinearLayout, to ten typed,
 * non-null view references. inflate produces the view tree and hands it to bind. bind checks each
 * id in turn and either returns a complete binding or throws a NullPointerException naming the
 * first id the tree lacks.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and set once by the constructor, which bind only calls after each
   * lookup has found a view.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout trueNameLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView nameInfoText;

  @NonNull
  public final TextView phoneText;

  /**
   * Parameter order mirrors the call in bind; several neighbours share a type, so a swap would
   * compile unnoticed.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView photoImage, @NonNull ImageView statusImage,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout photoLayout, @NonNull LinearLayout trueNameLayout,
      @NonNull RelativeLayout backLayout, @NonNull TextView nameInfoText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.photoImage = photoImage;
    this.statusImage = statusImage;
    this.deleteLayout = deleteLayout;
    this.phoneLayout = phoneLayout;
    this.photoLayout = photoLayout;
    this.trueNameLayout = trueNameLayout;
    this.backLayout = backLayout;
    this.nameInfoText = nameInfoText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters; attaching is done separately below so
    // that bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check lands after this block with id naming the failed lookup; for
    // instance, if ll_photo is absent, the first five lookups pass and the sixth breaks with id
    // equal to R.id.ll_photo.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.ll_true_name;
      LinearLayout trueNameLayout = rootView.findViewById(id);
      if (trueNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView nameInfoText = rootView.findViewById(id);
      if (nameInfoText == null) {
        break missingId;
      }

      // This is the final check; the return below is reached only when all ten views were found.
      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root element and throws ClassCastException otherwise.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, backImage, photoImage,
          statusImage, deleteLayout, phoneLayout, photoLayout, trueNameLayout, backLayout,
          nameInfoText, phoneText);
    }
    // Converts the numeric id held at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
