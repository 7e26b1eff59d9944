package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends SDIConfig with one string property, hyst_active, through a getter and setter.
 */
public interface SDI_MConfig extends SDIConfig {
	String getHyst_active();

	void setHyst_active(String value);

} // SDI_MConfig
