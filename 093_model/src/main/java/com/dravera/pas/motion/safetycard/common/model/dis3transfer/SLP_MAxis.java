package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends SLPAxis with a string hyst_value property and its getter-setter pair.
 */
public interface SLP_MAxis extends SLPAxis {
	String getHyst_value();

	void setHyst_value(String value);

} // SLP_MAxis
