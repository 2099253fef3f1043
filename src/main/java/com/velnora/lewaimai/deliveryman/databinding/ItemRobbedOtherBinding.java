/*
 * Holds typed references to the views of the item_robbed_other layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing view to bind, and both paths end in bind. bind looks up eleven child views by ID and
 * passes them to the private constructor. If any child is absent, bind throws before an instance
 * exists, so every public field of a returned binding is non-null. The fields never change after
 * construction.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.DashView;

public final class ItemRobbedOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashView dashLine;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that bind, which has already null-checked each view, is the only way to build an
   * instance; note that the parameter dashline is stored in the field dashLine.
   */
  private ItemRobbedOtherBinding(@NonNull LinearLayout rootView, @NonNull DashView dashline,
      @NonNull ImageView ivType, @NonNull LinearLayout llBtn, @NonNull LinearLayout llSelection,
      @NonNull LinearLayout llSpecial, @NonNull TextView tvBuyAddress, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvStatus, @NonNull TextView tvTotalFee,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dashLine = dashline;
    this.ivType = ivType;
    this.llBtn = llBtn;
    this.llSelection = llSelection;
    this.llSpecial = llSpecial;
    this.tvBuyAddress = tvBuyAddress;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTotalFee = tvTotalFee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was passed to bind, so adding it to a container places the whole
    // item on screen.
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view tree is built without a parent and left
   * detached, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemRobbedOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobbedOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout parameters
    // for the root while leaving the attach step to the check below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_robbed_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobbedOtherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block knows which view was absent. The lookups run in ID name order, so if
    // both iv_type and tv_name are absent, iv_type is the one reported.
    missingId: {
      id = R.id.dashline;
      DashView dashline = rootView.findViewById(id);
      if (dashline == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = rootView.findViewById(id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = rootView.findViewById(id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout, even when every child is present.
      return new ItemRobbedOtherBinding((LinearLayout) rootView, dashline, ivType, llBtn,
          llSelection, llSpecial, tvBuyAddress, tvName, tvOrderNo, tvStatus, tvTotalFee, tvType);
    }
    // Turns the numeric ID into its full resource name; for an absent tv_status the message ends
    // with the package-qualified name of the id/tv_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
