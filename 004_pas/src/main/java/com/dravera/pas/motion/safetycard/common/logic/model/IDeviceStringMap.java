/*
 * Contract for renaming device strings: an implementation returns either a mapped name or the
 * input.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

public interface IDeviceStringMap {

	/**
	 * This function maps device strings to alt strings.
	 * 
	 * @param deviceAsString Input string
	 * @return device string
	 */
	String get(String deviceAsString);
}
