/*
 * Declares boolean checks for a Command: validate() takes no argument, and each other method
 * checks one feature against a candidate value of that feature's type.
 */
package com.dravera.pas.platform.uai.model.validation;

import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;

/**
 * A validator interface for {@link com.dravera.pas.platform.uai.model.Command}.
 */
public interface CommandValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateParameter(String value);
	boolean validateParentCommand(Command value);
	boolean validateEntity(String value);
	boolean validateId(String value);
	boolean validateType(String value);
	boolean validateParentGroup(Group value);
	boolean validateResultGroup(Group value);
	/**
	 * This overloads validateParentGroup by parameter type, so the compile-time type of the
	 * argument, Group or Command, decides which method is called.
	 */
	boolean validateParentGroup(Command value);
}
