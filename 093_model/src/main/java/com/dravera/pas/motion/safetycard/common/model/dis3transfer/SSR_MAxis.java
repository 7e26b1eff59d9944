package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends SSRAxis with a string hyst_value property and its getter-setter pair.
 */
public interface SSR_MAxis extends SSRAxis {
	String getHyst_value();

	void setHyst_value(String value);

} // SSR_MAxis
