/*
 * Gives typed access to the views of the activity_order_detail_errand layout, so callers don't
 * have to look each one up. An instance comes from one of two inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on a view tree that is already
 * inflated. bind resolves each view by ID in a fixed order and throws at the first one it cannot
 * find. If all are found, it passes them to the private constructor, which stores them in final
 * fields. Once built, the binding does not change, and getRoot returns the root it was built from.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

/**
 * Instances can only be created through bind, because the constructor is private. Every field is
 * final and assigned once, so a binding stays attached to the single view tree it was created for.
 */
public final class ActivityOrderDetailErrandBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to LinearLayout. It is kept private and exposed
   * only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind has already checked each public view field for null before construction, so callers can
   * use them without null checks. Each declared widget type must match the element in the layout:
   * the value from findViewById is cast on assignment in bind, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final GridView beizhuImage;

  @NonNull
  public final Button btnFaild;

  @NonNull
  public final Button btnSuccesed;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView eCustomerAddress;

  @NonNull
  public final TextView eCustomerName;

  @NonNull
  public final TextView eCustomerPhone;

  @NonNull
  public final TextView eShipmentStatus;

  @NonNull
  public final TextView eTvTime;

  @NonNull
  public final TextView idShipmentMoney;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddFree;

  @NonNull
  public final LinearLayout llAddPriceChange;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llGoodsPic;

  @NonNull
  public final LinearLayout llPriceChange;

  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final LinearLayout trTotal;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Copies each argument into its field and does no checks of its own. It relies on bind having
   * rejected every missing view before calling it.
   */
  private ActivityOrderDetailErrandBinding(@NonNull LinearLayout rootView,
      @NonNull GridView beizhuImage, @NonNull Button btnFaild, @NonNull Button btnSuccesed,
      @NonNull LinearLayout button, @NonNull ImageView callPhone,
      @NonNull TextView eCustomerAddress, @NonNull TextView eCustomerName,
      @NonNull TextView eCustomerPhone, @NonNull TextView eShipmentStatus,
      @NonNull TextView eTvTime, @NonNull TextView idShipmentMoney, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAddFree, @NonNull LinearLayout llAddPriceChange,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llGoodsPic, @NonNull LinearLayout llPriceChange,
      @NonNull ImageView orderRoute, @NonNull RelativeLayout rlBack,
      @NonNull LinearLayout trTotal, @NonNull TextView tvCharge, @NonNull TextView tvFree,
      @NonNull TextView tvNote, @NonNull TextView tvOrderNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalprice) {
    this.rootView = rootView;
    this.beizhuImage = beizhuImage;
    this.btnFaild = btnFaild;
    this.btnSuccesed = btnSuccesed;
    this.button = button;
    this.callPhone = callPhone;
    this.eCustomerAddress = eCustomerAddress;
    this.eCustomerName = eCustomerName;
    this.eCustomerPhone = eCustomerPhone;
    this.eShipmentStatus = eShipmentStatus;
    this.eTvTime = eTvTime;
    this.idShipmentMoney = idShipmentMoney;
    this.ivBack = ivBack;
    this.llAddFree = llAddFree;
    this.llAddPriceChange = llAddPriceChange;
    this.llContent2 = llContent2;
    this.llFree = llFree;
    this.llGoodsPic = llGoodsPic;
    this.llPriceChange = llPriceChange;
    this.orderRoute = orderRoute;
    this.rlBack = rlBack;
    this.trTotal = trTotal;
    this.tvCharge = tvCharge;
    this.tvFree = tvFree;
    this.tvNote = tvNote;
    this.tvOrderNum = tvOrderNum;
    this.tvTitle = tvTitle;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received; it does not inflate again.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailErrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container. The view comes back detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. This way the parent is
    // still used to build layout parameters, and inflate returns the layout's own root instead of
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_order_detail_errand, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the attach step. If a view is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailErrandBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. At that point id still holds the ID of the view that was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest in the
      // sequence is reported. findViewById called on the root matches the root itself or any of
      // its descendants, not only direct children.
      id = R.id.beizhu_image;
      GridView beizhuImage = rootView.findViewById(id);
      if (beizhuImage == null) {
        break missingId;
      }

      id = R.id.btn_faild;
      Button btnFaild = rootView.findViewById(id);
      if (btnFaild == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button btnSuccesed = rootView.findViewById(id);
      if (btnSuccesed == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.e_customer_address;
      TextView eCustomerAddress = rootView.findViewById(id);
      if (eCustomerAddress == null) {
        break missingId;
      }

      id = R.id.e_customer_name;
      TextView eCustomerName = rootView.findViewById(id);
      if (eCustomerName == null) {
        break missingId;
      }

      id = R.id.e_customer_phone;
      TextView eCustomerPhone = rootView.findViewById(id);
      if (eCustomerPhone == null) {
        break missingId;
      }

      id = R.id.e_shipment_status;
      TextView eShipmentStatus = rootView.findViewById(id);
      if (eShipmentStatus == null) {
        break missingId;
      }

      id = R.id.e_tv_time;
      TextView eTvTime = rootView.findViewById(id);
      if (eTvTime == null) {
        break missingId;
      }

      id = R.id.id_shipment_money;
      TextView idShipmentMoney = rootView.findViewById(id);
      if (idShipmentMoney == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_free;
      LinearLayout llAddFree = rootView.findViewById(id);
      if (llAddFree == null) {
        break missingId;
      }

      id = R.id.ll_add_price_change;
      LinearLayout llAddPriceChange = rootView.findViewById(id);
      if (llAddPriceChange == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = rootView.findViewById(id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_goods_pic;
      LinearLayout llGoodsPic = rootView.findViewById(id);
      if (llGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_price_change;
      LinearLayout llPriceChange = rootView.findViewById(id);
      if (llPriceChange == null) {
        break missingId;
      }

      id = R.id.order_route;
      ImageView orderRoute = rootView.findViewById(id);
      if (orderRoute == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tr_total;
      LinearLayout trTotal = rootView.findViewById(id);
      if (trTotal == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalprice;
      TextView tvTotalprice = rootView.findViewById(id);
      if (tvTotalprice == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded. The root must still be a
      // LinearLayout: otherwise this cast throws ClassCastException, even though all the child
      // views were found.
      return new ActivityOrderDetailErrandBinding((LinearLayout) rootView, beizhuImage, btnFaild,
          btnSuccesed, button, callPhone, eCustomerAddress, eCustomerName, eCustomerPhone,
          eShipmentStatus, eTvTime, idShipmentMoney, ivBack, llAddFree, llAddPriceChange,
          llContent2, llFree, llGoodsPic, llPriceChange, orderRoute, rlBack, trTotal, tvCharge,
          tvFree, tvNote, tvOrderNum, tvTitle, tvTotalprice);
    }
    // getResourceName turns the numeric ID back into package:type/entry form. For example, a
    // layout without btn_succesed produces a message ending in id/btn_succesed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches or retries the failure, so the exception reaches whoever called inflate
    // or bind, and only its message identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
