package com.dravera.pas.services.core.logic.interfaces;

import org.eclipse.core.resources.IProject;

/**
 * The team (version control) state of projects.
 */
public interface IPasTeamService {

	/**
	 * @return true if the project is shared through version control
	 */
	public boolean isTeamProject(IProject project);

	/**
	 * Disconnects the project from version control.
	 */
	public void disconnectPas(IProject project);
}
