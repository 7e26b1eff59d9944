package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.dialogs.ProjectRenameDialog;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.gui.validation.INameValidation;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;

/**
 * A helper class which provides general validation methods to validate names
 */
public class NameValidationHelper {

	/**
	 * Set by the four-argument overload and kept for later calls on the same instance.
	 */
	private boolean _freeEdit=false;
	
	private static final String PSS4000PC = "PSS4000-PC";
	
	/**
	 * Returns whether the characters of a name should be checked.
	 * This is not the case in free edit mode or for objects whose
	 * DeviceType is PSS4000-PC.
	 * @param pbaseObject
	 * @return
	 */
	private boolean validate1131Characters(PObject pbaseObject){
		
		boolean evaluateChars = true;
				
		if (_freeEdit) // no 1131 check
			evaluateChars = false;
		else {
			// Extract the DeviceType
			PObjectInspector inspector = new PObjectInspector();
			String deviceType = inspector.invokeMethodThatReturnsAString(pbaseObject, "getDeviceType");
					
			if (deviceType!=null){
				if (deviceType.equals(PSS4000PC)){	
					evaluateChars = false;
				}
			}
		}
		return evaluateChars;
	}
	
	
	/**
	 * Validates the name of the object and shows any error in the dialog.
	 * An unchanged name is reported as not valid.
	 * @param name
	 * @param pobject
	 * @param newParent
	 * @param dialog
	 * @return
	 */
	public boolean validateNameAndShowErrorMessage(String name,
			PObject pobject, Project newParent, TitleAreaDialog dialog) {

		boolean isValid = false;
		
		//check if name is not changed for existing object
		if ((pobject.getName()!=null) && (pobject.getName().equals(name))) {
			dialog.setErrorMessage(null);
			dialog.setMessage(null);
			return isValid;
		}
		
		//check that the name size is lower or equal to 256 characters
		if (name.length() > 256) {
			dialog.setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_MustNotBeGreaterThan,PilzTitleAreaDialog.MSG_NAME, 256));
			return isValid;
		}		

		boolean evaluateChars = validate1131Characters(pobject);
				
		// Reject invalid characters only when the characters are to be checked.
		if ((evaluateChars) && (!DataValidator.isValid(name))) {
			dialog.setErrorMessage(NLS.bind(
					com.dravera.pas.platform.gui.internal.PASMessages.Generic_MESSAGE_ValidCharacters,
					PilzTitleAreaDialog.MSG_NAME));
			return isValid;
		}

		if (pobject instanceof Project) {
			String errorMessage = ProjectRenameDialog.verifyProjectName(name);
			// verifyProjectName signals a valid name with an empty string.
			if (!"".equals(errorMessage)) {
				dialog.setErrorMessage(errorMessage);
				return isValid;
			}
		} else {
			// verify that this text is not  empty
			if (NamingObjectsValidator.isTextNullOrEmpty(name)) {
				dialog.setErrorMessage(NLS.bind(
					com.dravera.pas.platform.gui.internal.PASMessages.Generic_MESSAGE_MustBeFilled,
					PilzTitleAreaDialog.MSG_NAME));			
				return isValid;
			}
			
			// Project should be given to new object when name is also verified
			if (newParent != null && !NamingObjectsValidator.isNameUniqueInProject(newParent, pobject) || !NamingObjectsValidator.isNameUnique(name, pobject.getObjectType(), (PObject)pobject.getParent())) {				
				dialog.setErrorMessage(NLS.bind(
						com.dravera.pas.platform.gui.internal.PASMessages.Generic_MESSAGE_AlreadyExist, name));
				return isValid;				
			}
			// object specific name validation
			INameValidation nameValidationProvider = NamingObjectsValidator.isValid(pobject, name);
			// In free edit mode, object-specific errors are ignored.
			if (!_freeEdit && nameValidationProvider != null){				
				dialog.setErrorMessage(nameValidationProvider.getErrorText());
				return isValid;	
			}
		}

		isValid = true;
		return isValid;
	}

	/**
	 * Validates the name of the object and shows any error in the dialog.
	 * @param name
	 * @param pobject
	 * @param dialog
	 * @param freeEdit
	 * @return
	 */
	public boolean validateNameAndShowErrorMessage(String name,
			PObject pobject, TitleAreaDialog dialog,boolean freeEdit ) {
		_freeEdit =freeEdit;
		return validateNameAndShowErrorMessage(name, pobject, null,dialog);
	}
}
