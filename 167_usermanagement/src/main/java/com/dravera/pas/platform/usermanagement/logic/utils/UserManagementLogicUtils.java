/*
 * Validates text as printable ASCII without spaces and sets up the FS and ST users of a project.
 * configureFS_STUsers always sets the FS password first, optionally creates the ST user, and only
 * then updates the logged-in user. A login name referring to the new ST user is therefore found.
 */
package com.dravera.pas.platform.usermanagement.logic.utils;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import org.apache.commons.lang.StringUtils;

/**
 * <p>User management utils</p>
 */
public class UserManagementLogicUtils {

	/**
	 * verify whether one string is valid Acscii and contains no space
	 * 
	 * @param str
	 * @return true if str is printable ASCII without spaces
	 */
	public static boolean isAsciiPrintableNoSpace(String str) {
		// A null input yields false, not an exception.
		if (str == null) {
			return false;
		} else {
			// Verify str is Acscii string
			// Verify string contains no space(" ")
			if (StringUtils.isAsciiPrintable(str) && (!StringUtils.containsAny(str, (" ")))) {
				return true;
			} else {
				return false;
			}
		}
	}

	// CheckStyle: ParameterNumber OFF

	/**
	 * configure FS and ST users
	 * 
	 * @param project
	 * @param fsPassword
	 * @param configureSTUSer
	 * @param stPassword
	 * @param loginUser
	 */
	public static void configureFS_STUsers(IPasProject project, String fsPassword, boolean configureSTUSer, String stPassword, String loginUser) {
		// set the FS user password and optionally create the ST user

		UserController controller = new UserController();
		// The FS user is not created here; its password is set, so FS_User must already exist in
		// the project.
		controller.setUserPassword(project, UserManagementConstants.FS_User, fsPassword);
		if (configureSTUSer) {
			// The ST user is created in ST_UserGroup with stPassword only when requested.
			// Otherwise stPassword is ignored.
			controller.createUser(project, UserManagementConstants.ST_User, stPassword, UserManagementConstants.ST_UserGroup);
		}

		// change the login information
		if (loginUser != null) {
			DefinedUser user = UserController.searchForUser(project, loginUser);
			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
			// Records the looked-up user as the one logged in to this project, replacing any
			// earlier entry for it.
			projectUserLoggedInManager.put(project, user);
		}
	}
}
