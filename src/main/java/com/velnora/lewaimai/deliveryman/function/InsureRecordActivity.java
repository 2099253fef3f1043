/*
 * Shows a paged list of the courier's insurance purchase records fetched from the server, with
 * pull-down refresh and tap-through to a detail screen. initData reads the stored credentials and
 * wraps the records list in the adapter, and initView binds the views, sets up the pull-to-refresh
 * list and starts the first load. Every load goes through loadRecords with the current pageIndex.
 * The handler's requestSuccess then parses the reply, replaces or extends the records and advances
 * pageIndex. The static loadMode, set just before each request, tells the handler whether the list
 * must be cleared first.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.InsureRecordBean;
import com.velnora.lewaimai.deliveryman.javabean.InsureRecordResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;

import org.json.JSONObject;

public class InsureRecordActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.empty)
	View empty;
	@BindView(R.id.mylistview)
	PullToRefreshListView mylistview;
	@BindView(R.id.tv_empty_info)
	TextView tv_empty_info;

	private InsureRecordAdapter adapter;
	private SharedPreferences prefs;
	private static final int REFRESH_MARK = 0;
	private static final int LOAD_MORE_MARK = 1;
	private static final int ORDER_LIST_MARK = 3;
	/**
	 * Static, so every instance of this activity shares it; it is read when a response arrives, so
	 * it reflects whichever load was started last.
	 */
	private static int loadMode;
	private String userName, password;
	/**
	 * Next page to request, starting at 1; onRefresh resets it and requestSuccess raises it only
	 * after a non-empty page.
	 */
	private int pageIndex = 1;
	/**
	 * The adapter is built on this same list, so changing it here and calling notifyDataSetChanged
	 * updates the rows.
	 */
	private ArrayList<InsureRecordBean> records = new ArrayList<InsureRecordBean>();

	@Override
	public void initData() {
		super.initData();
		// Missing credentials fall back to empty strings and are sent as they are.
		prefs = BaseApplication.getPreferences();
		userName = prefs.getString("username", "");
		password = prefs.getString("password", "");
		// The adapter's getView reads from this list object itself, so the list must never be
		// reassigned, only cleared or appended.
		adapter = new InsureRecordAdapter(records);

	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_insure_record);
		ButterKnife.bind(this);
		mylistview.setAdapter(adapter);
		tv_empty_info.setText("~暂无购买记录~");
		mylistview.setEmptyView(empty);// 如果list为空的话，显示这个
		// PULL_FROM_START enables only the pull-down gesture, which leads to onRefresh.
		mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// getLoadingLayoutProxy(false, true) addresses the footer (pull-up) labels, and (true,
		// false) the header labels set below.
		mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				onRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onLoadMore();
			}
		});
		mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(InsureRecordActivity.this,InsureRecordDetailActivity.class);
				// The pull-to-refresh list puts its header at row 0 of the inner ListView, so
				// tapping the first record gives position 1, which maps to records index 0.
				intent.putExtra("id",records.get(position-1).id);
				startActivity(intent);
			}
		});
		// The first page loads as soon as the view is ready, with no user gesture.
		onRefresh();
	}

	@Override
	@OnClick({ R.id.iv_back})
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void loadRecords() {

		// The endpoint constant is passed both inside the request body and as the request target,
		// and ORDER_LIST_MARK tags the reply for requestSuccess.
		String loadRecords = LewaimaiApi.guardOrderList;
		SendRequestToServicer.sendRequest(
				NormalRequest.NormalPageRequest(userName, password, loadRecords,
						pageIndex + ""),
				loadRecords, handler, ORDER_LIST_MARK,
				InsureRecordActivity.this);

	}
	private void onLoadMore() {
		// pageIndex is left as is here because requestSuccess already moved it past the last
		// non-empty page.
		loadMode = LOAD_MORE_MARK;
		loadRecords();
	}
	/**
	 * 下拉刷新
	 */
	private void onRefresh() {
		loadMode = REFRESH_MARK;
		// Going back to page 1 together with REFRESH_MARK makes the reply replace the whole list.
		pageIndex = 1;
		loadRecords();
	}
	public Handler handler = new BaseHandler(this) {
		@Override
		public void onRequestComplete(Message msg) {
			super.onRequestComplete(msg);
			// Either mode only stops the spinner; the null check covers views already cleared by
			// unbinding.
			switch (loadMode) {
			case REFRESH_MARK:
				if (InsureRecordActivity.this.mylistview != null) {
					InsureRecordActivity.this.mylistview.onRefreshComplete();
				}
				break;
			case LOAD_MORE_MARK:
				if (InsureRecordActivity.this.mylistview != null) {
					InsureRecordActivity.this.mylistview.onRefreshComplete();
				}
				break;
			}
		}

		@Override
		public void onRequestError(Message msg) {

		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			if (mark == ORDER_LIST_MARK) {
				if (loadMode == REFRESH_MARK) {
					// Clearing happens only on refresh, so a load-more reply is appended after the
					// existing rows.
					records.clear();
				}
				InsureRecordResponse response = new Gson().fromJson(jsonObj.toString(), InsureRecordResponse.class);
				// Example: page 1 returns 10 records, so pageIndex becomes 2; an empty page leaves
				// it at 2, and the next load asks for page 2 again.
				if (response.data.datas.size() > 0) {
					pageIndex++;
				}
				records.addAll(response.data.datas);
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
			// A rejected password opens the login screen; this activity is not finished.
			startActivity(new Intent(InsureRecordActivity.this, LoginActivity.class));
		}

		@Override
		public void requstJsonError(Message msg, Exception e) {
		}

	};


}
