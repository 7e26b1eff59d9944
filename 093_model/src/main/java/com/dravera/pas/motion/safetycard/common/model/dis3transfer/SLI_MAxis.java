package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends SLIAxis with one string property, hyst_value, read and written as a pair.
 */
public interface SLI_MAxis extends SLIAxis {
	String getHyst_value();

	void setHyst_value(String value);

} // SLI_MAxis
