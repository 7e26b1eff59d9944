/*
 * Declares only a whole-entry validate() returning a boolean, with no per-property checks.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

public interface ErrorStackEntryValidator {
	boolean validate();

}
