/*
 * Gives typed access to the views of the item_unrobbed_queen layout. Both inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called on a root the caller
 * already has. bind looks up each child by id and constructs an instance only when all of them are
 * found, so the public fields are never null.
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
import com.velnora.lewaimai.deliveryman.widget.DashView;

public final class ItemUnrobbedQueenBinding implements ViewBinding {
  /**
   * This holds the view passed to bind, which has to be a LinearLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRobOrder;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final DashView tv1;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvQueenAddress;

  @NonNull
  public final TextView tvQueenDistance;

  @NonNull
  public final TextView tvServeTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvType;

  /**
   * Being private, the constructor can only be reached through bind, after every view has been
   * found.
   */
  private ItemUnrobbedQueenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRobOrder,
      @NonNull LinearLayout ll1, @NonNull DashView tv1, @NonNull TextView tvInitTime,
      @NonNull TextView tvNote, @NonNull TextView tvOrderNo, @NonNull TextView tvQueenAddress,
      @NonNull TextView tvQueenDistance, @NonNull TextView tvServeTime, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnRobOrder = btnRobOrder;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tvInitTime = tvInitTime;
    this.tvNote = tvNote;
    this.tvOrderNo = tvOrderNo;
    this.tvQueenAddress = tvQueenAddress;
    this.tvQueenDistance = tvQueenDistance;
    this.tvServeTime = tvServeTime;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalTime = tvTotalTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnrobbedQueenBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labeled block with id set to the lookup that failed, and the code
    // below the block turns that id into the error. Lookups run in declaration order, so with
    // tv_note and tv_serve_time both missing, tv_note is the one reported.
    missingId: {
      id = R.id.btn_rob_order;
      // The generic findViewById casts its result to the local's type, so a view with this id that
      // is not a TextView fails with ClassCastException rather than being skipped.
      TextView btnRobOrder = rootView.findViewById(id);
      if (btnRobOrder == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      DashView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_queen_address;
      TextView tvQueenAddress = rootView.findViewById(id);
      if (tvQueenAddress == null) {
        break missingId;
      }

      id = R.id.tv_queen_distance;
      TextView tvQueenDistance = rootView.findViewById(id);
      if (tvQueenDistance == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView tvServeTime = rootView.findViewById(id);
      if (tvServeTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This line runs only when all twelve views exist. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new ItemUnrobbedQueenBinding((LinearLayout) rootView, btnRobOrder, ll1, tv1, tvInitTime,
          tvNote, tvOrderNo, tvQueenAddress, tvQueenDistance, tvServeTime, tvTotalFee, tvTotalTime,
          tvType);
    }
    // The resource name is the full package:type/entry string for id, which is clearer in the
    // message than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUnrobbedQueenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is never attached and its own XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnrobbedQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent is given only so the root gets matching
    // layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.item_unrobbed_queen, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
