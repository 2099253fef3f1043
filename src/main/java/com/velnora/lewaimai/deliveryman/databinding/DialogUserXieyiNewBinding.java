/*
 * Binds the dialog_user_xieyi_new layout, a LinearLayout root carrying the TextViews tvContent,
 * tvNo and tvYes. The inflate overloads turn the layout resource into views and delegate to bind.
 * bind resolves the three ids in turn, throws for the first absent one, and otherwise passes the
 * found views to the private constructor.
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

public final class DialogUserXieyiNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * This constructor is reachable only through bind, so callers can rely on all four fields being
   * non-null.
   */
  private DialogUserXieyiNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserXieyiNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserXieyiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always yields the layout root; the parent, if any, only
    // contributes layout params unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.dialog_user_xieyi_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserXieyiNewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Checks run tv_content, then tv_no, then tv_yes. If only tv_yes is absent, the first two
    // lookups succeed and id ends as R.id.tv_yes.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout throws ClassCastException here, even after all
      // children are found.
      return new DialogUserXieyiNewBinding((LinearLayout) rootView, tvContent, tvNo, tvYes);
    }
    // The entry name comes from the root's own Resources, so the id must belong to resources
    // visible from that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
