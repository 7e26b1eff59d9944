/*
 * Holds per-axis string values named pos_win, wait_time, current_tol, ramp_time and
 * brake_lift_time. SBTConfig declares fields with the same names, so a value can exist at both
 * levels.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SBTAxis extends Axis {
	String getPos_win();

	void setPos_win(String value);

	String getWait_time();

	void setWait_time(String value);

	String getCurrent_tol();

	void setCurrent_tol(String value);

	String getRamp_time();

	void setRamp_time(String value);

	String getBrake_lift_time();

	void setBrake_lift_time(String value);
}
