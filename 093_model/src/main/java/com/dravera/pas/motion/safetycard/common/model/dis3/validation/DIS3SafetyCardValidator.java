/*
 * Declares a single no-argument check that reports its result as true or false.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3.validation;

public interface DIS3SafetyCardValidator {
	public boolean validate();
}
