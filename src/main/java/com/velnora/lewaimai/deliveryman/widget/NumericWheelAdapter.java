package com.velnora.lewaimai.deliveryman.widget;

/**
 * Numeric Wheel adapter.用于日期以及其他的数值型WheelView
 */
public class NumericWheelAdapter implements WheelAdapter {

	/** 默认的最大值 */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** 默认的最小值 */
	private static final int DEFAULT_MIN_VALUE = 0;

	// Values
	private int minValue;
	private int maxValue;

	// format
	private String format;

	/**
	 * Default constructor
	 */
	public NumericWheelAdapter() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	/**
	 * Constructor
	 * @param minValue 最小值
	 * @param maxValue 最大值
	 */
	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * Constructor
	 * @param minValue 最小值
	 * @param maxValue 最大值
	 * @param format  format
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			// Index 0 maps to minValue. With min 1 and format "%02d", index 4 gives "05".
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	public int getItemsCount() {
		// The range is inclusive, so 0..9 gives 10 items.
		return this.maxValue - this.minValue + 1;
	}

	@Override
	public int getLength() {
		// This is the digit count of the larger bound, plus one for the minus sign when min is
		// negative. For -12..5 it gives 3.
		int maxLen = Integer.toString(Math.max(Math.abs(this.maxValue), Math.abs(this.minValue))).length();
		return this.minValue < 0 ? maxLen + 1 : maxLen;
	}
}
