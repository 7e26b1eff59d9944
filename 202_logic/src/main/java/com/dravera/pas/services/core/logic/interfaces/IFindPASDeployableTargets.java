package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import java.util.List;

/**
 * Finds where on a device logic can be deployed to.
 */
public interface IFindPASDeployableTargets {

	/**
	 * @return the execution units (resources) of the device logic can be deployed to
	 */
	public List<IMExecution> getDeployableTargets(ISSPDevice device);
}
