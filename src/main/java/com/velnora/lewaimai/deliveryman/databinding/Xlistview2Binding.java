/*
 * Binds the xlistview2 layout: a LinearLayout root holding an input field, a close image, two
 * pull-to-refresh views (a grid and a list), and many LinearLayout, RelativeLayout and TextView
 * children, thirty views in all. inflate builds the tree and passes its root to bind. bind looks
 * up each child by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that ID. On success every field is non-null, so callers can use
 * any view without checks.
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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public final class Xlistview2Binding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; unlike the fields below, it is not found by
   * ID.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as EditText, so the element with ID et_no must be an EditText or a subclass, or the cast
   * in bind throws.
   */
  @NonNull
  public final EditText etNo;

  /**
   * The only ImageView in the binding; bind looks it up second, right after et_no.
   */
  @NonNull
  public final ImageView ivCloseSearchInfo;

  /**
   * Together with rlInfo, one of thirteen LinearLayout fields; each is checked separately in bind,
   * so any single missing one fails the whole binding.
   */
  @NonNull
  public final LinearLayout llBuilding;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llGoBuy;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final LinearLayout llNewSearch;

  @NonNull
  public final LinearLayout llNotWork;

  @NonNull
  public final LinearLayout llQunzu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchMore;

  @NonNull
  public final LinearLayout llSearchNormal;

  /**
   * Typed as the pull-to-refresh library's wrapper view. The layout must declare this exact class,
   * or a subclass, at mygridview, since bind casts without checking.
   */
  @NonNull
  public final PullToRefreshGridView myGridView;

  /**
   * Like myGridView, this is the library's wrapper type, so the mylistview element must declare
   * PullToRefreshListView.
   */
  @NonNull
  public final PullToRefreshListView myListView;

  /**
   * Typed LinearLayout, while rlTuancan is a RelativeLayout; the rl_info element must really be a
   * LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlInfo;

  /**
   * The only RelativeLayout child in the binding.
   */
  @NonNull
  public final RelativeLayout rlTuancan;

  /**
   * First of twelve TextView fields; bind checks them in the same order as their declarations
   * here.
   */
  @NonNull
  public final TextView tvAllSend;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFloorType;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvListType;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLouClassifyType;

  @NonNull
  public final TextView tvLouType;

  @NonNull
  public final TextView tvQunzu;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchInfoD;

  /**
   * Private, so every instance comes from bind with all thirty views already found; parameters
   * follow the field declaration order.
   */
  private Xlistview2Binding(@NonNull LinearLayout rootView, @NonNull EditText etNo,
      @NonNull ImageView ivCloseSearchInfo, @NonNull LinearLayout llBuilding,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llChooseType,
      @NonNull LinearLayout llFloor, @NonNull LinearLayout llGoBuy, @NonNull LinearLayout llLoadMore,
      @NonNull LinearLayout llNewSearch, @NonNull LinearLayout llNotWork,
      @NonNull LinearLayout llQunzu, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchMore, @NonNull LinearLayout llSearchNormal,
      @NonNull PullToRefreshGridView myGridView, @NonNull PullToRefreshListView myListView,
      @NonNull LinearLayout rlInfo, @NonNull RelativeLayout rlTuancan, @NonNull TextView tvAllSend,
      @NonNull TextView tvBuilding, @NonNull TextView tvFloor, @NonNull TextView tvFloorType,
      @NonNull TextView tvGoBuy, @NonNull TextView tvListType, @NonNull TextView tvLoad,
      @NonNull TextView tvLouClassifyType, @NonNull TextView tvLouType, @NonNull TextView tvQunzu,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchInfoD) {
    this.root = rootView;
    this.etNo = etNo;
    this.ivCloseSearchInfo = ivCloseSearchInfo;
    this.llBuilding = llBuilding;
    this.llChoose = llChoose;
    this.llChooseType = llChooseType;
    this.llFloor = llFloor;
    this.llGoBuy = llGoBuy;
    this.llLoadMore = llLoadMore;
    this.llNewSearch = llNewSearch;
    this.llNotWork = llNotWork;
    this.llQunzu = llQunzu;
    this.llSearch = llSearch;
    this.llSearchMore = llSearchMore;
    this.llSearchNormal = llSearchNormal;
    this.myGridView = myGridView;
    this.myListView = myListView;
    this.rlInfo = rlInfo;
    this.rlTuancan = rlTuancan;
    this.tvAllSend = tvAllSend;
    this.tvBuilding = tvBuilding;
    this.tvFloor = tvFloor;
    this.tvFloorType = tvFloorType;
    this.tvGoBuy = tvGoBuy;
    this.tvListType = tvListType;
    this.tvLoad = tvLoad;
    this.tvLouClassifyType = tvLouClassifyType;
    this.tvLouType = tvLouType;
    this.tvQunzu = tvQunzu;
    this.tvSearch = tvSearch;
    this.tvSearchInfoD = tvSearchInfoD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Xlistview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller attaches getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Xlistview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches afterwards, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.xlistview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout's own root, never on the parent, so lookups stay within this layout.
    return bind(root);
  }

  @NonNull
  public static Xlistview2Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID that was missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing; for example, with
      // et_no and tv_load both absent, the message names et_no.
      id = R.id.et_no;
      EditText etNo = (EditText) rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.iv_close_search_info;
      ImageView ivCloseSearchInfo = (ImageView) rootView.findViewById(id);
      if (ivCloseSearchInfo == null) {
        break missingId;
      }

      id = R.id.ll_building;
      LinearLayout llBuilding = (LinearLayout) rootView.findViewById(id);
      if (llBuilding == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = (LinearLayout) rootView.findViewById(id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_choose_type;
      LinearLayout llChooseType = (LinearLayout) rootView.findViewById(id);
      if (llChooseType == null) {
        break missingId;
      }

      id = R.id.ll_floor;
      LinearLayout llFloor = (LinearLayout) rootView.findViewById(id);
      if (llFloor == null) {
        break missingId;
      }

      id = R.id.ll_go_buy;
      LinearLayout llGoBuy = (LinearLayout) rootView.findViewById(id);
      if (llGoBuy == null) {
        break missingId;
      }

      id = R.id.ll_load_more;
      LinearLayout llLoadMore = (LinearLayout) rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.ll_new_search;
      LinearLayout llNewSearch = (LinearLayout) rootView.findViewById(id);
      if (llNewSearch == null) {
        break missingId;
      }

      id = R.id.ll_not_work;
      LinearLayout llNotWork = (LinearLayout) rootView.findViewById(id);
      if (llNotWork == null) {
        break missingId;
      }

      id = R.id.ll_qunzu;
      LinearLayout llQunzu = (LinearLayout) rootView.findViewById(id);
      if (llQunzu == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_more;
      LinearLayout llSearchMore = (LinearLayout) rootView.findViewById(id);
      if (llSearchMore == null) {
        break missingId;
      }

      id = R.id.ll_search_normal;
      LinearLayout llSearchNormal = (LinearLayout) rootView.findViewById(id);
      if (llSearchNormal == null) {
        break missingId;
      }

      // The resource IDs mygridview and mylistview are lowercase while the fields are camelCase;
      // the lookups use the resource names as declared.
      id = R.id.mygridview;
      PullToRefreshGridView myGridView = (PullToRefreshGridView) rootView.findViewById(id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.mylistview;
      // A wrong element type at mylistview surfaces as ClassCastException here, not as the
      // missing-ID exception.
      PullToRefreshListView myListView = (PullToRefreshListView) rootView.findViewById(id);
      if (myListView == null) {
        break missingId;
      }

      id = R.id.rl_info;
      // A missing rl_info is reported as rl_info, even though the field is named rlInfo.
      LinearLayout rlInfo = (LinearLayout) rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_tuancan;
      // A different element type at rl_tuancan fails at this cast instead of falling through to
      // the missing-ID path.
      RelativeLayout rlTuancan = (RelativeLayout) rootView.findViewById(id);
      if (rlTuancan == null) {
        break missingId;
      }

      id = R.id.tv_all_send;
      TextView tvAllSend = (TextView) rootView.findViewById(id);
      if (tvAllSend == null) {
        break missingId;
      }

      id = R.id.tv_building;
      TextView tvBuilding = (TextView) rootView.findViewById(id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = (TextView) rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_type;
      TextView tvFloorType = (TextView) rootView.findViewById(id);
      if (tvFloorType == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = (TextView) rootView.findViewById(id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_list_type;
      TextView tvListType = (TextView) rootView.findViewById(id);
      if (tvListType == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = (TextView) rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_lou_classify_type;
      TextView tvLouClassifyType = (TextView) rootView.findViewById(id);
      if (tvLouClassifyType == null) {
        break missingId;
      }

      id = R.id.tv_lou_type;
      TextView tvLouType = (TextView) rootView.findViewById(id);
      if (tvLouType == null) {
        break missingId;
      }

      id = R.id.tv_qunzu;
      TextView tvQunzu = (TextView) rootView.findViewById(id);
      if (tvQunzu == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_info_d;
      // Last lookup; reaching the return below means all thirty IDs were found.
      TextView tvSearchInfoD = (TextView) rootView.findViewById(id);
      if (tvSearchInfoD == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type, such as two TextViews, would still compile but bind the wrong widgets.
      return new Xlistview2Binding((LinearLayout) rootView, etNo, ivCloseSearchInfo, llBuilding,
          llChoose, llChooseType, llFloor, llGoBuy, llLoadMore, llNewSearch, llNotWork, llQunzu,
          llSearch, llSearchMore, llSearchNormal, myGridView, myListView, rlInfo, rlTuancan,
          tvAllSend, tvBuilding, tvFloor, tvFloorType, tvGoBuy, tvListType, tvLoad,
          tvLouClassifyType, tvLouType, tvQunzu, tvSearch, tvSearchInfoD);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
