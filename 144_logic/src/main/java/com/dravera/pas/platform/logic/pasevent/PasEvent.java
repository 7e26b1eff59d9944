/*
 * Immutable event whose shorter constructors leave the project and the directory null; a directory
 * not given is read from the project on each call.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The plain event: a type and, where it concerns one, a project.
 */
public class PasEvent implements IPasEvent {

	private final String _type;
	private final IPasProject _project;
	private final String _projectDirectory;

	public PasEvent(String type) {
		this(type, null);
	}

	public PasEvent(String type, IPasProject project) {
		this(type, project, null);
	}

	/**
	 * Passing the directory keeps it valid after the project is deleted; without it
	 * getProjectDirectory asks the project.
	 */
	public PasEvent(String type, IPasProject project, String projectDirectory) {
		_type = type;
		_project = project;
		_projectDirectory = projectDirectory;
	}

	@Override
	public String getType() {
		return _type;
	}

	@Override
	public IPasProject getProject() {
		return _project;
	}

	@Override
	public String getProjectDirectory() {
		// Falls back to the project only when no directory was passed; with neither, it returns
		// null.
		if (_projectDirectory == null && _project != null) {
			return _project.getProjectDirectory();
		}
		return _projectDirectory;
	}

	@Override
	public String toString() {
		// Shows the type only, for example "PasEvent saved" for the type "saved".
		return new StringBuilder("PasEvent ").append(_type).toString();
	}
}
