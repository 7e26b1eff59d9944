/*
 * Comparable wrapper for an element's integer order position.
 */
package com.dravera.pas.device.gui.compare.provider.model;

public interface IDeviceCompareElementOrderComparable extends Comparable<IDeviceCompareElementOrderComparable> {

	/**
	 * Marks elements that have no explicit position.
	 */
	public int NOT_ORDERED = -1;
	
	public int getOrderPosition();
	
}
