package com.velnora.lewaimai.deliveryman.widget;

/**
 * wheel滚动事件的监听
 */
public interface OnWheelScrollListener {
	
	/**
	 * 当wheel滚动开始时调用
	 * @param wheel the wheel view
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 当wheel滚动结束时调用
	 * @param wheel the wheel view
	 */
	void onScrollingFinished(WheelView wheel);
}
