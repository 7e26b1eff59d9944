package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * This interface allows to perform validations on objects that are to be deleted
 * 
 *
 */
public interface IPreDeleteValidation {

	/**
	 * NOT_SHOWN means no dialog appeared, which differs from the user pressing OK.
	 */
	public enum DomainDialogResult {
		OK, CANCEL , NOT_SHOWN
	};

	/**
	 * This method can be implemented by the editors of objects, where a reference is the argument
	 * 
	 * @param objectsTobeDeleted
	 */
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted);
}
