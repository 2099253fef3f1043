/*
 * Binds the view_scan layout, whose children are inflated straight into a container the caller
 * supplies. inflate adds the layout's views to that parent and then binds the parent itself, so
 * getRoot returns the caller's container, not a view this class created. bind looks up five
 * children in a fixed order: finder_view, gallery, ray_view, tip_tv, torch. It throws a
 * NullPointerException naming the first ID it cannot find. The casts to FinderView and RayView
 * mean the layout must declare those custom widget classes at their IDs.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.custom.widget.FinderView;
import com.velnora.lewaimai.deliveryman.utils.custom.widget.RayView;

import java.util.Objects;

public final class ViewScanBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RayView rayView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView torch;

  private ViewScanBinding(@NonNull View rootView, @NonNull FinderView finderView,
      @NonNull ImageView gallery, @NonNull RayView rayView, @NonNull TextView tipTv,
      @NonNull ImageView torch) {
    this.rootView = rootView;
    this.finderView = finderView;
    this.gallery = gallery;
    this.rayView = rayView;
    this.tipTv = tipTv;
    this.torch = torch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of deeper inside inflation.
    Objects.requireNonNull(parent, "parent");
    // The layout is merged into the parent, so the parent is bound.
    inflater.inflate(R.layout.view_scan, parent);
    // Binding the parent means every lookup searches the whole container, including any views it
    // already held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception reports exactly which required view was
    // absent.
    missingId: {
      id = R.id.finder_view;
      // findViewById returns View, so the cast fails with ClassCastException if finder_view is
      // declared as another type.
      FinderView finderView = (FinderView) rootView.findViewById(id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = (ImageView) rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = (RayView) rootView.findViewById(id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.torch;
      ImageView torch = (ImageView) rootView.findViewById(id);
      if (torch == null) {
        break missingId;
      }

      // rootView is stored without a cast because any View, not only a specific layout type, can
      // host these children.
      return new ViewScanBinding(rootView, finderView, gallery, rayView, tipTv, torch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
