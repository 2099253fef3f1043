/*
 * Wraps the item_pocket2 layout: a LinearLayout root with one TextView, found by the id
 * tv_pocket_name and stored as pocketName. The inflate overloads build the tree and hand it to
 * bind, and bind can also wrap an existing root. bind fails fast if that TextView is absent.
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

public final class ItemPocket2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pocketName;

  private ItemPocket2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPocketName) {
    this.rootView = rootView;
    this.pocketName = tvPocketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocket2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached by addView only on request, so a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_pocket2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocket2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_pocket_name;
      TextView pocketName = (TextView) rootView.findViewById(id);
      // With a single required view, any failure here reports tv_pocket_name.
      if (pocketName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPocket2Binding((LinearLayout) rootView, pocketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
