package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

/**
 * Tells whether an interface of a project is deployed, i.e. has a runtime counterpart.
 */
public interface IDeploymentService {

	/**
	 * @param deployedCache answers already known, by interface; implementations may read and fill it
	 * @param project the project of the interface
	 * @param imInterface the interface
	 * @return true if the interface is deployed
	 */
	boolean isInterfaceDeployed(Map<IMInterface, Boolean> deployedCache, IPasProject project, IMInterface imInterface);
}
