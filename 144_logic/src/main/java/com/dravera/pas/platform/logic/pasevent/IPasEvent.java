/*
 * Contract of what listeners receive: a type to dispatch on, an optional project, and a project
 * directory that outlives the project.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * An event sent through the {@link PasNotifier}. Its type is a string that listeners register
 * for; the project is the one the event is about, may be null.
 */
public interface IPasEvent {

	public String getType();

	/**
	 * Null for events that concern no project.
	 */
	public IPasProject getProject();

	/**
	 * @return the directory of the project when the event was raised; stays valid after the
	 *         project was deleted
	 */
	public String getProjectDirectory();
}
