/*
 * API command that creates a user in the active project through UserController. It answers with
 * MethodResult and MethodMessage in a map it builds itself rather than with the base class
 * helpers.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

public class PAS_createUserForCDU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {

		return "pas.server.api.offline.createUserForCDU"; //$NON-NLS-1$
	}

	/**
	 * Core method which calls upon the UserController to create a user of a user group in the active
	 * project
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_createUserForCDU - Start.");
		Map<String, Object> result = new HashMap<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Without an active project nothing is created, and the caller gets false with a fixed
		// message.
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_createUserForCDU::startCommand() - No active project found.");// $NON-NLS-1$
			return result;
		}

		// Missing parameters come through as null and are passed on; a value that is not a String
		// makes the cast throw ClassCastException.
		String userName = (String) getParamData().get("userName");
		String password = (String) getParamData().get("password");
		String userGroupName = (String) getParamData().get("userGroupName");

		String message = new UserController().createUser(project, userName, password, userGroupName);
		// An empty text from the controller means the user was created; any other text is its
		// reason for refusing and goes back as the message.
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_createUserForCDU::startCommand() - Finish.");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful creation of user");
		return result;
	}
}
