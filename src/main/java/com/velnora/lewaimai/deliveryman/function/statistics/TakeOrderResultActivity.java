/*
 * Shows takeout order results for one day or a date range. initData reads the credentials and the
 * start_time/stop_time extras, collapses a missing stop time to the start day, and calls
 * loadOrders. initView writes the dates into the header and configures the pie chart. When the
 * reply arrives, the handler parses the counts, derives the robbed count, fills the three text
 * views and the center text, and redraws the chart through setupPieData. The calendar icon opens a
 * popup month view; picking a day in the shown month sets both times to that day, reloads and
 * closes the popup.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetTimeTakeOrderResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.StatisticsRequest;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TakeOrderResultActivity extends BaseActivity {

	private SharedPreferences prefs;

	private String username, password, startTime, stopTime;

	/**
	 * Tags the order search so requestSuccess can pick out its reply; every reload reuses it.
	 */
	private static final int REQUEST_MARK = 0x01;
	/**
	 * Holds the latest parsed result; the counts are copied out of it into the int fields below.
	 */
	private GetTimeTakeOrderResponse.GetTimeTakeResult takeResult;

	private PieChart pieChart;
	/**
	 * The four counts are shared by buildCenterText and setupPieData and stay 0 until a reply is
	 * parsed.
	 */
	private int totalCount;
	private int robbedCount;
	private int successCount;
	private int failCount;
	/**
	 * Slice labels passed to PieEntry; all are empty, so slices carry no names, and initView
	 * disables the legend.
	 */
	private String[] legendLabels = new String[]{"", "", ""};

	/**
	 * Builds two lines, a label and the total. The whole text gets normal style, the label with
	 * its newline is scaled 1.3x, and the number after it is coloured and scaled 2.5x. The split
	 * offset is the label-plus-newline length, so a changed label must change in all three places.
	 */
	private SpannableString buildCenterText() {
		SpannableString s = new SpannableString("外卖订单总计" + "\n" + totalCount);
		s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);  //常规
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), "外卖订单总计\n".length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //前景色
		s.setSpan(new RelativeSizeSpan(2.5f), "外卖订单总计\n".length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //相对大小,放大2.5倍
		s.setSpan(new RelativeSizeSpan(1.3f), 0, "外卖订单总计\n".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //相对大小,放大1.3倍
		return s;
	}

	private TextView robbedView, successView, failView;

	private Handler handler = new BaseHandler(this) {

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			Gson gson = new Gson();
			switch (mark) {
				case REQUEST_MARK:
					GetTimeTakeOrderResponse takeOrderResponse = gson.fromJson(jsonObj.toString(), GetTimeTakeOrderResponse.class);
					takeResult = takeOrderResponse.data;
					// The three fields must be numeric strings; Integer.parseInt throws
					// NumberFormatException on null, empty or non-numeric text.
					totalCount = Integer.parseInt(takeResult.total_num);
					successCount = Integer.parseInt(takeResult.successed_num);
					failCount = Integer.parseInt(takeResult.failed_num);
					// Robbed is whatever is neither success nor failure: total 10, success 6 and
					// fail 1 give 3.
					robbedCount = totalCount - successCount - failCount;

					robbedView.setText(robbedCount + "");
					successView.setText(takeResult.successed_num);
					failView.setText(takeResult.failed_num);
					// Rebuilt after totalCount is updated, because buildCenterText reads that
					// field.
					pieChart.setCenterText(buildCenterText());
					// The arguments 3 and 100 matter only when totalCount is 0.
					setupPieData(3, 100);

					break;
			}
		}

		// Left empty, so on these outcomes the chart keeps its no-data text or the results already
		// shown.
		@Override
		public void onRequestError(Message msg) {

		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {

		}

		@Override
		public void requestPassWordError(JSONObject jsonObj, int mark) {

		}

		@Override
		public void requstJsonError(Message msg, Exception e) {
			// Attaches the request URL, raw reply and stored username to the Bugly report before
			// posting the JSON exception.
			try {
				Bundle data = msg.getData();
				CrashReport.putUserData(TakeOrderResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
				CrashReport.putUserData(TakeOrderResultActivity.this, "url", data.getString("url"));
				CrashReport.putUserData(TakeOrderResultActivity.this, "content", msg.obj + "");
				CrashReport.putUserData(TakeOrderResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
				CrashReport.postCatchedException(e);
			} catch (Exception e1) {

			}
		}
	};

	/**
	 * Searches startTime..stopTime with the stored credentials; reloads from the calendar call
	 * this same method.
	 */
	private void loadOrders() {
		HashMap<String, String> sendJson = StatisticsRequest.StatisticsRequest(username, password, LewaimaiApi.SEARCH_TAKE_URL, startTime, stopTime);
		SendRequestToServicer.sendRequest(sendJson, LewaimaiApi.SEARCH_TAKE_URL, handler, REQUEST_MARK, TakeOrderResultActivity.this);
	}

	@Override
	public void initData() {
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");

		// Both times come from the launching intent. An absent or empty stop_time is set to the
		// start time, so the range becomes one day and the header shows one date.
		if (getIntent() != null) {
			startTime = getIntent().getStringExtra("start_time");
			stopTime = getIntent().getStringExtra("stop_time");
			if (TextUtils.isEmpty(stopTime)) {
				stopTime = startTime;
			}
			// The request is sent here, so pieChart and the text views must be bound before the
			// reply arrives, because requestSuccess writes to them.
			loadOrders();
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_take_statistics_details);
		findViewById(R.id.iv_back).setOnClickListener(this);
		robbedView = (TextView) findViewById(R.id.tv_robbed);
		successView = (TextView) findViewById(R.id.tv_success);
		failView = (TextView) findViewById(R.id.tv_fail);

		findViewById(R.id.img_calendar).setOnClickListener(this);

		// Anchor under which the calendar popup drops down.
		popupAnchor = (RelativeLayout) findViewById(R.id.Rl_banner);

		timeView = (TextView) findViewById(R.id.tv_statis_time);
		String startYear = null, startMonth = null, startDay = null;
		String stopYear = null, stopMonth = null, stopDay = null;

		// Accepts a date followed by a space and a time, or a bare date. Only the part before the
		// space is split on '-', so it needs three dash-separated parts or the indexing throws
		// ArrayIndexOutOfBoundsException.
		if (!TextUtils.isEmpty(startTime)) {
			if (startTime.contains(" ")) {
				startYear = startTime.split(" ")[0].split("-")[0];
				startMonth = startTime.split(" ")[0].split("-")[1];
				startDay = startTime.split(" ")[0].split("-")[2];

			} else {

				startYear = startTime.split("-")[0];
				startMonth = startTime.split("-")[1];
				startDay = startTime.split("-")[2];
			}
		}

		if (!TextUtils.isEmpty(stopTime)) {
			if (stopTime.contains(" ")) {
				stopYear = stopTime.split(" ")[0].split("-")[0];
				stopMonth = stopTime.split(" ")[0].split("-")[1];
				stopDay = stopTime.split(" ")[0].split("-")[2];
			} else {
				stopYear = stopTime.split("-")[0];
				stopMonth = stopTime.split("-")[1];
				stopDay = stopTime.split("-")[2];
			}
		}

		// startTime must be non-null here. The strings are compared whole, so a start with a time
		// part and a bare stop on the same day still print as a range.
		if (startTime.equals(stopTime)) {
			timeView.setText(startYear + "年" + startMonth + "月" + startDay + "日");
		} else {
			timeView.setText(startYear + "年" + startMonth + "月" + startDay + "日—" + stopYear + "年" + stopMonth + "月" + stopDay + "日");
		}

		pieChart = (PieChart) findViewById(R.id.pieChart);
		// Percent mode shows each slice as a share of the sum of all entries, so the fractions
		// from setupPieData appear as percentages.
		pieChart.setUsePercentValues(true);
		pieChart.setExtraOffsets(5, 10, 5, 5);
		pieChart.setDragDecelerationFrictionCoef(0.95f);

		pieChart.setHoleColor(Color.TRANSPARENT);
		pieChart.setTransparentCircleColor(Color.WHITE);
		pieChart.setTransparentCircleAlpha(110);

		// A 70% hole inside a 74% translucent ring leaves a thin band of slices, with room for the
		// center text.
		pieChart.setHoleRadius(70f);
		pieChart.setTransparentCircleRadius(74f);
		pieChart.setDrawCenterText(true);

		pieChart.setRotationAngle(0);
		pieChart.setRotationEnabled(true);

		pieChart.setHighlightPerTapEnabled(true);

		// 显示文字
		pieChart.setDescription("");
		pieChart.setNoDataText("加载数据中，请稍等...");

		Legend pieChartLegend = pieChart.getLegend();
		pieChartLegend.setEnabled(false);
		// The animation runs once here; later setData calls from setupPieData only invalidate, so
		// reloads redraw without animating.
		pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
	}

	/**
	 * Builds three slices in the fixed order robbed, success, failed. With totalCount 0 each gets
	 * range/count = 100/3 ≈ 33.3, so the chart shows three equal parts instead of nothing.
	 * Otherwise each count is divided by the total as a float: 3, 6 and 1 of 10 give 0.3, 0.6 and
	 * 0.1, shown as 30%, 60% and 10%.
	 */
	private void setupPieData(int count, float range) {
		float report = 0, healed = 0, uncured = 0;
		if (totalCount == 0) {
			report = range / count;
			healed = range / count;
			uncured = range / count;
		} else {
			report = robbedCount / (float) totalCount;
			healed = successCount / (float) totalCount;
			uncured = failCount / (float) totalCount;
		}

		ArrayList<PieEntry> values = new ArrayList<PieEntry>();
		PieEntry pieClass = new PieEntry(report, legendLabels[0]);
		PieEntry pieGroup = new PieEntry(healed, legendLabels[1]);
		PieEntry pieSales = new PieEntry(uncured, legendLabels[2]);

		values.add(pieClass);
		values.add(pieGroup);
		values.add(pieSales);

		PieDataSet dataSet = new PieDataSet(values, " ");
		dataSet.setSliceSpace(0f);

		//选中态多出的长度
		float px = 5 * (getResources().getDisplayMetrics().densityDpi / 160f);
		dataSet.setSelectionShift(px);

		// Colours go to slices in insertion order: first robbed, second success, third failed.
		ArrayList<Integer> colors = new ArrayList<Integer>();

		colors.add(Color.parseColor("#43a639"));
		colors.add(Color.parseColor("#04a3e7"));
		colors.add(Color.parseColor("#a15093"));

		dataSet.setColors(colors);

		PieData pieData = new PieData(dataSet);
		pieData.setValueFormatter(new PercentFormatter());// 整数类型：new DefaultValueFormatter(0) 显示百分比类型：new PercentFormatter()
		pieData.setValueTextSize(11f);
		pieData.setValueTextColor(Color.WHITE);
		pieChart.setData(pieData);

		// undo all highlights
		pieChart.highlightValues(null);

		pieChart.invalidate();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.img_calendar:
				showCalendarPopup();
				break;
			case R.id.iv_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	private PopupWindow calendarPopup;
	private RelativeLayout popupAnchor;
	private TextView timeView;
	private String selectedDate = null;

	/**
	 * Inflates a new calendar view on each opening. Only selectedDate carries over, so a reopened
	 * calendar shows the previously picked month with that day highlighted.
	 */
	private void showCalendarPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null, false);

		final TextView monthPopupWindowTv = (TextView) view.findViewById(R.id.popupwindow_calendar_month);

		KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);

		monthPopupWindowTv.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

		if (selectedDate != null) {
			// Year is the text before the first '-' and month the text between the first and last
			// '-', so the date must be year-month-day.
			int selectedYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
			int selectedMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));

			monthPopupWindowTv.setText(selectedYear + "年" + selectedMonth + "月");
			calendar.showCalendar(selectedYear, selectedMonth);
			calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
		}

		// 监听所选中的日期
		calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
			public void onCalendarClick(int row, int col, String dateFormat) {
				// Parses the month the same way, so a click is judged by the month of the tapped
				// cell.
				int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

				// A tapped day from the previous month in the grid only pages back: the shown
				// month minus the tapped month is 1, or -11 when January is shown and the day is
				// from December. The next branch pages forward in the same way, for example tapped
				// January with December shown gives 1 - 12 = -11.
				if (calendar.getCalendarMonth() - month == 1 //跨年跳转
						|| calendar.getCalendarMonth() - month == -11) {
					calendar.lastMonth();

				} else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
						|| month - calendar.getCalendarMonth() == -11) {
					calendar.nextMonth();

				} else {
					// Only a day in the shown month is selected: the highlight moves to it, both
					// ends of the range become that day, the orders reload and the popup closes.
					calendar.removeAllBgColor();
					calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
					selectedDate = dateFormat;//最后返回给全局 dateFormat

					String dateTime = selectedDate;
					String year = dateTime.split("-")[0];
					String month_ = dateTime.split("-")[1];
					String day = dateTime.split("-")[2];

					timeView.setText(year + "年" + month_ + "月" + day + "日");

					// This start has no time part, which matches the bare-date form that initView
					// also parses.
					startTime = dateTime;
					stopTime = startTime;

					loadOrders();
					// calendarPopup is assigned at the end of this method, before any click on the
					// calendar can run this.
					calendarPopup.dismiss();
				}
			}
		});

		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
			// Keeps the popup header in step with the month the calendar pages to.
			public void onCalendarDateChanged(int year, int month) {
				monthPopupWindowTv.setText(year + "年" + month + "月");
			}
		});

		RelativeLayout lastMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
		lastMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				calendar.lastMonth();
			}
		});

		RelativeLayout nextMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
		nextMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				calendar.nextMonth();
			}
		});

		// Focusable popup with outside touch and a background drawable, so a tap outside closes
		// it.
		calendarPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		calendarPopup.setTouchable(true);
		calendarPopup.setOutsideTouchable(true);
		calendarPopup.setFocusable(true);
		calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
		calendarPopup.showAsDropDown(popupAnchor);
	}
}
