/*
 * Hands out consecutive ints, one per call, starting from a given value.
 */
package com.dravera.pas.modbus.runtime.utils;

/**
 * Hands out the connection ids of one Modbus/TCP entity: each call gives the current count and counts one on, so
 * the ids run from the start value without gaps.
 */
public class SimpleIncrementer {

	private int count;

	/**
	 * @param start
	 *            the first id handed out
	 */
	public SimpleIncrementer(int start) {
		count = start;
	}

	/**
	 * @return the current count; the next call returns it plus 1
	 */
	public int getCountPlus1() {
		// Post-increment returns the old value: new SimpleIncrementer(1) gives 1, 2, 3 on
		// successive calls. After Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE.
		return count++;
	}

}
