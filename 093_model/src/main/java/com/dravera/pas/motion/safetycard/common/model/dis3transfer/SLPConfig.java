package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with string delay_time and const_mon properties, the same pair that
 * SDIConfig declares.
 */
public interface SLPConfig extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

	String getConst_mon();

	void setConst_mon(String value);

} // SLPConfig
