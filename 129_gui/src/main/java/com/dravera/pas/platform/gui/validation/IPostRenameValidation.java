package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * This interface allows to perform validations on objects that have been renamed
 * 
 *
 */
public interface IPostRenameValidation {

	/**
	 * This method can be implemented by the objects editor, where a reference is the argument
	 * @param renamedObject
	 */
	public void validatePostRename(PBaseObject renamedObject);
	
	/**
	 * Receives the project after the rename together with its former name.
	 */
	public void validatePostProjectRename(IPasProject project, String oldName);
}
