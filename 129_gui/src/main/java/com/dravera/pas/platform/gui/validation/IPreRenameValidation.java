package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

public interface IPreRenameValidation {

	/**
	 * This method can be implemented by the objects editor, where a reference is the argument
	 * @param objectTobeRenamed
	 */
	public boolean validatePreRename(PBaseObject objectTobeRenamed);
}
