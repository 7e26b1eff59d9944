package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with string delay_time, standstill_thr, ramp_ctrl and auto_sos
 * properties, each exposed through its own getter and setter.
 */
public interface SS2Config extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

	String getStandstill_thr();

	void setStandstill_thr(String value);

	String getRamp_ctrl();

	void setRamp_ctrl(String value);

	String getAuto_sos();

	void setAuto_sos(String value);

} // SS2Config
