package com.dravera.pas.platform.gui.control;

/**
 * Allows to load a {@link Object} into a {@link IProjectView}.
 */
public interface IProjectView
{
	/**
	 * Loads the given object.
	 * 
	 * @param object the input
	 */
	void loadModel(Object object);
}
