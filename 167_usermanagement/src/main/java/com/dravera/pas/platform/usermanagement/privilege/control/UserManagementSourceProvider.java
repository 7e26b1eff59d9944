/*
 * Publishes the logged-in user's privileges for the active project as boolean workbench source
 * state. setAccess resolves the user's group from the project's saved user database, then fires a
 * source change carrying the result of getCurrentState. getCurrentState maps each known privilege
 * name to whether that group holds it. When there is no active project or no resolved group, the
 * map is empty. dispose clears both fields.
 */
package com.dravera.pas.platform.usermanagement.privilege.control;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

public class UserManagementSourceProvider extends AbstractSourceProvider
{
	/**
	 * Project whose logged-in user is checked; null before setAccess, after dispose, or when
	 * setAccess is given null.
	 */
	private IPasProject _pasProject;
	/**
	 * Group of the logged-in user. It stays null when the project is inactive, nobody is logged
	 * in, or the user is not found in the saved database.
	 */
	private UserGroup _group;

	@Override public String[] getProvidedSourceNames()
	{
		return new String[] { "UserManagementSourceProvider" };
	}

	/**
	 * Set the access for this source provider
	 * 
	 * @param pasproject the project
	 */
	public void setAccess(IPasProject pasproject)
	{
		_pasProject = pasproject;
		// Cleared before the lookup so a group from a previously set project cannot survive when
		// this lookup fails.
		_group = null;
		if (_pasProject != null && _pasProject.isActive())
		{
			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager()
					.getProjectUserLoggedInManager();
			String userName = projectUserLoggedInManager.get(pasproject);
			// A null or empty name means nobody is logged into this project, so the group stays
			// null and the fired state is empty.
			if (userName != null && !userName.isEmpty())
			{
				// Looks the user up in the project's saved user database. A null result also
				// leaves the group null.
				ProjectUserManagement projectDatabase = ProjectUserManagementController.getProjectSavedDatabase(pasproject);
				DefinedUser definedUser = UserController.searchForUser(projectDatabase, userName);
				if (definedUser != null)
				{
					_group = definedUser.getUserGroup();
				}
			}
		}
		Map<String, Boolean> currentState = getCurrentState();
		// Fires after the fields are updated so listeners receive state recomputed from the new
		// group, which may be empty.
		fireSourceChanged(ISources.WORKBENCH, currentState);
	}

	@Override public void dispose()
	{
		// After dispose, getCurrentState returns an empty map because the project is null.
		_pasProject = null;
		_group = null;
	}

	@Override public Map<String, Boolean> getCurrentState()
	{
		// A fresh map is built on every call, so callers never see a later update mutate a map
		// they already hold.
		Map<String, Boolean> currentState = new HashMap<String, Boolean>();
		// Activity is rechecked here, not only in setAccess, so a project deactivated since then
		// yields an empty map.
		if (_pasProject != null && _pasProject.isActive())
		{
			if (_group != null)
			{
				// Each key is set to whatever doesPrivilegeExistInGroup reports for that name. For
				// a group holding only BUILD_ST, that key would be true and the other eighteen
				// false.
				boolean enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "ACTIVATE_PROJECT");
				currentState.put("ACTIVATE_PROJECT", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "BUILD_FS_ST");
				currentState.put("BUILD_FS_ST", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "BUILD_ST");
				currentState.put("BUILD_ST", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "EDIT_FS_ST_PROJECT");
				currentState.put("EDIT_FS_ST_PROJECT", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "FS_ONLINE_CHANGE");
				currentState.put("FS_ONLINE_CHANGE", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "FS_VARIABLE_FORCE_CONTROL");
				currentState.put("FS_VARIABLE_FORCE_CONTROL", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "LICENCE_PROJECT");
				currentState.put("LICENCE_PROJECT", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "PROTECT_BLOCKS");
				currentState.put("PROTECT_BLOCKS", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "SEAL_BLOCKS");
				currentState.put("SEAL_BLOCKS", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "SHOW_PROJECT_CONTENT");
				currentState.put("SHOW_PROJECT_CONTENT", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "SPECIFY_APPLICATION_PARAMETER_VALUES");
				currentState.put("SPECIFY_APPLICATION_PARAMETER_VALUES", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "SPECIFY_APPLICATION_PARAMETERS");
				currentState.put("SPECIFY_APPLICATION_PARAMETERS", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "ST_ONLINE_CHANGE");
				currentState.put("ST_ONLINE_CHANGE", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "ST_VARIABLE_FORCE_CONTROL");
				currentState.put("ST_VARIABLE_FORCE_CONTROL", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "USER_MANAGEMENT");
				currentState.put("USER_MANAGEMENT", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "DOWNLOAD_PROJECT");
				currentState.put("DOWNLOAD_PROJECT", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "RESOURCE_COLD_RESTART");
				currentState.put("RESOURCE_COLD_RESTART", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "RESOURCE_WARMRESTART_HOTSTART_STOP");
				currentState.put("RESOURCE_WARMRESTART_HOTSTART_STOP", enabled);
				enabled = PrivilegeController.doesPrivilegeExistInGroup(_group, "RESTART_STOP_DEVICE");
				currentState.put("RESTART_STOP_DEVICE", enabled);
			}
		}
		// Either empty or containing all nineteen privilege keys; never a partial set.
		return currentState;
	}
}
