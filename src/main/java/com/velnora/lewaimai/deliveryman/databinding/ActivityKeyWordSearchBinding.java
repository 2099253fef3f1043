/*
 * Inflates the activity_key_word_search layout, or wraps an existing view, and keeps typed
 * references to its LinearLayout root and seven children, among them an EditText and a
 * FlexboxLayout from the flexbox library. Every path to an instance goes through bind, which
 * checks each child by ID and throws if one is absent, so the public fields are never null once
 * constructed.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityKeyWordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityKeyWordSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FlexboxLayout flexBox, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvKey, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flexBox = flexBox;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.tvKey = tvKey;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the inflated root, while false leaves
    // attaching to the addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_key_word_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyWordSearchBinding bind(@NonNull View rootView) {
    int id;
    // Views are tried in the order et_search, flex_box, iv_back, rl_back, tv_key, tv_search,
    // tv_title; id is updated before each try, so a break leaves the ID of the first one missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flex_box;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the remaining failure point is the
      // cast, which needs the root to be a LinearLayout.
      return new ActivityKeyWordSearchBinding((LinearLayout) rootView, etSearch, flexBox, ivBack,
          rlBack, tvKey, tvSearch, tvTitle);
    }
    // For instance, with flex_box absent the checks stop there and the message names flex_box,
    // even if views after it are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
