/*
 * Axis subtype adding the same reactive_current string that Current holds, so the value can be
 * kept per axis.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Current_Axis extends Axis {
	String getReactive_current();

	void setReactive_current(String value);
}
