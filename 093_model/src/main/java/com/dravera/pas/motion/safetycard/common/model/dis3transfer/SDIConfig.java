/*
 * Extends FunctionConfig with string delay_time and const_mon properties, each exposed as a
 * getter-setter pair.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SDIConfig extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

	String getConst_mon();

	void setConst_mon(String value);

} // SDIConfig
