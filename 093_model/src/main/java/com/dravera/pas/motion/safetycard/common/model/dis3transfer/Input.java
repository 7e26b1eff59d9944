/*
 * An IO entry that adds use_filter and filter_time strings; Inputs lists these entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Input extends IO {
	String getUse_filter();

	void setUse_filter(String value);

	String getFilter_time();

	void setFilter_time(String value);
}
