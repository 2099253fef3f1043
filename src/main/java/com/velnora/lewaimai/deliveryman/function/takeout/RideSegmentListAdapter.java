/*
 * Adapts a cycling route's steps for a ListView, framing them with a start row and an end row. The
 * constructor copies the steps between two empty RideStep placeholders. getView then picks each
 * row's style by position: the first row is the start, the last is the end, and the rest show the
 * step's action icon and instruction.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.RideStep;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

public class RideSegmentListAdapter extends BaseAdapter {
	private Context context;
	private List<RideStep> steps = new ArrayList<RideStep>();

	public RideSegmentListAdapter(Context context,List<RideStep> steps) {
		this.context = context;
		// The placeholders make the count steps + 2, so 3 steps give 5 rows with the steps at
		// positions 1 to 3, and an empty list still gives start and end rows. steps must not be
		// null, since the for-each loop iterates it.
		this.steps.add(new RideStep());
		for (RideStep step :steps) {
			this.steps.add(step);
		}
		this.steps.add(new RideStep());
	}

	@Override
	public int getCount() {
		return steps.size();
	}

	@Override
	public Object getItem(int position) {
		return steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		// Rows are recycled: a new view stores its children in a ViewHolder tag, and a reused view
		// reads the tag back. The branches below set the up and down connectors on every row
		// because a recycled row may keep another row's settings.
		if (convertView == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.item_bus_segment, null);
			holder.lineName = (TextView) view.findViewById(R.id.bus_line_name);
			holder.dirIcon = (ImageView) view.findViewById(R.id.bus_dir_icon);
			holder.dirIconUp = (ImageView) view
					.findViewById(R.id.bus_dir_icon_up);
			holder.dirIconDown = (ImageView) view
					.findViewById(R.id.bus_dir_icon_down);
			holder.segSplitLine = (ImageView) view
					.findViewById(R.id.bus_seg_split_line);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		RideStep drivingStep = steps.get(position);
		if (position == 0) {
			holder.dirIcon.setImageResource(R.drawable.dir_start);
			holder.lineName.setText("出发");
			// The start row hides the connector above its icon; the end row below hides the one
			// beneath.
			holder.dirIconUp.setVisibility(View.INVISIBLE);
			holder.dirIconDown.setVisibility(View.VISIBLE);
			holder.segSplitLine.setVisibility(View.INVISIBLE);
		} else if (position == steps.size() - 1) {
			holder.dirIcon.setImageResource(R.drawable.dir_end);
			holder.lineName.setText("到达终点");
			holder.dirIconUp.setVisibility(View.VISIBLE);
			holder.dirIconDown.setVisibility(View.INVISIBLE);
		} else {
			holder.segSplitLine.setVisibility(View.VISIBLE);
			holder.dirIconUp.setVisibility(View.VISIBLE);
			holder.dirIconDown.setVisibility(View.VISIBLE);
			// Middle rows turn the step's action text into an icon through
			// AMapUtil.getWalkActionID.
			int iconType = AMapUtil.getWalkActionID(drivingStep.getAction());
			holder.dirIcon.setImageResource(iconType);
			holder.lineName.setText(drivingStep.getInstruction());
		}

		return view;
	}

	/**
	 * Holds a row's child views so recycled rows skip repeated findViewById calls.
	 */
	private class ViewHolder {
		TextView lineName;
		ImageView dirIcon;
		ImageView dirIconUp;
		ImageView dirIconDown;
		ImageView segSplitLine;
	}

}
