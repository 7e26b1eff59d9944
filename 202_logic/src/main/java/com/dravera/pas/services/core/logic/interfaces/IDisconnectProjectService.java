/*
 * One call, disconnectProject, that takes an Eclipse workspace IProject rather than the platform's
 * IPasProject.
 */
package com.dravera.pas.services.core.logic.interfaces;

import org.eclipse.core.resources.IProject;

/**
 * Disconnects a project from its version control (e.g. after it was saved under another name).
 */
public interface IDisconnectProjectService {

	public void disconnectProject(IProject project);
}
