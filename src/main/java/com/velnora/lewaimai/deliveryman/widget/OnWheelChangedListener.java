package com.velnora.lewaimai.deliveryman.widget;

/** 
 *  Wheel changed listener interface.
 * <p>The onChanged() method is called wheel scrolling leads to changing  values.
 */
public interface OnWheelChangedListener {

	/**
	 * 当 WheelView改变了状态就会调用此方法
	 * @param wheel 这是WheelView
	 * @param oldValue 之前选中的值
	 * @param newValue 目前选中的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
