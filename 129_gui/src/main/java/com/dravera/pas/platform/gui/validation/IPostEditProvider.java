package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

public interface IPostEditProvider {

	/**
	 * This method can be implemented by providers, where a reference is the argument
	 * @param objectsTobeDeleted
	 */
	public void validatePostDelete(List<PBaseObject> objectsTobeDeleted);
	
	/**
	 * 
	 * This method is called after deletion is executed and shall be used to refresh the editor 
	 * providing the post edit function
	 */
	public void refreshPostDelete();
	
}
