package com.dravera.pas.device.gui.compare.provider.model;

/**
 * Lets the element comparator sort nodes by their position.
 */
public interface ISortAwareElement {

	/**
	 * @return orderPositionComparable The comparable indicating the position this element holds.
	 */
	public IDeviceCompareElementOrderComparable getPositionComparable();
	
}
