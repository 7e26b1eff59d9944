package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with string speed_min and speed_max properties plus tol_time, tol_period and
 * tol_value, the same three tol_ properties that SLSAxis declares.
 */
public interface SSRAxis extends Axis {
	String getSpeed_min();

	void setSpeed_min(String value);

	String getSpeed_max();

	void setSpeed_max(String value);

	String getTol_time();

	void setTol_time(String value);

	String getTol_period();

	void setTol_period(String value);

	String getTol_value();

	void setTol_value(String value);

} // SSRAxis
