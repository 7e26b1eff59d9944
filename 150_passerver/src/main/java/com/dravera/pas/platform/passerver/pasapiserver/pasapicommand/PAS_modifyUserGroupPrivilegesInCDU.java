/*
 * Sets the privileges of a user group in the currently active project. The group name and a list
 * of privilege ids are read from the parameters and passed to
 * UserGroupController.setUserGroupPrivileges. An empty message from that call means success. Any
 * other text is returned as the failure message, with "MethodResult" set to false.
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

public class PAS_modifyUserGroupPrivilegesInCDU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {

		return "pas.server.api.offline.modifyUserGroupPrivilegesInCDU"; //$NON-NLS-1$
	}

	/**
	 * Core method which calls upon the UserGroupController to set the privileges
	 * of a user group in the active project
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_modifyUserGroupPrivilegesInCDU - Start.");
		Map<String, Object> result = new HashMap<>();
		// This acts on the active project rather than one named in the request, so nothing is
		// changed when no project is open.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No active project found.");
			Activator.getLogger()
					.error("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - No active project found.");// $NON-NLS-1$
			Activator.getLogger().debug("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - Finish.");
			return result;
		}

		String userGroupName = (String) getParamData().get("userGroupName");
		@SuppressWarnings("unchecked")
		List<Integer> privilegeIds = (List<Integer>) getParamData().get("privilegeIds");

		UserGroupController userController = new UserGroupController();
		String message = userController.setUserGroupPrivileges(project, userGroupName, privilegeIds);
		// The controller signals success with an empty string, so any text it returns is passed
		// back to the caller unchanged as the reason for failure.
		if (!message.isEmpty()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger()
					.error("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - PAS property set incorrectly.");// $NON-NLS-1$
			Activator.getLogger().debug("PAS_modifyUserGroupPrivilegesInCDU::startCommand() - Finish.");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful update of usergroups privileges");
		return result;
	}
}
