package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with a single string delay_time property and its getter-setter pair.
 */
public interface SLIConfig extends FunctionConfig {
	String getDelay_time();

	void setDelay_time(String value);

} // SLIConfig
