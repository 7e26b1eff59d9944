package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with string delay_time, standstill_thr and auto_sos properties, and every
 * value, including auto_sos, is typed as a String.
 */
public interface SOSConfig extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

	String getStandstill_thr();

	void setStandstill_thr(String value);

	String getAuto_sos();

	void setAuto_sos(String value);

} // SOSConfig
