/*
 * Handles the API command in the namespace returned by getCommandNamespace. It reads the
 * "LicenseValue" parameter and licenses or unlicenses the active project through its
 * LicenseManager. A grant is checked first against the catalogue cost, the project credit and the
 * build state; a revoke is never checked. Each refusal returns a negative result without touching
 * the licence.
 */
package com.dravera.pas.platform.license.integration.pasapicommand;

import com.dravera.pas.platform.cost.logic.ProjectCostCalculator;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Map;

/**
 * Licenses the active project ("LicenseValue" true) or takes its licence away (false). A project
 * is licensed as the licence view licenses it: only when the PASunits the project holds cover its
 * cost and it needs no build.
 */
public class PAS_setLicense extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offine.license"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_setLicense::startCommand() - Start."); //$NON-NLS-1$
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return createNegativeResult("No project is active.");
		}
		// Only a Boolean TRUE grants. A missing parameter, the string "true" or any other value
		// revokes.
		boolean license = Boolean.TRUE.equals(getParamData().get("LicenseValue"));
		LicenseManager licenseManager = LicenseManager.getInstance(project);
		if (license) {
			long projectCost = new ProjectCostCalculator().calculateProjectCost(licenseManager.getProjectLicense().getCatalogue());
			long balance = licenseManager.getProjectLicense().getProjectCredit().getAmount();
			// Equal amounts pass: with a cost of 10, a credit of 10 is licensed, while a credit of
			// 9 is refused with both figures in the message.
			if (balance < projectCost) {
				return createNegativeResult("The project cannot be licensed: it costs " + projectCost + " PASunits and holds "
						+ balance + ".");
			}
			if (project.isBuildRequired()) {
				return createNegativeResult("The project cannot be licensed: it must be built first.");
			}
		}
		licenseManager.setLicense(license);
		// The command counts as executed only once the licence is set; every refusal leaves it
		// unset.
		setCommandExecuted(true);
		Activator.getLogger().debug("PAS_setLicense::startCommand() - Finish."); //$NON-NLS-1$
		return createPositiveResult("");
	}
}
