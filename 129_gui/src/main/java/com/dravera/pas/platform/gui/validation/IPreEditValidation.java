package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * This interface allows to perform validations on an object before entering an
 * edit workflow such as data edit for instance.
 */
public interface IPreEditValidation {

	/**
	 * This method can be implemented by the editors of objects, where a reference
	 * is the argument
	 * 
	 * @param pastedObjects
	 * @param clipBoardContents
	 */
	public boolean validatePrePaste(List<PBaseObject> pastedObjects, ClipBoardContents clipBoardContents);

}
