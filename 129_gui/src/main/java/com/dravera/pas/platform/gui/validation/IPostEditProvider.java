package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

public interface IPostEditProvider {

	/**
	 * This method can be implemented by providers, where a reference is the argument
	 * @param objectsTobeDeleted
	 */
	public void validatePostDelete(List<PBaseObject> objectsTobeDeleted);
	
	/**
	 * Called after objects were pasted; providers without work after a paste keep this default.
	 * @param topLevelPastedObjects
	 * @param clipBoardContents
	 */
	default void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents) {
		/* NOOP */
	}

	/**
	 * 
	 * This method is called after deletion is executed and shall be used to refresh the editor 
	 * providing the post edit function
	 */
	public void refreshPostDelete();
	
}
