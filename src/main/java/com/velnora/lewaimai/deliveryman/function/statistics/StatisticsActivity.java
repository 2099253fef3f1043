/*
 * Shows the logged-in delivery worker's statistics summary. initView reads the stored credentials,
 * binds the count and amount views, then calls loadUserInfo. loadUserInfo shows a loading dialog
 * and posts a user-info request through SendRequestToServicer, with the handler as the callback.
 * Each handler callback closes that dialog. On success the reply is parsed into userInfo, an alert
 * flag is saved to preferences, and the views are filled. userInfo stays null until that reply
 * arrives, so the four statistics tiles ignore taps until then; afterwards each tile opens a
 * detail screen with its figures in the intent extras.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class StatisticsActivity extends BaseActivity {

	/**
	 * Tags the user-info request: it is passed to sendRequest and compared with the mark in
	 * requestSuccess.
	 */
	private static final int userInfoRequestMark = 0x01;
	private SharedPreferences prefs;
	private String username, password;
	/**
	 * Null until the first successful reply; onClick checks it before opening any detail screen.
	 */
	private UserInfoResponse userInfo;
	private LoadingDialog loadingDialog;
	private TextView errandTotalView, errandSuccessView, errandFailedView;
	private TextView takeTotalView, takeSuccessView, takeFailedView;
	private TextView totalSalesView, totalServiceView;

	/**
	 * Creates a new dialog on each call and replaces the field, so the callbacks dismiss only the
	 * most recent one; any exception thrown while building or sending is swallowed.
	 */
	private void loadUserInfo() {
		try {
			loadingDialog = new LoadingDialog(this, "正在加载，请稍等…");
			loadingDialog.show();
			// Builds the request parameters from the stored credentials and the target URL, so
			// initView must set username and password before this call.
			HashMap<String, String> sendJson = NormalRequest.NormalRequest(username, password, LewaimaiApi.GET_USER_INFO_URL);
			SendRequestToServicer.sendRequest(sendJson, LewaimaiApi.GET_USER_INFO_URL, handler, userInfoRequestMark, StatisticsActivity.this);
		} catch (Exception e) {

		}
	}

	/**
	 * BaseHandler receives the network outcome and dispatches it to one of these callbacks,
	 * passing back the mark that was given to sendRequest.
	 */
	private Handler handler = new BaseHandler(this) {

		@Override
		public void onRequestError(Message msg) {
			try {
				if (loadingDialog != null) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			} catch (Exception e) {

			}
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			Gson gson = new Gson();
			// Only one request type is sent from this screen, so any other mark is ignored.
			if (mark == userInfoRequestMark) {
				userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);

				try {
					if (loadingDialog != null) {
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				} catch (Exception e) {

				}

				// Stores the server's flag, or "0" when it is null or empty, so later reads of
				// this key always find a value; commit writes synchronously.
				if (!TextUtils.isEmpty(userInfo.data.is_show_qiangdan_alert)) {
					prefs.edit().putString("is_show_qiangdan_alert", userInfo.data.is_show_qiangdan_alert).commit();
				} else {
					prefs.edit().putString("is_show_qiangdan_alert", "0").commit();
				}
				// The amounts get a currency suffix. The count fields are Strings (onClick also
				// passes them to putString) and are shown unchanged.
				totalSalesView.setText(userInfo.data.total_sales + "元");
				totalServiceView.setText(userInfo.data.total_service + "元");
				errandFailedView.setText(userInfo.data.today_errand_order_failed_num);
				errandSuccessView.setText(userInfo.data.today_errand_order_successed_num);
				errandTotalView.setText(userInfo.data.today_errand_order_total_num);

				takeFailedView.setText(userInfo.data.today_failed_num);
				takeSuccessView.setText(userInfo.data.today_successed_num);
				takeTotalView.setText(userInfo.data.today_total_num);
			}
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			try {
				if (loadingDialog != null) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			} catch (Exception e) {

			}
		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {
			try {
				if (loadingDialog != null) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			} catch (Exception e) {

			}

			// A credential rejection sends the user to the login screen; this activity is not
			// finished, so it stays on the back stack.
			startActivity(new Intent(StatisticsActivity.this, LoginActivity.class));
		}

		@Override
		public void requstJsonError(Message msg, Exception e) {
			try {
				if (loadingDialog != null) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			} catch (Exception e1) {

			}

			try {
				// Attaches the request URL, the raw reply body and the stored username to the
				// Bugly report before posting the exception, so the report identifies the failing
				// call.
				Bundle data = msg.getData();
				CrashReport.putUserData(StatisticsActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
				CrashReport.putUserData(StatisticsActivity.this, "url", data.getString("url"));
				CrashReport.putUserData(StatisticsActivity.this, "content", msg.obj + "");
				CrashReport.putUserData(StatisticsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
				CrashReport.postCatchedException(e);
			} catch (Exception e1) {

			}
		}
	};

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		// Credentials are read before loadUserInfo because the request is built from them; a
		// missing key yields an empty string.
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		setContentView(R.layout.activity_my_statistics);

		// All five clickable areas route to this activity's onClick, which switches on the view
		// id.
		findViewById(R.id.errand_money_order_statistics).setOnClickListener(this);
		findViewById(R.id.errand_order_statistics).setOnClickListener(this);
		findViewById(R.id.take_order_statistics).setOnClickListener(this);
		findViewById(R.id.takeout_money__statistics).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);

		errandFailedView = (TextView) findViewById(R.id.tv_errand_failure);
		errandSuccessView = (TextView) findViewById(R.id.tv_errand_success);
		errandTotalView = (TextView) findViewById(R.id.tv_errand_hasbean);

		takeFailedView = (TextView) findViewById(R.id.tv_take_failure);
		takeTotalView = (TextView) findViewById(R.id.tv_take_hasbean);
		takeSuccessView = (TextView) findViewById(R.id.tv_take_success);
		totalSalesView = (TextView) findViewById(R.id.tv_sales_money);
		totalServiceView = (TextView) findViewById(R.id.tv_errand_money);
		// Sent only after every TextView field is bound, because requestSuccess writes into them.
		loadUserInfo();


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.errand_money_order_statistics:
				if (userInfo != null) {
					Intent intent = new Intent(this, ErrandServiceActivity.class);
					Bundle bundle = new Bundle();
					// Only the service total is passed; the detail screen reads it under the
					// "money" key.
					bundle.putString("money", userInfo.data.total_service);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			case R.id.errand_order_statistics:
				if (userInfo != null) {
					Intent intent = new Intent(this, ErrandOrderActivity.class);
					Bundle bundle = new Bundle();
					// Hands over the same three errand counts already shown on this screen, so the
					// detail screen shows the same snapshot without fetching it again.
					bundle.putString("errand_failed", userInfo.data.today_errand_order_failed_num);
					bundle.putString("errand_success", userInfo.data.today_errand_order_successed_num);
					bundle.putString("errand_hasbean", userInfo.data.today_errand_order_total_num);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.take_order_statistics:
				if (userInfo != null) {
					Intent intent = new Intent(this, TakeOutOrderActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("take_failed", userInfo.data.today_failed_num);
					bundle.putString("take_success", userInfo.data.today_successed_num);
					bundle.putString("take_hasbean", userInfo.data.today_total_num);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			case R.id.takeout_money__statistics:
				if (userInfo != null) {
					Intent intent = new Intent(this, TakeoutMoneyActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("sales", userInfo.data.total_sales);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// On API 19 and above the status and navigation bars become translucent, so the layout
		// draws behind them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}
}
