/*
 * Binds the my_notification layout's four children, one ImageView and three TextViews, to final
 * fields alongside its root LinearLayout. bind looks the children up by ID in a fixed order and
 * builds the binding only if all exist; inflate creates the tree first and then delegates to bind.
 * Field names reorder the ID words, so customContentText holds the view with ID tv_custom_content.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class MyNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView customContentText;

  @NonNull
  public final TextView customTimeText;

  @NonNull
  public final TextView customTitleText;

  /**
   * Parameter names follow the IDs while the fields use other names; the mapping is positional, so
   * the argument order in bind must match this list.
   */
  private MyNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView customIcon,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomTime,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.customIcon = customIcon;
    this.customContentText = tvCustomContent;
    this.customTimeText = tvCustomTime;
    this.customTitleText = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookup order is icon, content, time, title: a tree missing both tv_custom_time and
    // tv_custom_title fails with tv_custom_time named.
    missingId: {
      id = R.id.custom_icon;
      ImageView customIcon = rootView.findViewById(id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView customContentText = rootView.findViewById(id);
      if (customContentText == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView customTimeText = rootView.findViewById(id);
      if (customTimeText == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView customTitleText = rootView.findViewById(id);
      if (customTitleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a wrong root type surfaces only after every
      // child was found.
      return new MyNotificationBinding((LinearLayout) rootView, customIcon, customContentText,
          customTimeText, customTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
