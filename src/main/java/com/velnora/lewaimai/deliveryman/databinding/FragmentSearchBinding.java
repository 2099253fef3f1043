/*
 * Wraps the views of the fragment_search layout: inflate builds the tree and passes its root to
 * bind, which finds eight required views by id and stores them with the LinearLayout root. One of
 * them, the empty view, is itself wrapped by EmptyNoViewBinding.bind, so this binding exposes a
 * nested binding rather than a raw view. A missing id ends the lookups in a NullPointerException
 * naming the first absent one.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.TagGroupView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under the empty id, so that view's children are
   * reached through this object.
   */
  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TagGroupView tagGroup;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView keyText;

  /**
   * Typed as plain View, so callers need a cast for any type-specific method.
   */
  @NonNull
  public final View otherView;

  @NonNull
  public final TextView songdaText;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding empty,
      @NonNull EditText etSearch, @NonNull TagGroupView flexBox, @NonNull ImageView ivClose,
      @NonNull PullToRefreshListView mylistview, @NonNull TextView tvKey, @NonNull View tvOther,
      @NonNull TextView tvSongda) {
    this.rootView = rootView;
    this.emptyView = empty;
    this.searchInput = etSearch;
    this.tagGroup = flexBox;
    this.closeImage = ivClose;
    this.listView = mylistview;
    this.keyText = tvKey;
    this.otherView = tvOther;
    this.songdaText = tvSongda;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is requested from the inflater as false and done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs as soon as the empty view is found, before the later lookups; an
      // exception it throws is not caught here and passes straight to the caller.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flex_box;
      TagGroupView flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_other;
      // Any view type is accepted under tv_other, since the lookup is not narrowed to a subclass.
      View tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_songda;
      TextView tvSongda = rootView.findViewById(id);
      if (tvSongda == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, binding_empty, etSearch, flexBox,
          ivClose, mylistview, tvKey, tvOther, tvSongda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
