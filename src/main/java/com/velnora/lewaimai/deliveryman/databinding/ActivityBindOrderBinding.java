/*
 * Binds the activity_bind_order layout: it finds fourteen child views by id under a LinearLayout
 * root and keeps them in public final fields. One of them, the view with id empty, is wrapped in
 * its own EmptyNoViewBinding instead of being stored raw. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the views in a fixed order and throws at the
 * first missing one, so a constructed instance never holds a null view.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityBindOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the view with id empty and hands it to
   * EmptyNoViewBinding.bind, so callers reach its children through this object.
   */
  @NonNull
  public final EmptyNoViewBinding empty;

  /**
   * Unlike some sibling bindings, these field names follow the layout ids directly: etNo is et_no,
   * ll1 is ll_1, tvTradeNo is tv_trade_no.
   */
  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etOrderNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llFixed;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. The arguments are
   * stored as given.
   */
  private ActivityBindOrderBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding empty,
      @NonNull EditText etNo, @NonNull EditText etOrderNo, @NonNull ImageView ivBack,
      @NonNull ListView list, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llFixed, @NonNull RelativeLayout rlBack, @NonNull TextView tvCommit,
      @NonNull TextView tvOrderNo, @NonNull TextView tvSearch, @NonNull TextView tvToolbar,
      @NonNull TextView tvTradeNo) {
    this.rootView = rootView;
    this.empty = empty;
    this.etNo = etNo;
    this.etOrderNo = etOrderNo;
    this.ivBack = ivBack;
    this.list = list;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llFixed = llFixed;
    this.rlBack = rlBack;
    this.tvCommit = tvCommit;
    this.tvOrderNo = tvOrderNo;
    this.tvSearch = tvSearch;
    this.tvToolbar = tvToolbar;
    this.tvTradeNo = tvTradeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root; when attaching is asked for, it
    // is done by hand below so bind never receives the parent instead.
    View root = inflater.inflate(R.layout.activity_bind_order, parent, false);
    // A true attachToParent with a null parent would fail on addView, so callers must pass a
    // parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in this fixed order and the first failure wins, so with both list and tv_search
    // absent the message names only list.
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View with no cast, because it is passed straight on to
      // EmptyNoViewBinding.bind.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Runs before any of the other lookups, so anything thrown inside EmptyNoViewBinding.bind
      // comes out before a missing et_no or any later view could be reported.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.et_no;
      EditText etNo = (EditText) rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_order_no;
      EditText etOrderNo = (EditText) rootView.findViewById(id);
      if (etOrderNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      // A view of another type under id list throws ClassCastException here, not the missing-view
      // exception.
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_fixed;
      LinearLayout llFixed = (LinearLayout) rootView.findViewById(id);
      if (llFixed == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = (TextView) rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = (TextView) rootView.findViewById(id);
      if (tvTradeNo == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-LinearLayout root fails only after all
      // fourteen lookups have passed.
      return new ActivityBindOrderBinding((LinearLayout) rootView, binding_empty, etNo, etOrderNo,
          ivBack, list, ll1, ll2, llFixed, rlBack, tvCommit, tvOrderNo, tvSearch, tvToolbar,
          tvTradeNo);
    }
    // Gives the message a readable name in the form package:id/entry, for example ending in
    // id/tv_commit, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
