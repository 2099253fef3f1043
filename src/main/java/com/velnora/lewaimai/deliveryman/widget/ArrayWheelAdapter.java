package com.velnora.lewaimai.deliveryman.widget;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
	
	/**
	 * 用于决定在Array中没有index
	 */
	public static final int NO_INDEX = -1;

	/**
	 * 用于决定视图弹出框的长度
	 */
	private int length;
	
	// items
	private T items[];

	/**
	 * Constructor
	 * @param items the items
	 * @param length the wheel view Length
	 */
	public ArrayWheelAdapter(T items[],int length) {
		this.items = items;
		this.length=length;
	}

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelAdapter(T items[]) {
		// Without an explicit length, NO_INDEX (-1) is reported as the length.
		this(items,NO_INDEX);
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public String getItem(int index) {
		// An index out of range gives null rather than throwing.
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}
}
