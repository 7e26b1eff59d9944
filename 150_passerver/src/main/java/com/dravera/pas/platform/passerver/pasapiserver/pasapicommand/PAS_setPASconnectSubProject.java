/*
 * Marks the active project as a PASconnect sub project, or returns it to standalone, based on the
 * "partOfPASconnect", "versionNumber" and "sharedDirLocation" parameters. For a sub project it
 * accepts only the version patterns "1.2.*", "1.3.*" or "1.4.*" and stores the version and flag.
 * It then picks a default exchange folder when none is given and reads the folder back to confirm
 * it was stored. For standalone it clears the version, resets the flag and reads the flag back to
 * confirm. inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAS_setPASconnectSubProject extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setPASconnectSubProject"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Core method for the Set PASconnect Sub project command
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Start.");
		Map<String, Object> result = new HashMap<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - No active project found.");// $NON-NLS-1$ //$NON-NLS-1$
			Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
			return result;
		}

		// "partOfPASconnect" must be present in the parameters, because the Boolean is unboxed
		// here.
		boolean partOfPASconnect = (Boolean) getParamData().get("partOfPASconnect");
		String sharedDirLocation = (String) getParamData().get("sharedDirLocation");
		String version = (String) getParamData().get("versionNumber");

		//checks if version is either 1.2.*, 1.3.* or 1.4.*

		if (partOfPASconnect) {
			// The wildcard patterns are compared as literal strings, ignoring case. A concrete
			// version such as "1.3.5" is therefore rejected; only the pattern text itself passes.
			if (!version.equalsIgnoreCase("1.2.*") && !version.equalsIgnoreCase("1.3.*") && !version.equalsIgnoreCase("1.4.*")) {
				result.put("MethodResult", false);
				result.put("MethodMessage", "Failed to set version as incorrect.  Version should be either 1.2.*"
						+ "or 1.3.*");
				Activator.getLogger()
						.error("PAS_setPASconnectSubProject::startCommand() - PASconnect property set incorrectly.");// $NON-NLS-1$ //$NON-NLS-1$
				Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
				return result;
			} else {
				// The version check runs before any setting is stored, so a rejected version
				// leaves the project unchanged.
				PASconnectUtils.setPASconnectVersion(project, version);
			}
			PASconnectUtils.setPASconnectSubProject(project, partOfPASconnect);
			if (sharedDirLocation == null || sharedDirLocation.equalsIgnoreCase("")) {
				// When no folder is given, version "1.2.*" uses the fixed default exchange folder.
				// The other versions use a "PASconnectExchange" folder inside the project
				// directory, joined with File.separator.
				if (version.equalsIgnoreCase("1.2.*")) {
					sharedDirLocation = PASconnectUtils.DEFAULT_PASCONNECT_EXCHANGE_FOLDER;
				} else {
					sharedDirLocation = project.getProjectDirectory() + File.separator + "PASconnectExchange";
				}
			}
			PASconnectUtils.setPASconnectExchangeFolder(project, sharedDirLocation);
			// Success is judged by reading the stored folder back and comparing it, ignoring case,
			// with the one requested.
			if (PASconnectUtils.getPASconnectExchangeFolder(project).equalsIgnoreCase(sharedDirLocation)) {
				result.put("MethodResult", true);
				result.put("MethodMessage", "Successful in setting PAS as part of PASconnect Sub Project");
				return result;
			}

			else {
				result.put("MethodResult", false);
				result.put("MethodMessage", "Failed to set PASconnect shared Directory Location");
				Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - PASconnect property set incorrectly.");// $NON-NLS-1$ //$NON-NLS-1$
				Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
				return result;
			}
		}

		else {
		// Going standalone clears the stored version by setting it to null before the flag is
		// reset.
		PASconnectUtils.setPASconnectVersion(project, null);
		PASconnectUtils.setPASconnectSubProject(project, partOfPASconnect);
		}

		// Only the standalone path reaches this check, since the sub project branch always returns
		// earlier.
		if (PASconnectUtils.isPASconnectSubProject(project) != partOfPASconnect) {
			result.put("MethodResult", false);
			if (partOfPASconnect) {
			result.put("MethodMessage", "Command failed to set PAS (property) as part of a PASConnect Sub Project ");
			}
			else {
				result.put("MethodMessage", "Command failed to set PAS (property) back to standalone");
			}
			Activator.getLogger().error("PAS_setPASconnectSubProject::startCommand() - PAS property set incorrectly.");// $NON-NLS-1$ //$NON-NLS-1$
			Activator.getLogger().debug("PAS_setPASconnectSubProject::startCommand() - Finish.");
		} else {
			result.put("MethodResult", true);
			result.put("MethodMessage", "Successful in setting PAS Project property");
		}

		return result;

	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
