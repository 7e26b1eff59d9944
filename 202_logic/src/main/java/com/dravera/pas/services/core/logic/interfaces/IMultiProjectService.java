package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Tells about the Multi program of projects.
 */
public interface IMultiProjectService {

	/**
	 * @return true if the project holds a Multi program
	 */
	public boolean isMultiProject(IPasProject project);
}
