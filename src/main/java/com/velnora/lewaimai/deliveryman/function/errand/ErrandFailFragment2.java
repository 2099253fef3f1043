/*
 * Uses the same paging and handler scheme as ErrandFailFragment, but sends an ErrandOrderRequest
 * to LewaimaiApi.ERRANDORDER_URL with a fixed "4" argument and shows rows through
 * OrderFailedAdapter. Tapping a row opens a detail screen chosen by the order's category_type. It
 * refreshes every time it becomes visible, and createContentView also tries the first automatic
 * load once the view is ready.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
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
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ErrandFailFragment2 extends BaseFragment {

	private View rootView;

	private PullToRefreshListView listView;

	private String password;

	private int page = 1;
	private final static int MARK_REFRESH = 0x0000;
	private final static int MARK_LOAD_MORE = 0x0001;
	/**
	 * Static, so all instances share it; tells the handler whether to replace rows (MARK_REFRESH)
	 * or append them.
	 */
	private static int loadMode;
	private final static int REQUEST_MARK = 3;
	private String username;
	private SharedPreferences prefs;
	private ArrayList<UntreatedInfo> orders = new ArrayList<>();
	private OrderFailedAdapter adapter;
	private Date lastDate;
	private boolean firstLoad = true;
	private int minOrderId;
	private boolean initialized = false;

	/**
	 * Calls refresh only while the fragment is visible, after the view is built and before any
	 * request has been sent.
	 */
	private void refreshIfVisible() {
		if (getUserVisibleHint() && initialized && firstLoad) {
			refresh();
		}
	}

	/**
	 * Re-reads credentials only when no password is held; missing keys give null.
	 */
	private void loadCredentials() {
		if (TextUtils.isEmpty(password)) {
			prefs = BaseApplication.getPreferences();
			username = prefs.getString("username", null);
			password = prefs.getString("password", null);
		}
	}

	private Handler handler = new BaseHandler(activity) {

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			Gson gson = new Gson();
			if (mark == REQUEST_MARK) {
				// 下拉刷新时先清空旧数据
				if (loadMode == MARK_REFRESH) {
					orders.clear();
				}
				ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
				// An empty page leaves page unchanged, so the next pull-up asks for it again; 8
				// rows after a refresh move page from 1 to 2.
				if (response.data.rows.size() > 0) {
					page++;
				}
				orders.addAll(response.data.rows);
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}

		@Override
		public void onRequestError(Message message) {

		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {

		}

		@Override
		public void onRequestComplete(Message msg) {
			super.onRequestComplete(msg);
			// Either mode ends the pull indicator once the request finishes.
			switch (loadMode) {
				case MARK_REFRESH:
					listView.onRefreshComplete();
					break;
				case MARK_LOAD_MORE:
					listView.onRefreshComplete();
					break;
			}

		}

		@Override
		public void requstJsonError(Message msg, Exception e) {
			// Reports the parse failure to Bugly with the url, raw content and username; failures
			// while reporting are ignored.
			try {
				Bundle bundle = msg.getData();
				CrashReport.putUserData(activity, "location",
					"网络请求错误SUCESS,BASEHANDLER");
				CrashReport.putUserData(activity, "url", bundle.getString("url"));
				CrashReport.putUserData(activity, "content", msg.obj + "");
				CrashReport.putUserData(
					activity,
					"username",
					BaseApplication.getPreferences().getString("username",
						""));
				CrashReport.postCatchedException(e);
			} catch (Exception exception) {
			}
		}
	};

	public void requestPage(String page, String urlType) {

		try {
			// After this, refreshIfVisible no longer fires, but setUserVisibleHint still calls
			// refresh directly.
			if (firstLoad) {
				firstLoad = false;
			}
			loadCredentials();
			// "4" is passed unchanged along with the page, and urlType is both a request field and
			// the endpoint.
			SendRequestToServicer.sendRequest(ErrandOrderRequest.errandOrderRequest(username, password,
				urlType, "4", page), urlType, handler, REQUEST_MARK, activity);
		} catch (Exception e2) {
		}

	}

	public void loadMore() {
		loadMode = MARK_LOAD_MORE;
		requestPage(page + "", LewaimaiApi.ERRANDORDER_URL);
	}

	/**
	 * Does nothing until createContentView has built the list. Otherwise it restarts at page 1,
	 * and the reply replaces the old rows.
	 */
	public void refresh() {
		try {
			if (!initialized) {
				return;
			}
			page = 1;
			loadMode = MARK_REFRESH;
			requestPage("1", LewaimaiApi.ERRANDORDER_URL);
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
	}

	@Override
	public View createContentView() {
		// Built once; later calls reuse the cached view and its listeners.
		if (rootView == null) {
			rootView = View.inflate(activity, R.layout.xlistview, null);

			listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
			adapter = new OrderFailedAdapter(orders, activity);
			listView.setAdapter(adapter);
			// 初始状态是可以下拉和上拉的
			listView.setMode(Mode.BOTH);

			ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel("上拉加载...");// 刚上拉时显示的提示
			endLabels.setRefreshingLabel("正在加载...");// 加载时
			endLabels.setReleaseLabel("松开加载更多...");// 上拉达到一定距离时显示的提示

			ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel("下拉刷新...");// 刚下拉时显示的提示
			startLabels.setRefreshingLabel("正在刷新...");// 刷新时
			startLabels.setReleaseLabel("松开刷新...");// 下拉达到一定距离时显示的提示

			listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					refresh();
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					loadMore();
				}
			});
			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					try {
						// Each row sits one position after its orders index, so pos 1 is
						// orders.get(0) and pos 0 is skipped.
						if (pos > 0 && pos <= orders.size()) {
							ErrandListResponse.UntreatedInfo item = orders.get(pos - 1);
							Intent intent;
							// category_type "1" opens BuyErrandOrderDetailActivity; "2", "3" and
							// "6" open SongErrandOrderDetailActivity; "4" opens
							// QueenErrandOrderDetailActivity; "5" or any other value opens
							// DefineErrandOrderDetailActivity. A null value makes the string
							// switch throw, and the catch swallows it, so nothing opens.
							switch (item.category_type) {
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
							intent.putExtra("errand_order_id", item.errand_order_id);
							activity.startActivity(intent);
						}
					} catch (Exception e) {
					}
				}
			});
			initialized = true;
		}
		// Runs on every call, so the first load starts here if the fragment is already visible
		// when its view is requested.
		refreshIfVisible();
		return rootView;
	}

	@Override
	public void onResume() {
		// Resuming triggers no refresh here; loading is driven by createContentView and
		// setUserVisibleHint.
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Every switch to visible reloads page 1, not just the first one; refresh returns early
		// while the view does not exist yet.
		if (isVisibleToUser) {
			refresh();
		}
	}
}
