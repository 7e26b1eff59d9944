package com.dravera.pas.modbus.logic.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * A factory for project size provider objects
 * 
 *
 */
public class ModbusProjectSizeProvider implements IProjectSizeProvider {

	/**
	 * Generates the project size info object used to provide project size related
	 * infos
	 * 
	 * @param pasProject
	 *            The project we should emit infos for
	 * @return the implementation
	 */
	@Override
	public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject) {
		// Wraps the project's model; a new info object is created on every call.
		return new ModbusProjectSizeInfo(pasProject.getModel());
	}

}
