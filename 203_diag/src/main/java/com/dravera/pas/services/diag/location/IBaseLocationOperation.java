package com.dravera.pas.services.diag.location;

import com.dravera.pas.platform.model.Project;

/**
 * Location request about one project; providers accept it only when the project is given.
 */
public interface IBaseLocationOperation {

	/**
	 * @return Project
	 */
	public Project getProjectContext();
}
