package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with string delay_time, tol_active and const_mon properties, each exposed
 * through a getter and setter.
 */
public interface SSRConfig extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

	String getTol_active();

	void setTol_active(String value);

	String getConst_mon();

	void setConst_mon(String value);

} // SSRConfig
