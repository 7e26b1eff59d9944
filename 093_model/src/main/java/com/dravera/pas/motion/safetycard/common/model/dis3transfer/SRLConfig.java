package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends FunctionConfig with a single string reset_action property and its getter-setter pair.
 */
public interface SRLConfig extends FunctionConfig {
	String getReset_action();

	void setReset_action(String value);

} // SRLConfig
