package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

public interface IDeploymentTargetProvider {
	/**
	 * Extension point id under which target providers are registered; must match the plugin
	 * declaration.
	 */
	public final static String PROVIDER_EXT_PT = "com.dravera.pas.platform.deployment.deploymentTargetProvider";

	/**
	 * 
	 * @param pasProject
	 * @return A list of target hardware configuration. The runtime has a processor and
	 * maybe additional modules or processors available as hardware/additional resources.
	 *  The latter modules may contribute to the deployment of function block instances.
	 */
	public List<AbstractDeploymentTarget> getDeploymentTargets(IPasProject pasProject);
}
