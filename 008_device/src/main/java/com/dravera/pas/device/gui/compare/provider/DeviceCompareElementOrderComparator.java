/*
 * Orders sort-aware compare elements by their position comparables, in ascending order.
 */
package com.dravera.pas.device.gui.compare.provider;

import com.dravera.pas.device.gui.compare.provider.model.ISortAwareElement;

import java.util.Comparator;

public class DeviceCompareElementOrderComparator implements Comparator<ISortAwareElement> {

	public int compare(ISortAwareElement one, ISortAwareElement two) {
		int result = 0;
		// A null element on either side makes the pair compare equal.
		if(one != null && two != null) {
			result = one.getPositionComparable().compareTo(two.getPositionComparable());
		}
		return result;
	}
	
}
