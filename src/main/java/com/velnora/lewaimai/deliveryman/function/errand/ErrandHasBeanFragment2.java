/*
 * Shows a pull-to-refresh list of errand orders from LewaimaiApi.ERRANDORDER_URL, requested with
 * the stored credentials and a "2" argument, and lets the adapter report a pick-up or a completed
 * delivery. A refresh asks for page 1 and replaces the rows, and loadMore asks for pageIndex and
 * appends; both send through requestPage with REQUEST_LIST_MARK. onPickUp and onConfirmSuccess are
 * reached through the OnOrderListener registered on OrderRobbedAdapter. Each shows a LoadingDialog
 * and sends the order id; every handler callback closes that dialog, and a success for either
 * action triggers a refresh. Tapping a row opens a detail screen chosen by the order's
 * category_type.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse.UntreatedInfo;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderIdRequest;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ErrandHasBeanFragment2 extends BaseFragment implements OnOrderListener{

	private View contentView;
	private PullToRefreshListView listView;
	/**
	 * Shared with OrderRobbedAdapter and changed only in place, by clear and addAll in
	 * requestSuccess.
	 */
	private ArrayList<UntreatedInfo> orders = new ArrayList<UntreatedInfo>();
	private String username;
	private String password;
	private SharedPreferences prefs;
	private int lastOrderId;
	private OrderRobbedAdapter adapter;
	private Date lastUpdated;
	private int pageIndex = 1;
	private boolean firstLoad = true;
	private boolean loaded = false;
	private static final int MODE_REFRESH = 0;
	private static final int MODE_LOAD_MORE = 1;
	/**
	 * Static, so one value is shared by every instance of this class; it tells requestSuccess
	 * whether a list reply replaces or extends the rows.
	 */
	private static int requestMode;
	private static final int REQUEST_LIST_MARK = 3;
	/**
	 * Marks for the two order actions; a successful reply to either one only triggers a refresh.
	 */
	private static final int REQUEST_SEND_SUCCESS_MARK = 4;
	private static final int REQUEST_PICK_GOODS_MARK = 5;
	//声明progress
	private LoadingDialog loadingDialog;
	/**
	 * Routes replies by mark: list pages fill orders, and the pick-up and delivery-confirm replies
	 * reload the list.
	 */
	private Handler handler = new BaseHandler(activity) {
		@Override
		public void onRequestComplete(Message msg) {
			super.onRequestComplete(msg);
			// Every outcome closes the blocking dialog that onPickUp or onConfirmSuccess opened. For list
			// requests the dialog is usually null or already closed.
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			switch (requestMode) {
			case MODE_REFRESH:
				listView.onRefreshComplete();
				break;
			case MODE_LOAD_MORE:
				listView.onRefreshComplete();
				break;
			}
		}

		@Override
		public void onRequestError(Message msg) {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			Gson gson = new Gson();
			switch (mark) {
			case REQUEST_LIST_MARK:
				// A refresh replaces the rows, while a load-more appends to them.
				if (requestMode == MODE_REFRESH) {
					orders.clear();
				}
				ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
				// Example: page 1 returns 8 rows, so pageIndex becomes 2 and the next pull up asks
				// for page 2. An empty page leaves pageIndex unchanged, so the same page is asked
				// for again.
				if (response.data.rows.size() > 0) {
					pageIndex++;
				}
				orders.addAll(response.data.rows);
				adapter.notifyDataSetChanged();
				break;
			// After a delivery is confirmed or goods are picked up, the list is reloaded from page
			// 1 so the order's new state shows.
			case REQUEST_SEND_SUCCESS_MARK :
				refresh();
				break;
			case REQUEST_PICK_GOODS_MARK :
				refresh();
				break;

			}
		}

		@Override
		public void requstJsonError(Message msg, Exception e) {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			// Attaches the request URL, the raw reply and the user name to a Bugly crash report
			// before posting the exception; any error while building the report is dropped.
			try {
				Bundle bundle = msg.getData();
				CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
				CrashReport.putUserData(activity, "url", bundle.getString("url"));
				CrashReport.putUserData(activity, "content", msg.obj + "");
				CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
				CrashReport.postCatchedException(e);
			} catch (Exception e2) {
			}

		}
	};

	/**
	 * Re-reads the saved credentials only when the password is empty, so values already loaded by
	 * initViews are kept; missing keys give null here.
	 */
	private void loadCredentials() {
		if (TextUtils.isEmpty(password)) {
			prefs = BaseApplication.getPreferences();
			username = prefs.getString("username", null);
			password = prefs.getString("password", null);
		}
	}

	/**
	 * Refreshes only once, when the fragment is visible and its views exist; createContentView
	 * calls it, while onResume does not.
	 */
	private void loadIfVisible() {
		if (getUserVisibleHint() && loaded && firstLoad) {
			refresh();
		}
	}

	/**
	 * Clearing firstLoad here stops later loadIfVisible calls from refreshing again. Exceptions
	 * while building or sending are swallowed.
	 */
	public void requestPage(String page, final String url) {
		try {
			if (firstLoad) {
				firstLoad = false;
			}
			loadCredentials();
			// The page number changes between requests, but the "2" argument is passed unchanged
			// on every call.
			SendRequestToServicer.sendRequest(ErrandOrderRequest.errandOrderRequest(username, password, url, "2", page), url, handler, REQUEST_LIST_MARK, activity);
		} catch (Exception e) {
		}
	}

	/**
	 * requestMode must be set before sending, because the handler reads it when the reply arrives.
	 */
	public void loadMore() {
		requestMode = MODE_LOAD_MORE;
		requestPage(pageIndex + "", LewaimaiApi.ERRANDORDER_URL);
	}

	/**
	 * Does nothing until createContentView has set loaded, because the handler's callbacks touch
	 * listView and adapter.
	 */
	public void refresh() {
		try {
			if (loaded) {
				pageIndex = 1;
				requestMode = MODE_REFRESH;
				requestPage("1", LewaimaiApi.ERRANDORDER_URL);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 接口回调
	 */
	@Override 
	public void onPickUp(UntreatedInfo orderinfo) {
		// Opens a new blocking dialog, then sends the order id to PICKGOODS_URL with
		// REQUEST_PICK_GOODS_MARK; the handler closes the dialog on any outcome. Uses the
		// credential fields as they stand, without calling loadCredentials.
		try {
			loadingDialog = new LoadingDialog(activity, "");
			loadingDialog.show();
			String username = ErrandHasBeanFragment2.this.username;
			String password = ErrandHasBeanFragment2.this.password;
			String PICKGOODS_URL = LewaimaiApi.PICKGOODS_URL;
			String errandOrderId = orderinfo.errand_order_id;
			SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, PICKGOODS_URL, errandOrderId), PICKGOODS_URL, handler, REQUEST_PICK_GOODS_MARK, activity);

		} catch (Exception e) {
		}
	}

	/**
	 * Posts to SEND_ERRAND_SUCCESS_URL. A successful reply triggers a refresh.
	 */
	@Override
	public void onConfirmSuccess(UntreatedInfo orderinfo) {
		// The dialog opened here is closed by whichever handler callback the reply reaches; the
		// credential fields are used as they stand.
		try {
			loadingDialog = new LoadingDialog(activity, "");
			loadingDialog.show();
			String username = ErrandHasBeanFragment2.this.username;
			String password = ErrandHasBeanFragment2.this.password;
			String url = LewaimaiApi.SEND_ERRAND_SUCCESS_URL;
			String errand_order_id = orderinfo.errand_order_id;
			SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, errand_order_id), url, handler, REQUEST_SEND_SUCCESS_MARK, activity);


		} catch (Exception e) {
		}
	}


	@Override
	public void initViews() {
		super.initViews();
		// Reads the credentials with empty-string defaults; loadCredentials reads them again later
		// if the password is still empty.
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");

	}

	@Override
	public View createContentView() {
		if (contentView == null) {
			contentView = View.inflate(activity, R.layout.xlistview, null);
			listView = (PullToRefreshListView) contentView.findViewById(R.id.mylistview);

			// The adapter gets this fragment as its OnOrderListener, which is how onPickUp and
			// onConfirmSuccess are reached.
			adapter = new OrderRobbedAdapter(orders,activity);
			//点击图片监听
			adapter.setOnOrderListener(ErrandHasBeanFragment2.this);

			listView.setAdapter(adapter);

			listView.setMode(PullToRefreshBase.Mode.BOTH);
			listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
			listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
			listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

			listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
			listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
			listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
			listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					refresh();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					loadMore();
				}
			});

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					try {
						// Positions are offset by one, so position 1 is orders[0]; position 0 and
						// any position past the list are ignored.
						if (position > 0 && position <= orders.size()) {
							final ErrandListResponse.UntreatedInfo orderinfo = orders.get(position - 1);
							Intent intent ;
							String category_type = orderinfo.category_type;

							// Types "1" open the buy screen, "2", "3" and "6" open the send
							// screen, "4" opens the queue screen, and "5" or any other value opens
							// the define screen. A null type throws inside the switch, and the
							// catch drops the click.
							switch (category_type){
							case "1":
								intent = new Intent(activity, BuyErrandOrderDetailActivity.class);
								break;
							case "2":
								intent = new Intent(activity, SongErrandOrderDetailActivity.class);
								break;
							case "3":
								intent = new Intent(activity, SongErrandOrderDetailActivity.class);
								break;
							case "4":
								intent = new Intent(activity, QueenErrandOrderDetailActivity.class);
								break;
							case "5":
								intent = new Intent(activity, DefineErrandOrderDetailActivity.class);
								break;
							case "6":
								intent = new Intent(activity, SongErrandOrderDetailActivity.class);
								break;
							default:
								intent = new Intent(activity, DefineErrandOrderDetailActivity.class);
								break;
							}
							intent.putExtra("errand_order_id", orderinfo.errand_order_id);
							activity.startActivity(intent);
						}
					} catch (Exception e) {
					}
				}

			});

			// Marks the views as ready; refresh and loadIfVisible both check this.
			loaded = true;
		}
		// Runs on every call, including calls that return the cached view; firstLoad still limits
		// it to one automatic refresh.
		loadIfVisible();

		return contentView;
	}


	@Override
	public void onResume() {
		// Loading is not started here; createContentView and setUserVisibleHint start it instead.
		super.onResume();
	}



	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Refreshes every time the fragment becomes visible, not just the first time; before the
		// views exist, refresh does nothing because loaded is still false.
		if (isVisibleToUser) {
			refresh();
		}
	}
}
