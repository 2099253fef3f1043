/*
 * Shows a pull-to-refresh list of errand orders, fetched page by page from LewaimaiApi.FAIL_URL
 * with the stored login. Pulling down calls refresh(), which resets to page 1, and pulling up
 * calls loadMore(); both go through requestPage(). The handler then merges each reply into orders
 * and redraws the adapter. loadMode tells the handler whether to replace or append rows, and page
 * advances only when a reply has rows.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse.UntreatedInfo;
import com.velnora.lewaimai.deliveryman.javabean.PageRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ErrandFailFragment extends BaseFragment {

	private View rootView;

	private PullToRefreshListView listView;

	private String password;

	private int page = 1;
	private final static int MARK_REFRESH = 0x0000;
	private final static int MARK_LOAD_MORE = 0x0001;
	/**
	 * Records which kind of request is in flight, for the handler's success and completion
	 * callbacks. It is static, so all instances share one value, and it starts at 0
	 * (MARK_REFRESH).
	 */
	private static int loadMode;
	private final static int REQUEST_MARK = 3;
	private String username;
	private SharedPreferences prefs;
	private List<UntreatedInfo> orders = new ArrayList<UntreatedInfo>();
	private FailedErrandAdapter adapter;
	private Date lastDate;
	/**
	 * Stays true until the first requestPage call, and refreshIfVisible fires only while it is
	 * true, so visibility changes start at most one automatic load.
	 */
	private boolean firstLoad = true;
	private int minOrderId;
	/**
	 * Set at the end of createContentView; refresh() returns early before then, when the list and
	 * adapter do not exist yet.
	 */
	private boolean initialized = false;

	/**
	 * Reads username and password from preferences only when no password is held. Missing keys
	 * become null here, while initViews uses empty strings, which this method then treats as
	 * absent.
	 */
	private void loadCredentials() {
		if (TextUtils.isEmpty(password)) {
			prefs = BaseApplication.getPreferences();
			username = prefs.getString("username", null);
			password = prefs.getString("password", null);
		}
	}

	/**
	 * Gate for the automatic load: the fragment must be visible, the view built, and no request
	 * made yet.
	 */
	private void refreshIfVisible() {
		if (getUserVisibleHint() && initialized && firstLoad) {
			refresh();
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
				// page holds the next page to fetch. After refresh sets it to 1, a reply with 10
				// rows makes it 2, so the next loadMore asks for "2". An empty reply leaves it
				// unchanged, so the next pull-up asks for the same page again.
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
			// Both modes stop the pull indicator, whichever direction started the request.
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
			// Attaches the request url, raw reply and stored username to a Bugly crash report,
			// then posts the parse exception; any error while reporting is dropped.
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

	/**
	 * page is the page number as text, and urlType serves both as a request field and as the
	 * endpoint; any exception while building or sending the request is swallowed.
	 */
	public void requestPage(String page, String urlType) {

		try {
			// Clearing firstLoad before sending means a later onResume or visibility change no
			// longer starts a refresh.
			if (firstLoad) {
				firstLoad = false;
			}
			loadCredentials();
			SendRequestToServicer.sendRequest(PageRequest.PageRequest(username, password,urlType, page), urlType, handler, REQUEST_MARK,
				activity);
		} catch (Exception e2) {
		}

	}

	/**
	 * Asks for the page after the last non-empty one and keeps the existing rows, because loadMode
	 * is not MARK_REFRESH.
	 */
	public void loadMore() {
		loadMode = MARK_LOAD_MORE;
		requestPage(page + "", LewaimaiApi.FAIL_URL);
	}

	public void refresh() {
		try {
			if(!initialized){
				return;
			}
			// Restarts paging at 1. Old rows are cleared only when the reply arrives, so the list
			// keeps showing them until then.
			page = 1;
			loadMode = MARK_REFRESH;
			requestPage("1", LewaimaiApi.FAIL_URL);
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
		// Built once and cached, so repeated calls return the same list with its adapter and
		// listeners intact.
		if (rootView == null) {
			rootView = View.inflate(activity, R.layout.xlistview, null);
			listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
			adapter = new FailedErrandAdapter(orders);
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
						// The list position runs one ahead of orders, since the item used is pos -
						// 1: pos 3 opens orders.get(2), while pos 0 and any position past the last
						// order open nothing.
						if (pos > 0 && pos <= orders.size()) {
							UntreatedInfo item = orders.get(pos - 1);
							Intent intent = new Intent(activity, ErrandOrderDetailActivity.class);
							intent.putExtra("errand_order_id", item.errand_order_id);
							activity.startActivity(intent);
						}
					} catch (Exception e) {
					}
				}
			});
			initialized = true;
		}
		return rootView;
	}

	private class FailedErrandAdapter extends MyBaseAdapter {

		public FailedErrandAdapter(Collection<?> mList) {
			super(mList);
		}

		/**
		 * Draws one order row from the fragment's orders list, reusing the MyHolder in the tag
		 * when a row is recycled.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder = null;
			final String errand_order_id = orders.get(position).errand_order_id;
			// Tracks the lowest order id, restarting at position 0. For example, ids "120", "95"
			// and "130" at positions 0, 1 and 2 leave 95. Ids must be decimal ints, because
			// parseInt throws otherwise.
			if (minOrderId > Integer.parseInt(errand_order_id) || position == 0) {
				minOrderId = Integer.parseInt(errand_order_id);
			}
			UntreatedInfo order = orders.get(position);
			if (convertView == null) {

				convertView = View.inflate(activity, R.layout.item_has_order_errand, null);
				holder = new MyHolder();
				holder.statusImage=convertView.findViewById(R.id.img_order_status);
				holder.categoryName=convertView.findViewById(R.id.category_name);
				holder.grabLayout=convertView.findViewById(R.id.ll_grab);
				holder.idNum=convertView.findViewById(R.id.id_num);
				holder.customerName=convertView.findViewById(R.id.customer_name);
				holder.customerPhone=convertView.findViewById(R.id.customer_phone);
				holder.distributionAddress=convertView.findViewById(R.id.distribution_address);
				holder.orderHour=convertView.findViewById(R.id.tv_order_hour);
				holder.routeButton=convertView.findViewById(R.id.btn_route2);
				convertView.setTag(holder);
			} else{
				holder=(MyHolder) convertView.getTag();
			}
			holder.statusImage.setImageResource(R.mipmap.failure);
			holder.categoryName.setText(order.category_name);
			holder.idNum.setText("订单号："+order.trade_no);
			holder.customerName.setText(order.customer_name);
			holder.customerPhone.setText(order.customer_phone);
			holder.distributionAddress.setText(order.customer_address);
			holder.orderHour.setText(order.time);
			final String distributionAddress = order.customer_address;
			final String customerLat=order.customer_lat;
			final String customerLng=order.customer_lng;
			// The listener is set on every bind, so a recycled row navigates to the address and
			// coordinates of the order it now shows.
			holder.routeButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i=new Intent(activity, TNavigateActivity.class);
					i.putExtra("mark", "customer");
					i.putExtra("address", distributionAddress);
					i.putExtra("latitude", customerLat);
					i.putExtra("longitude", customerLng);
					activity.startActivity(i);
				}
			});
			return convertView;
		}

	}

	/**
	 * View cache for one row, kept in the row's tag so findViewById runs only when a row is first
	 * inflated.
	 */
	public class MyHolder {
		public ImageView statusImage;
		public TextView idNum;
		public TextView categoryName;
		
		public TextView orderHour;
		
		public TextView customerName;
		
		public TextView customerPhone;
		
		public TextView distributionAddress;
		
		public LinearLayout grabLayout;
		
		public ImageView routeButton;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshIfVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible may start the first load; hiding the fragment does nothing.
		if (isVisibleToUser) {
			refreshIfVisible();
		}
	}
}
