package com.dravera.pas.platform.logic.resources;

/**
 * Told by the project manager when a project or one of its properties changed.
 */
public interface IPropertyChangeListner {

	/**
	 * @param object the changed project or object, may be null
	 */
	public void update(Object object);
}
