package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * This interface allows to perform validations on objects that have been deleted
 *
 */
public interface IPostDeleteValidation {

	/**
	 * This method can be implemented by the editors of objects, where a reference is the argument
	 * @param object
	 */
	public void validatePostDelete(PBaseObject object);
}
