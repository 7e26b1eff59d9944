/*
 * Creates a new PMultiProjectSizeInfo from the given project's model on every request, so nothing
 * is kept between calls.
 */
package com.dravera.pas.pmulti.logic.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Supplies the pmulti part of a project's size information.
 */
public class PMultiProjectSizeProvider implements IProjectSizeProvider {

	@Override
	public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject) {
		return new PMultiProjectSizeInfo(pasProject.getModel());
	}

}
