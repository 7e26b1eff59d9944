/*
 * Declares boolean checks for a Group: validate() takes no argument, and each other method checks
 * one feature against a candidate value.
 */
package com.dravera.pas.platform.uai.model.validation;

import com.dravera.pas.platform.uai.model.Group;

import java.util.ArrayList;

/**
 * A validator interface for {@link com.dravera.pas.platform.uai.model.Group}.
 */
public interface GroupValidator {
	boolean validate();

	boolean validateName(String value);
	/**
	 * The list parameters are raw ArrayList, so the compiler checks no element types.
	 */
	boolean validateGroups(ArrayList value);
	boolean validateCommands(ArrayList value);
	boolean validateElements(ArrayList value);
	boolean validateParent(Group value);
}
