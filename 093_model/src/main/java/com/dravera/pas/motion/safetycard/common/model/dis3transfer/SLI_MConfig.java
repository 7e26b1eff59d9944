package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends SLIConfig with a string hyst_active property exposed through a getter and setter.
 */
public interface SLI_MConfig extends SLIConfig {
	String getHyst_active();

	void setHyst_active(String value);

} // SLI_MConfig
