/*
 * API command that creates a user group with the given privileges and comment in the active
 * project through UserGroupController. It answers with MethodResult and MethodMessage.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_createUserGroupForCDU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {

		return "pas.server.api.offline.createUserGroupForCDU"; //$NON-NLS-1$
	}

	/**
	 * Core method which calls upon the UserGroupController to create a user group with its privileges
	 * in the active project
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_createUserGroupForCDU - Start.");
		Map<String, Object> result = new HashMap<>();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// With no active project the call fails with a fixed message before any parameter is read.
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger().error("PAS_createUserGroupForCDU::startCommand() - No active project found.");// $NON-NLS-1$
			return result;
		}

		String userGroupName = (String) getParamData().get("userGroupName");
		// The cast checks only that the value is a List. By type erasure its elements are not
		// checked here, so a list of other types fails only where an element is read as an
		// Integer.
		@SuppressWarnings("unchecked")
		List<Integer> privilegeIds = (List<Integer>) getParamData().get("privilegeIds");
		String comment = (String) getParamData().get("comment");

		String message = new UserGroupController().createUserGroup(project, userGroupName, privilegeIds, comment);
		// An empty text from the controller is success, and any other text becomes the failure
		// message.
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_createUserGroupForCDU::startCommand() - Finish.");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful creation of user group");
		return result;
	}
}
