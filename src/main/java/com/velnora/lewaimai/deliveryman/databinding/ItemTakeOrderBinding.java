/*
 * Binds the item_take_order layout, a LinearLayout root with twenty-two required children, to
 * typed public fields. inflate creates the view tree and passes its root to bind. bind resolves
 * every child by id in a fixed order and constructs the binding only when all are present. The
 * first id that finds no view ends the walk with a NullPointerException carrying that id's
 * resource name. Field types follow the lookups rather than the names: btnRoute, btnRoute2 and
 * tvOrderStatus are ImageViews, and btnSurePick is a Button.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemTakeOrderBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot; cast to LinearLayout when the binding
   * is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView even though the name starts with btn; the layout's view with id btn_route
   * must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView btnRoute;

  @NonNull
  public final ImageView btnRoute2;

  /**
   * The only Button among the bound views; the lookup of btn_sure_pick assigns straight to this
   * type.
   */
  @NonNull
  public final Button btnSurePick;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryName2;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView distributionAddress;

  @NonNull
  public final TextView distributionTime;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView ivFromType;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llGrab;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView restaurantNumber;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvOrderHour;

  /**
   * An ImageView despite the tv prefix, so text setters on TextView are not available through this
   * field.
   */
  @NonNull
  public final ImageView tvOrderStatus;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Private, so the only way to build one is bind, which checks all twenty-two views for null
   * before calling it.
   */
  private ItemTakeOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRoute,
      @NonNull ImageView btnRoute2, @NonNull Button btnSurePick, @NonNull TextView categoryName,
      @NonNull TextView categoryName2, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView distributionAddress,
      @NonNull TextView distributionTime, @NonNull ImageView imgBook, @NonNull ImageView ivFromType,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llGrab, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llShop, @NonNull TextView orderNum,
      @NonNull TextView restaurantNumber, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull TextView tvOrderHour,
      @NonNull ImageView tvOrderStatus, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.btnRoute = btnRoute;
    this.btnRoute2 = btnRoute2;
    this.btnSurePick = btnSurePick;
    this.categoryName = categoryName;
    this.categoryName2 = categoryName2;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.distributionAddress = distributionAddress;
    this.distributionTime = distributionTime;
    this.imgBook = imgBook;
    this.ivFromType = ivFromType;
    this.llCustomer = llCustomer;
    this.llGrab = llGrab;
    this.llNum = llNum;
    this.llShop = llShop;
    this.orderNum = orderNum;
    this.restaurantNumber = restaurantNumber;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.tvOrderHour = tvOrderHour;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root's layout_ attributes are not generated at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and adding the view
    // manually keeps the inflated root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.item_take_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break below exits this labeled block straight to the throw. The assignment to id just
    // before each lookup is what the error message reports.
    missingId: {
      id = R.id.btn_route;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // of another class, this assignment throws ClassCastException instead of reaching the named
      // NullPointerException.
      ImageView btnRoute = rootView.findViewById(id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.btn_route2;
      ImageView btnRoute2 = rootView.findViewById(id);
      if (btnRoute2 == null) {
        break missingId;
      }

      id = R.id.btn_sure_pick;
      Button btnSurePick = rootView.findViewById(id);
      if (btnSurePick == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_name2;
      TextView categoryName2 = rootView.findViewById(id);
      if (categoryName2 == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.distribution_address;
      TextView distributionAddress = rootView.findViewById(id);
      if (distributionAddress == null) {
        break missingId;
      }

      id = R.id.distribution_time;
      TextView distributionTime = rootView.findViewById(id);
      if (distributionTime == null) {
        break missingId;
      }

      id = R.id.img_book;
      ImageView imgBook = rootView.findViewById(id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.iv_from_type;
      ImageView ivFromType = rootView.findViewById(id);
      if (ivFromType == null) {
        break missingId;
      }

      // The four LinearLayout children (ll_customer, ll_grab, ll_num, ll_shop) are required like
      // every other view. Removing one from the layout makes bind throw, even if the caller never
      // touches that field.
      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_grab;
      LinearLayout llGrab = rootView.findViewById(id);
      if (llGrab == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.restaurant_number;
      TextView restaurantNumber = rootView.findViewById(id);
      if (restaurantNumber == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_order_hour;
      TextView tvOrderHour = rootView.findViewById(id);
      if (tvOrderHour == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      // The result must be an ImageView. A TextView carrying tv_order_status in the layout would
      // fail here with ClassCastException.
      ImageView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbours
      // share a type, so a swap would still compile and silently bind the wrong views.
      return new ItemTakeOrderBinding((LinearLayout) rootView, btnRoute, btnRoute2, btnSurePick,
          categoryName, categoryName2, customerName, customerPhone, distributionAddress,
          distributionTime, imgBook, ivFromType, llCustomer, llGrab, llNum, llShop, orderNum,
          restaurantNumber, shopAddress, shopName, tvOrderHour, tvOrderStatus, tvSendTime);
    }
    // For example, if btn_route and btn_route2 are found but btn_sure_pick is not, id holds
    // R.id.btn_sure_pick, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
