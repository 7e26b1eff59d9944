/*
 * Implements the project API command that lists the IEC 1131 programs deployed in a named project.
 * startCommand checks that ProjectName is given and that it names a project in the workspace,
 * returning a false result with an explanatory message if either check fails. Otherwise it asks
 * DeploymentUtilities for the project's deployed leaf links in the IEC1131 domain and returns one
 * type name per link under DeployedPrograms.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PAS_getDeployed1131Programs extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.getdeployedprograms";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@SuppressWarnings({ "nls", "rawtypes" })
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_getDeployed1131Programs :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<>();

		String projectName = (String) getParamData().get("ProjectName");
		if (projectName == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "A project name was not specified, please ensure the ProjectName attribute is set.");
			return methodResult;
		}
		
		// The lookup is by name among workspace projects, so the result does not depend on which
		// project is active.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		if (pasProject == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "The specified project name [" + projectName + "] was not found in the workspace.");
			return methodResult;
		}

		List<Link> deployedLeafLinks = DeploymentUtilities.getDeployedLeafLinks(pasProject, Link.Domain.IEC1131);
		// Each link has its first element removed, and the type of the remaining link is taken;
		// there is one entry per link, so duplicates are kept, and an empty link list yields an
		// empty list with a true result.
		List<String> deployedPOUs = deployedLeafLinks.stream().map(l -> l.removeHead().getType()).collect(Collectors.toList());


			// There is no exception handling here, so an error from the deployment lookup
			// propagates to the caller instead of becoming a false result.
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "The deployed programs list was successfully retrieved.");
			methodResult.put("DeployedPrograms", deployedPOUs);

			return methodResult;

	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
