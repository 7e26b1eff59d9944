/*
 * Builds a new ProfinetProjectSizeInfo for each project's model on every call; the provider keeps
 * no state between calls.
 */
package com.dravera.pas.profinet.ui.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProfinetProjectSizeProvider implements IProjectSizeProvider {

	public ProfinetProjectSizeProvider() {
		super();
	}


	@Override
	public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject) {
		return new ProfinetProjectSizeInfo(pasProject.getModel());
	}

}
