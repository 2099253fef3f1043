/*
 * Shows a pull-to-refresh list of errand orders, fetched page by page from LewaimaiApi.HASBEEN_URL
 * with the stored username and password. A pull down calls refresh, which resets to page 1, and a
 * pull up calls loadMore, which asks for pageIndex. Both go through requestPage and
 * SendRequestToServicer, and the reply returns to the BaseHandler, whose requestSuccess fills the
 * orders list that ErrandListAdapter draws. The first automatic refresh needs createContentView to
 * have set loaded and the fragment to be visible, and firstLoad limits it to one. Tapping a row
 * opens ErrandOrderDetailActivity, and each row's route icon opens TNavigateActivity with the
 * customer's address and coordinates.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ErrandHasBeanFragment extends BaseFragment {
	
	private View contentView;
	private PullToRefreshListView listView;
	/**
	 * Passed to the adapter and also read directly by getView, so it is only changed in place,
	 * with clear and addAll.
	 */
	private List<UntreatedInfo> orders = new ArrayList<UntreatedInfo>();
	private String username;
	private String password;
	private SharedPreferences prefs;
	/**
	 * Set in getView; holds the smallest numeric order id among the rows drawn since row 0 was
	 * last drawn.
	 */
	private int lastOrderId;
	private ErrandListAdapter adapter;
	private Date lastUpdated;
	/**
	 * Next page to ask for on a pull up; refresh resets it to 1 and each non-empty page reply
	 * raises it by one.
	 */
	private int pageIndex = 1;
	/**
	 * requestPage clears firstLoad on its first call, and createContentView sets loaded once the
	 * list view exists; loadIfVisible needs both before the automatic first refresh.
	 */
	private boolean firstLoad = true;
	private boolean loaded = false;
	private static final int MODE_REFRESH = 0;
	private static final int MODE_LOAD_MORE = 1;
	/**
	 * Static, so one value is shared by every instance of this class; it records whether the
	 * latest list request was a refresh or a load-more and is read when the reply arrives.
	 */
	private static int requestMode;
	private static final int REQUEST_LIST_MARK = 3;
	/**
	 * Receives the outcomes of list requests sent with REQUEST_LIST_MARK, and is also handed to
	 * ErrandOrderDetailActivity when a row is tapped.
	 */
	private Handler handler = new BaseHandler(activity) {
		@Override
		public void onRequestComplete(Message msg) {
			super.onRequestComplete(msg);
			// Both modes end the pull animation the same way, whichever end of the list was
			// pulled.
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
		public void requestFailed(JSONObject jsonObj, int mark) {
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			Gson gson = new Gson();
			switch (mark) {
			case REQUEST_LIST_MARK:
				// A refresh replaces the rows, while a load-more appends to them.
				if (requestMode == MODE_REFRESH) {
					orders.clear();
				}
				ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
				// Example: after a refresh, page 1 returns 10 rows, so pageIndex becomes 2 and the
				// next pull up asks for page 2. An empty page leaves pageIndex unchanged, so the
				// next pull up asks for the same page again.
				if (response.data.rows.size() > 0) {
					pageIndex++;
				}
				orders.addAll(response.data.rows);
				adapter.notifyDataSetChanged();
				break;
			}
		}

		@Override
		public void onRequestError(Message msg) {
		}
		
		@Override
		public void requstJsonError(Message msg, Exception e) {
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
	 * Refreshes only when the fragment is visible, its views exist and no request has been made
	 * yet; onResume and setUserVisibleHint(true) both call it.
	 */
	private void loadIfVisible() {
		if (getUserVisibleHint() && loaded && firstLoad) {
			refresh();
		}
	}

	/**
	 * Builds the paged request from the credentials and sends it, and REQUEST_LIST_MARK routes the
	 * reply to requestSuccess. Clearing firstLoad here stops later loadIfVisible calls from
	 * refreshing again. Exceptions while building or sending are swallowed.
	 */
	public void requestPage(String page, final String url) {
		try {
			if (firstLoad) {
				firstLoad = false;
			}
			loadCredentials();
			HashMap<String, String> pageRequest = PageRequest.PageRequest(username, password, url, page);
			SendRequestToServicer.sendRequest(pageRequest, url, handler, REQUEST_LIST_MARK, activity);
		} catch (Exception e) {
		}
	}

	/**
	 * requestMode must be set before the request goes out, because the handler reads it when the
	 * reply arrives.
	 */
	public void loadMore() {
		requestMode = MODE_LOAD_MORE;
		requestPage(pageIndex + "", LewaimaiApi.HASBEEN_URL);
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
				requestPage("1", LewaimaiApi.HASBEEN_URL);
			}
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
		// The view is built once and reused, so later calls return the same view with its adapter
		// and listeners already in place.
		if (contentView == null) {
			contentView = View.inflate(activity, R.layout.xlistview, null);

			listView = (PullToRefreshListView) contentView.findViewById(R.id.mylistview);
			adapter = new ErrandListAdapter(orders);
			listView.setAdapter(adapter);

			// BOTH enables pull-down to refresh and pull-up to load more; the first label set
			// below is for the end layout and the second for the start layout.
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
							Intent intent = new Intent(activity, ErrandOrderDetailActivity.class);
							intent.putExtra("errand_order_id", orderinfo.errand_order_id);
							// Hands this fragment's handler to the detail screen through its
							// static field before starting it.
							ErrandOrderDetailActivity.handler = handler;
							activity.startActivity(intent);

						}
					} catch (Exception e) {
					}
				}

			});

			// Marks the views as ready; refresh and loadIfVisible both check this.
			loaded = true;
		}
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadIfVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			loadIfVisible();
		}
	}

	private class ErrandListAdapter extends MyBaseAdapter {

		public ErrandListAdapter(Collection<?> mList) {
			super(mList);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String id = orders.get(position).errand_order_id;
			// Example: row 0 with id 120 sets lastOrderId to 120, row 1 with id 118 lowers it to
			// 118, and a later id of 125 leaves it unchanged. The id must be a decimal integer, or
			// parseInt throws.
			if (lastOrderId > Integer.parseInt(id) || position == 0) {
				lastOrderId = Integer.parseInt(id);
			}
			MyHolder holder = null;
			final UntreatedInfo info = orders.get(position);
			// Inflates a row only when no recycled view is given; otherwise it reuses the holder
			// stored in the view's tag.
			if (convertView == null) {
				convertView = View.inflate(activity, R.layout.item_has_order_errand, null);
				holder = new MyHolder();
				holder.statusImage = (ImageView) convertView.findViewById(R.id.img_order_status);
				holder.categoryName = (TextView) convertView.findViewById(R.id.category_name);
				holder.grabLayout = (LinearLayout) convertView.findViewById(R.id.ll_grab);
				holder.idNum = (TextView) convertView.findViewById(R.id.id_num);
				holder.customerName = (TextView) convertView.findViewById(R.id.customer_name);
				holder.customerPhone = (TextView) convertView.findViewById(R.id.customer_phone);
				holder.distributionAddress = (TextView) convertView.findViewById(R.id.distribution_address);
				holder.hourText = (TextView) convertView.findViewById(R.id.tv_order_hour);
				holder.routeButton = (ImageView) convertView.findViewById(R.id.btn_route2);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			// Every row shows the same delivering status icon.
			holder.statusImage.setImageResource(R.mipmap.deliverying);
			holder.categoryName.setText(info.category_name);
			holder.idNum.setText("订单号：" + info.trade_no);
			holder.customerName.setText(info.customer_name);
			holder.customerPhone.setText(info.customer_phone);
			holder.distributionAddress.setText(info.customer_address);
			holder.hourText.setText(info.time);

			final String address = info.customer_address;
			final String lat = info.customer_lat;
			final String lng = info.customer_lng;
			// The listener captures this row's address and coordinates, and it is replaced each
			// time the row view is reused for another order.
			holder.routeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, TNavigateActivity.class);
					intent.putExtra("mark", "customer");
					intent.putExtra("address", address);
					intent.putExtra("latitude", lat);
					intent.putExtra("longitude", lng);
					activity.startActivity(intent);
				}
			});
			return convertView;
		}
	}

	/**
	 * Caches a row's child views so that getView skips the findViewById lookups on recycled rows.
	 */
	public class MyHolder {
		public ImageView statusImage;
		public TextView categoryName;
		public LinearLayout grabLayout;
		public TextView idNum;
		public TextView customerName;
		public TextView customerPhone;
		public TextView distributionAddress;
		public TextView hourText;
		public ImageView routeButton;
	}


}
