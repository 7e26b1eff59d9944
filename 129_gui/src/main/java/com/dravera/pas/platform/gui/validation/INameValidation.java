package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

/**
 * Contract for name validators contributed through an extension point.
 */
public interface INameValidation {

	//Return true if valid, false otherwise
	public boolean isValid(PObject objectCopy, String name);

	//Return true if valid, false otherwise
	public boolean isValid(String name);

	//Return an error message to the user if the validation fails
	public String getErrorText();

	/**
	 * Return true if the object's name does not clash anywhere in its project.
	 */
	public boolean isNameUniqueAtProjectLevel(PBaseObject object);
}
