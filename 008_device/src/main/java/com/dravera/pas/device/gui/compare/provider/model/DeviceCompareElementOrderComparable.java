/*
 * Orders compare elements by a fixed integer position, in ascending order.
 */
package com.dravera.pas.device.gui.compare.provider.model;

public class DeviceCompareElementOrderComparable implements IDeviceCompareElementOrderComparable {

	private final int _orderPosition;
	
	public DeviceCompareElementOrderComparable(int orderPosition) {
		_orderPosition = orderPosition;
	}
	
	public int compareTo(IDeviceCompareElementOrderComparable comparableTo) {
		int result = 0 ;
		// A null argument fails this check, and the result stays 0. Otherwise positions 3 and 5
		// give -1, positions 5 and 3 give 1, and equal positions give 0.
		if(comparableTo instanceof IDeviceCompareElementOrderComparable) {
			int comparablePosition = comparableTo.getOrderPosition();
			int equalsResult = _orderPosition == comparablePosition ? 0 : -1 ;
			result = _orderPosition > comparablePosition ? 1 : equalsResult;
		}
		return result;
	}

	public int getOrderPosition() {
		return _orderPosition;
	}

}
