package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with speed_thr plus three tol_ properties, tol_time, tol_period and tol_value, all
 * held as strings with getter-setter pairs.
 */
public interface SLSAxis extends Axis {
	String getSpeed_thr();

	void setSpeed_thr(String value);

	String getTol_time();

	void setTol_time(String value);

	String getTol_period();

	void setTol_period(String value);

	String getTol_value();

	void setTol_value(String value);

} // SLSAxis
