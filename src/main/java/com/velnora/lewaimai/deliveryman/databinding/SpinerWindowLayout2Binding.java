/*
 * Inflates or wraps the spiner_window_layout2 layout, whose root is a LinearLayout holding a
 * ListView. The root is exposed twice, through getRoot and through the public rootLayout field,
 * and both refer to the same object. Only the list view is looked up by id, so it is the only view
 * that bind can report as missing.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class SpinerWindowLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * This field and the private rootView field are set from one cast of the same view in bind, so
   * changes made through either one act on the one root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private SpinerWindowLayout2Binding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.listView = listview;
    this.rootLayout = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being attached; attaching happens
    // only in the addView call that follows.
    View root = inflater.inflate(R.layout.spiner_window_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in; the cast throws
      // ClassCastException if that root is not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      return new SpinerWindowLayout2Binding((LinearLayout) rootView, listview, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
