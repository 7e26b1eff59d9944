/*
 * Builds a project's deployment targets by wrapping every device the project holds and keeping
 * only those the inherited resource check accepts.
 */
package com.dravera.pas.device.logic.deployment2;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentTargetProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides all relevant existing devices
 */
public class DeviceDeploymentTargetProvider implements IDeploymentTargetProvider
{

	public List<AbstractDeploymentTarget> getDeploymentTargets(IPasProject pasProject)
	{
		List<AbstractDeploymentTarget> result= new ArrayList<AbstractDeploymentTarget>();
		List<Device> devices = DeviceServiceUtils.getAllDevices(pasProject);
		for (Device device : devices ) 
		{
			DeviceDeploymentTarget deploymentTarget = new DeviceDeploymentTarget(device);
			// A device is kept when supportsResource returns true for either argument value; a
			// project with no devices yields an empty list, and each call returns a new list.
			if ( deploymentTarget.supportsResource(true) || deploymentTarget.supportsResource(false) ) result.add(deploymentTarget);
		}
		
		return result;
	}
}
