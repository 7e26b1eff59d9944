/*
 * Immutable pair of a project and a validity flag, both set once in the constructor; the project
 * holds it as a mapped object, looked up with this class as the key.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The result of the last complete validation of a project's pmulti program, mapped on the
 * project.
 */
public class MultiBuildValidationResult {

	private final IPasProject _project;

	private final boolean _valid;

	public MultiBuildValidationResult(IPasProject project, boolean valid) {
		_project = project;
		_valid = valid;
	}

	public IPasProject getProject() {
		return _project;
	}

	public boolean isValid() {
		return _valid;
	}

}
