package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * Validates the Multi program of a project.
 */
public interface IMultiConstraintValidation {

	/**
	 * @return true if the Multi program of the project has no errors
	 */
	public boolean isMultiValid(IPasProject project);

	/**
	 * Validates the pages again.
	 *
	 * @return true if the pages have no errors
	 */
	public boolean arePagesVaild(IPasProject project, Collection<Object> pages);
}
