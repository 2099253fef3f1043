/*
 * Wraps the item_delivery_comments layout: a LinearLayout root plus six child views, one of them
 * the RatingBar imported from the project's utils package. inflate produces the tree and passes it
 * to bind. bind must find all six ids before the private constructor runs, and the first missing
 * id aborts with a NullPointerException carrying its resource name.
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
import com.velnora.lewaimai.deliveryman.utils.RatingBar;

public final class ItemDeliveryCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddHeightTest;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentType;

  private ItemDeliveryCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddHeightTest, @NonNull RatingBar rbCommentStar,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentType) {
    this.rootView = rootView;
    this.llAddHeightTest = llAddHeightTest;
    this.rbCommentStar = rbCommentStar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentName = tvCommentName;
    this.tvCommentType = tvCommentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachToParent decides that separately,
    // and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_delivery_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryCommentsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one. A view that is
    // found but has the wrong class throws ClassCastException from its cast instead.
    missingId: {
      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = (LinearLayout) rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
      // The cast targets the RatingBar imported above, so the view under this id must be of that
      // type.
      RatingBar rbCommentStar = (RatingBar) rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = (TextView) rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = (TextView) rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = (TextView) rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_type;
      TextView tvCommentType = (TextView) rootView.findViewById(id);
      if (tvCommentType == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views; the root must be a
      // LinearLayout for the cast to succeed.
      return new ItemDeliveryCommentsBinding((LinearLayout) rootView, llAddHeightTest, rbCommentStar,
          tvCommentContent, tvCommentDate, tvCommentName, tvCommentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
