package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.Map;

public interface IPostPasteValidation {

	/**
	 * This method can be implemented by providers, who would like to be notified after the execution of paste
	 * 
	 * The map parameter holds the references from the pasted objects to the original objects and boolean indicates wether the operation
	 * was a cut paste
	 * 
	 * @param pastedObjectsToOriginalMap
	 * @param isCutPaste
	 */
	
	public void validatePostPaste(Map<PBaseObject,PBaseObject> pastedObjectsToOriginalMap, boolean isCutPaste);
	
	
}
