/*
 * Combines Tolerance and ICurrent and adds one reactive_current string.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Current extends Tolerance, ICurrent {
	String getReactive_current();

	void setReactive_current(String value);
}
