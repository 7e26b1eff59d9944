/*
 * Logs a user into a named project for the server API. It finds the project from the "projName"
 * parameter and looks up "loginUserName" in that project's user database. It then compares the
 * salted hash of the supplied password with the stored one. On a match the user is recorded as
 * logged in for that project, and the UI thread is asked to show the user when a status bar
 * updater exists. Every outcome is reported through the "MethodResult" and "MethodMessage" entries
 * of the returned map.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

public class PAS_logInUser extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.logInUser"; //$NON-NLS-1$

	}
	/**
	 * {@inheritDoc}
	 */

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("PAS_logInUser::startCommand() - Start."); //$NON-NLS-1$

		Map<String, Object> result = new HashMap<>();
		String pasProjectName = (String) getParamData().get("projName");
		IPasProject project = null;
		// The project is looked up by the name in the request, not taken from the active project
		// as in the other commands.
		project = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);

		if (project == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "No project found.");
			Activator.getLogger().error("PAS_logInUser::startCommand() - No active project found.");//$NON-NLS-1$
			Activator.getLogger().debug("PAS_logInUser::startCommand() - Finish.");
			return result;
		}

		String loginUserName = (String) getParamData().get("loginUserName");
		String password = (String) getParamData().get("password");

		// A missing password and an unknown user give the same message as a wrong password, so the
		// reply does not say which part failed.
		if (password == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "Login Failed - Username or password incorrect");
			return result;
		}

		// Find User

		ProjectUserManagement pm = ProjectUserManagementController.getProjectDatabase(project);
		DefinedUser userDefined;

		userDefined = UserController.searchForUser(pm, loginUserName);

		if (userDefined == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "Login Failed - Username or password incorrect");
			return result;
		}

		String userPassword = userDefined.getPassword();
		// The supplied password is hashed with this user's own salt, so it can be compared as a
		// plain string with the stored hash.
		String encryptedPassword = EncryptionUtils.encryptPassword(password, userDefined.getSalt()); // encrypt the password

		boolean initialLogin = false;

		if (userPassword == null) {
			initialLogin = true; // user has not set a password before
		}

		// A user whose stored password is null is always refused here, so such a user cannot log
		// in through this command.
		if (encryptedPassword.equals(userPassword) && !initialLogin) {

			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager()
					.getProjectUserLoggedInManager();
			// Recording the user against the project happens only on a successful match, before
			// any success result is built.
			projectUserLoggedInManager.put(project, userDefined);

			IStatusBarUpdater updater = PlatformLogicPlugin.getProjectManager().getStatusBarUpdater();

			if (updater != null) {
				// SWT widgets may only be touched on the UI thread, so the update is queued with
				// asyncExec and does not wait for it. For user "u1" in project "P1" the label text
				// is "u1 : P1".
				Display.getDefault().asyncExec(()->updater.updateStatusBarToShowUser(loginUserName,
						loginUserName + " : " + pasProjectName));
			}

		}

		else {
			result.put("MethodResult", false);
			result.put("MethodMessage", "Login Failed - Username or password incorrect");
			return result;
		}

		result.put("MethodResult", true);
		result.put("MethodMessage", "Successful in loggin");
		return result;
	}

}
