/*
 * API command that sets a user's password in the active project through UserController and reports
 * the outcome as MethodResult and MethodMessage.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

public class PAS_modifyUserPasswordInCDU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {

		return "pas.server.api.offline.modifyUserPasswordInCDU"; //$NON-NLS-1$
	}

	/**
	 * Core method which calls upon the UserController to set the password of a user in the active
	 * project
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_modifyUserPasswordInCDU - Start.");
		Map<String, Object> result = new HashMap<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// No active project gives false and a fixed message, and the password parameters are not
		// read.
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_modifyUserPasswordInCDU::startCommand() - No active project found.");// $NON-NLS-1$
			return result;
		}

		// Absent parameters arrive as null and go to the controller unchanged.
		String userName = (String) getParamData().get("userName");
		String newPassword = (String) getParamData().get("newPassword");

		String message = new UserController().setUserPassword(project, userName, newPassword);
		// The controller answers with an empty text on success; any other text is returned as the
		// reason the password was not changed.
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_modifyUserPasswordInCDU::startCommand() - Finish.");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful update of user password");
		return result;
	}
}
