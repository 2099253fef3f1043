/*
 * Binds the adapter_fixed_list layout: a LinearLayout root and four TextViews for address, address
 * detail, distance and storage. inflate delegates to bind, which resolves every id before the
 * private constructor runs, so all public fields are non-null once an instance exists. getRoot
 * returns the root view that bind received.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class AdapterFixedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStorage;

  private AdapterFixedListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDetial, @NonNull TextView tvDistance,
      @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    // The field tvAddressDetail is filled from the lookup of id tv_address_detial, so a change to
    // either name must keep this pairing in step.
    this.tvAddressDetail = tvAddressDetial;
    this.tvDistance = tvDistance;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFixedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFixedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding later keeps the layout's own root as the value handed
    // to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fixed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFixedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The id spelled tv_address_detial is the one looked up, and it must exist in the layout or
      // bind throws.
      id = R.id.tv_address_detial;
      TextView tvAddressDetial = (TextView) rootView.findViewById(id);
      if (tvAddressDetial == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = (TextView) rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type fails here with
      // ClassCastException, not with the missing-view error.
      return new AdapterFixedListBinding((LinearLayout) rootView, tvAddress, tvAddressDetial,
          tvDistance, tvStorage);
    }
    // Example: the first three lookups succeed but tv_storage is absent. id ends as
    // R.id.tv_storage, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
