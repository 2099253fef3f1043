/*
 * Connects the exception-handling layout to 23 typed view references plus the root. inflate loads
 * the layout and forwards the root to bind. bind checks each ID in a fixed order and stops at the
 * first view it cannot find, throwing with that view's resource name. When every lookup succeeds,
 * the views go to the private constructor in the same order. The root is cast to LinearLayout, so
 * the layout's top element must be one.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

/**
 * Only stores references: it sets no text, listeners or visibility, so all behaviour belongs to
 * the code that holds the binding.
 */
public final class ActivityExceptionHandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The fields come in numbered sets: delete, fl and img for 1 to 3, and tvReason for 1 to 7.
   * Nothing here links one set to another, so any pairing between them is up to callers.
   */
  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  /**
   * Of all the fields, this is the only EditText, so it is the only view here typed for editable
   * input.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout separate from the root. bind finds it by its own ID, so it is a different view
   * from what getRoot returns unless the layout gives the root that same ID.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  @NonNull
  public final TextView tvReason5;

  @NonNull
  public final TextView tvReason6;

  @NonNull
  public final TextView tvReason7;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share a
   * type, so swapping two of them would still compile but would wire the wrong view to a field.
   */
  private ActivityExceptionHandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delete1, @NonNull ImageView delete2, @NonNull ImageView delete3,
      @NonNull EditText etReason, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvCommit, @NonNull TextView tvReason1,
      @NonNull TextView tvReason2, @NonNull TextView tvReason3, @NonNull TextView tvReason4,
      @NonNull TextView tvReason5, @NonNull TextView tvReason6, @NonNull TextView tvReason7,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.etReason = etReason;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlBack = rlBack;
    this.tvCommit = tvCommit;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
    this.tvReason5 = tvReason5;
    this.tvReason6 = tvReason6;
    this.tvReason7 = tvReason7;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root returned here is the one cast in bind, not a wrapper or parent.
    return root;
  }

  @NonNull
  public static ActivityExceptionHandBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceptionHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is always the layout root. Attaching
    // inside the inflater would return parent instead, and bind would search under the wrong view.
    View root = inflater.inflate(R.layout.activity_exception_hand, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added only after inflation finishes and before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExceptionHandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of these checks decides which ID the error reports. If both delete_1 and
      // tv_title are missing, only delete_1 is named, because the first failed check breaks out of
      // the block.
      id = R.id.delete_1;
      ImageView delete1 = rootView.findViewById(id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete_2;
      ImageView delete2 = rootView.findViewById(id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete_3;
      ImageView delete3 = rootView.findViewById(id);
      if (delete3 == null) {
        break missingId;
      }

      // The typed assignment narrows findViewById's result. If the ID belongs to a view that is
      // not an EditText, this line throws ClassCastException instead of reaching the null check.
      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.fl_1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl_2;
      FrameLayout fl2 = rootView.findViewById(id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl_3;
      FrameLayout fl3 = rootView.findViewById(id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Must be a LinearLayout in the layout, for the same typed-assignment reason as the other
      // lookups.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // These seven lookups differ only in ID. Adding an eighth reason view means a new field, a
      // constructor parameter and a check here, all kept in the same order.
      id = R.id.tv_reason1;
      TextView tvReason1 = rootView.findViewById(id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tv_reason2;
      TextView tvReason2 = rootView.findViewById(id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tv_reason3;
      TextView tvReason3 = rootView.findViewById(id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tv_reason4;
      TextView tvReason4 = rootView.findViewById(id);
      if (tvReason4 == null) {
        break missingId;
      }

      id = R.id.tv_reason5;
      TextView tvReason5 = rootView.findViewById(id);
      if (tvReason5 == null) {
        break missingId;
      }

      id = R.id.tv_reason6;
      TextView tvReason6 = rootView.findViewById(id);
      if (tvReason6 == null) {
        break missingId;
      }

      id = R.id.tv_reason7;
      TextView tvReason7 = rootView.findViewById(id);
      if (tvReason7 == null) {
        break missingId;
      }

      // tv_title is checked last, so its ID appears in the error only when every earlier view was
      // found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all 23 lookups succeeded, so none of the fields can be null. The cast then
      // requires the root to be a LinearLayout.
      return new ActivityExceptionHandBinding((LinearLayout) rootView, delete1, delete2, delete3,
          etReason, fl1, fl2, fl3, img1, img2, img3, ivBack, llContent, rlBack, tvCommit, tvReason1,
          tvReason2, tvReason3, tvReason4, tvReason5, tvReason6, tvReason7, tvTitle);
    }
    // Only a break reaches this point, so id always names a view that was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
