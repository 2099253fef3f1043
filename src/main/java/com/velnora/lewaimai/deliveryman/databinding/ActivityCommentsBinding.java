/*
 * Binds the views of the activity_comments layout to typed fields so callers reach them without
 * repeated lookups. A caller gets an instance either through inflate, which builds the view tree
 * and then delegates to bind, or through bind on a tree that already exists. bind searches the
 * tree for eight ids and throws NullPointerException naming the first one absent, so a returned
 * instance has every field set. getRoot hands back the top-level LinearLayout that the layout must
 * have for the cast in bind to succeed.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.RatingBar;
import com.velnora.lewaimai.deliveryman.utils.XListView.XListView;

public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvDeliveryComments;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XListView xlvContent;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivityCommentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull RatingBar rbCommentStar,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvDeliveryComments,
      @NonNull TextView tvTitle, @NonNull XListView xlvContent) {
    this.rootView = rootView;
    this.img = img;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rbCommentStar = rbCommentStar;
    this.rlBack = rlBack;
    this.tvDeliveryComments = tvDeliveryComments;
    this.tvTitle = tvTitle;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and the
    // view stays detached, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false builds the root's layout parameters for that
    // parent without adding it yet; a true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both img and
      // tv_title absent, only img is named.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
      RatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_delivery_comments;
      TextView tvDeliveryComments = rootView.findViewById(id);
      if (tvDeliveryComments == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      XListView xlvContent = rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      // The cast holds only when rootView is a LinearLayout; any other root type fails with
      // ClassCastException after all lookups pass.
      return new ActivityCommentsBinding((LinearLayout) rootView, img, ivBack, llRoot, rbCommentStar,
          rlBack, tvDeliveryComments, tvTitle, xlvContent);
    }
    // Reached only through a break, so id still holds the failing lookup; for a missing tv_title
    // the message ends with id/tv_title, since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
