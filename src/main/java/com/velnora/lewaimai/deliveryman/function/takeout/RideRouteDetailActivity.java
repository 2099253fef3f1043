/*
 * Shows the duration, distance and step-by-step list of a cycling route that the caller passes in
 * as a RidePath.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.RidePath;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.AMapUtil;

public class RideRouteDetailActivity extends Activity {
	private TextView titleView;
	private TextView firstLineView;
	private ListView segmentList;
	private RideSegmentListAdapter segmentAdapter;
	private RidePath path;

	 /**
	  * Precondition: the launching intent carries a RidePath parcel under "ride_path"; onCreate
	  * uses path without checking it.
	  */
	 private void parseIntentPath() {
	 Intent intent = getIntent();
	 if (intent == null) {
	 return;
	 }
	 path = intent.getParcelableExtra("ride_path");
	}

	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_detail);
		parseIntentPath();
		titleView = (TextView) findViewById(R.id.title_center);
		titleView.setText("骑行路线详情");
		firstLineView = (TextView) findViewById(R.id.firstline);
		// Duration and distance are cut to int before formatting, so a distance of 1523.8 becomes
		// 1523; the line reads as the duration followed by the distance in parentheses.
		String dur = AMapUtil.getFriendlyTime((int) path.getDuration());
		String dis = AMapUtil.getFriendlyLength((int) path.getDistance());
		firstLineView.setText(dur + "(" + dis + ")");
		segmentList = (ListView) findViewById(R.id.bus_segment_list);
		// The adapter frames the route's steps with a start row and an end row.
		segmentAdapter = new RideSegmentListAdapter(
				this.getApplicationContext(), path.getSteps());
		segmentList.setAdapter(segmentAdapter);

	}

}
