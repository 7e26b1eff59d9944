package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.core.resources.IFolder;
import org.eclipse.osgi.util.NLS;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base for name validators: it keeps the error text, and its isValid(PObject, String) rejects
 * every name until a subclass overrides it.
 */
@SuppressWarnings("unchecked")
public abstract class ANameValidation implements INameValidation {

	private String _errorText;

	/**
	 * The longest path (folder location and name) a file of the project may have.
	 */
	public static final int SYSTEM_PATH_LENGTH = 244;

	/**
	 * Shown when a name makes the path of its file too long; {0} is the limit.
	 */
	public static final String MSG_VALIDATE_SYSTEM_PATH_LENGTH = PASMessages.NAMING_VALIDATE_SYSTEM_PATH_LENGTH;
	
	public String getErrorText(){
		return _errorText;
	}
	
	public boolean isValid(PObject objectCopy, String name) {
		return false;
	}
	
	protected void setErrorText(String errorText){
		_errorText=errorText;
	}

	/**
	 * Validates the name of a new object of the given kind (rejects every name until a subclass
	 * overrides it).
	 */
	public boolean isValid(PBaseObject objectCopy, String name) {
		return false;
	}

	/**
	 * Validates a name as a POU or a variable name (rejects every name until a subclass overrides
	 * it).
	 */
	public boolean isValid(String name, boolean isVariable) {
		return false;
	}

	/**
	 * Whether the name holds only allowed characters (a subclass adds its rules).
	 */
	protected boolean checkValidCharacters(String name) {
		return true;
	}

	/**
	 * Validates the name (isValid(String)) and that the file it names below the parent's folder
	 * keeps within SYSTEM_PATH_LENGTH.
	 */
	public boolean isPathAndNameValid(String name, PBaseObject parentObject) {
		if (!isValid(name)) {
			return false;
		}
		IFolder folder = parentObject == null ? null : parentObject.getFolder();
		if (folder != null && folder.getRawLocation() != null
				&& folder.getRawLocation().toString().length() + 1 + name.length() > SYSTEM_PATH_LENGTH) {
			setErrorText(NLS.bind(MSG_VALIDATE_SYSTEM_PATH_LENGTH, Integer.valueOf(SYSTEM_PATH_LENGTH)));
			return false;
		}
		return true;
	}


	public static boolean isTextNullOrEmpty(String text){
		if (text == null || text.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Comparison ignores case, so "Motor" and "motor" count as the same name; without a parent
	 * nothing can be checked and the name is accepted.
	 */
	public static boolean isNameUnique(String name, PObject parentObject){
		if (parentObject == null){
			//could not validate not having a parent object!
			return true;
		}
		PObject pobj = null;
		for (Object obj: parentObject.getChildren()) {
			if (obj instanceof PObject) {
				pobj = (PObject) obj;
				if (pobj.getName().compareToIgnoreCase(name)==0){
					return false;
				}
			}
		}
		return true;
	}

	public static boolean isNameUnique(String name, Collection<String> names) {

		for (String candidate: names){
			if (candidate.compareToIgnoreCase(name)==0){
				return false;
			}
		}
		return true;
	}

	/**
	 * Children still carrying origName are skipped, so keeping the current name, or only changing
	 * its case, counts as unique.
	 */
	public static boolean isNameUniqueForRename(String name, String origName, PObject parentObject){
		if (parentObject == null){
			//could not validate not having a parent object!
			return true;
		}
		for (Object obj: parentObject.getChildren()) {
			if (obj instanceof PObject) {
				PObject pobj = (PObject) obj;
				if (pobj.getName().compareToIgnoreCase(origName)==0){
					//only check other names!
					continue;
				}
				if (pobj.getName().compareToIgnoreCase(name)==0){
					return false;
				}
			}
		}
		return true;
	}

}
