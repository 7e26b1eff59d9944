package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends SLSAxis with a string hyst_value property and its getter-setter pair.
 */
public interface SLS_MAxis extends SLSAxis {
	String getHyst_value();

	void setHyst_value(String value);

} // SLS_MAxis
