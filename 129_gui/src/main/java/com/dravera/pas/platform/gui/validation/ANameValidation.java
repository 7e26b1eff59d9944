package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base for name validators: it keeps the error text, and its isValid(PObject, String) rejects
 * every name until a subclass overrides it.
 */
@SuppressWarnings("unchecked")
public abstract class ANameValidation implements INameValidation {

	private String _errorText;
	
	public String getErrorText(){
		return _errorText;
	}
	
	public boolean isValid(PObject objectCopy, String name) {
		return false;
	}
	
	protected void setErrorText(String errorText){
		_errorText=errorText;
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
