/*
 * Binds the auto-refresh settings layout to typed fields for its back control, toolbar and list
 * view. inflate builds the view tree and passes its root to bind. bind resolves every id in turn
 * and fails on the first one that is not present.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityAutoRefreshSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lvRefresh;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Here the toolbar id resolves to a RelativeLayout, so it is typed as that and not as a custom
   * toolbar class.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityAutoRefreshSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ListView lvRefresh, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvRefresh = lvRefresh;
    this.rlBack = rlBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoRefreshSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoRefreshSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the layout root. The optional addView
    // then attaches it by hand.
    View root = inflater.inflate(R.layout.activity_auto_refresh_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoRefreshSettingBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the return to the exception. id then still
    // holds the failed id, for example R.id.lv_refresh when only the list view is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_refresh;
      ListView lvRefresh = rootView.findViewById(id);
      if (lvRefresh == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAutoRefreshSettingBinding((LinearLayout) rootView, ivBack, lvRefresh,
          rlBack, toolbar);
    }
    // The message carries the resource name of the missing id, which makes a mismatch between
    // layout and binding easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
