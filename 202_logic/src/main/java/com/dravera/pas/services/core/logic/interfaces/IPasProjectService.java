package com.dravera.pas.services.core.logic.interfaces;

/**
 * Tells about the state of projects.
 */
public interface IPasProjectService {

	/**
	 * @param object a project or an object of a project
	 * @return true if it is (of) the active project
	 */
	public boolean isProjectActive(Object object);
}
