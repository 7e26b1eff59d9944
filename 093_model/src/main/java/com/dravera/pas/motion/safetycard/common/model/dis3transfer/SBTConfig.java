/*
 * A FunctionConfig that holds its whole setup as string fields: general timeout, delay, drive_act,
 * period and tolerance values, four numbered steps with current, duration, brake and enable
 * entries each, and five fields named like those of SBTAxis. Every value is a string, so readers
 * must parse and range-check it.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SBTConfig extends FunctionConfig {
	String getTimeout();

	void setTimeout(String value);

	String getDelay_time();

	void setDelay_time(String value);

	String getDrive_act();

	void setDrive_act(String value);

	String getPeriod();

	void setPeriod(String value);

	/**
	 * This field is separate from current_tol further down, and the two are set independently.
	 */
	String getTolerance();

	void setTolerance(String value);

	String getWait_time();

	void setWait_time(String value);

	String getPos_win();

	void setPos_win(String value);

	/**
	 * Steps 1 to 4 repeat the same four fields with the step number in each name, so another step
	 * would need four more getter and setter pairs rather than a list entry.
	 */
	String getStep1_current();

	void setStep1_current(String value);

	String getStep1_duration();

	void setStep1_duration(String value);

	String getStep1_brake();

	void setStep1_brake(String value);

	String getStep1_enable();

	void setStep1_enable(String value);

	String getStep2_current();

	void setStep2_current(String value);

	String getStep2_duration();

	void setStep2_duration(String value);

	String getStep2_brake();

	void setStep2_brake(String value);

	String getStep2_enable();

	void setStep2_enable(String value);

	String getStep3_current();

	void setStep3_current(String value);

	String getStep3_duration();

	void setStep3_duration(String value);

	String getStep3_brake();

	void setStep3_brake(String value);

	String getStep3_enable();

	void setStep3_enable(String value);

	String getStep4_current();

	void setStep4_current(String value);

	String getStep4_duration();

	void setStep4_duration(String value);

	String getStep4_brake();

	void setStep4_brake(String value);

	String getStep4_enable();

	void setStep4_enable(String value);

	/**
	 * Together with wait_time and pos_win above, these three fields share their names with SBTAxis
	 * fields.
	 */
	String getBrake_lift_time();

	void setBrake_lift_time(String value);

	String getCurrent_tol();

	void setCurrent_tol(String value);

	String getRamp_time();

	void setRamp_time(String value);
}
