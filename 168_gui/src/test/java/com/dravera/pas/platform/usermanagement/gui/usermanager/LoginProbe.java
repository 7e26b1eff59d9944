/*
 * Sets up a project with an Administrators group holding the read and user management privileges,
 * plus the user admin1, then asks the authentication handler for the privilege on the display
 * thread. A timer runnable plays the user: it waits for the login dialog, enters a wrong password,
 * reports the dialog's state, then enters the right one. The class sits in the dialog's package so
 * it can reach the dialog's text fields and okPressed.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.AuthenticationHandler;
import com.dravera.pas.platform.usermanagement.gui.TestProject;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementConstants;

import java.io.File;
import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs in a JVM of its own on a display: asks the authentication handler for the user management
 * privilege of a project, answers its login dialog first with a wrong and then with the right
 * password, and prints what happened, one "[login] " line each.
 */
public class LoginProbe {

	public static void main(String[] args) throws Exception {
		try {
			probe(args);
		} finally {
			// ends also when the probe fails, with threads of the platform still running
			System.exit(0);
		}
	}

	private static void probe(String[] args) throws Exception {
		IPasProject project = TestProject.create(new File(args[0]));
		new ProjectUserManagementController().createUserManageDatabase(project);
		new UserGroupController().createUserGroup(project, "Administrators", Arrays.asList(
				UserManagementConstants.READPROJECT_PRIVILEGE, UserManagementConstants.USER_MANAGEMENT_PRIVILEGE), "");
		new UserController().createUser(project, "admin1", "Press1!line", "Administrators");

		Display display = new Display();
		// the platform's UI plug-in, whose fonts the program's dialogs take, as the workbench makes it
		new PlatformUIPlugin();
		// Runs only while something dispatches events on this thread, that is, while the handler's
		// login dialog is open. Until a shell carries a LoginDialog as its data, it looks again
		// every 200 ms.
		display.timerExec(500, new Runnable() {
			@Override
			public void run() {
				LoginDialog dialog = null;
				// JFace windows store themselves as their shell's data, which is how the dialog is
				// found.
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof LoginDialog) {
						dialog = (LoginDialog) shell.getData();
					}
				}
				if (dialog == null) {
					display.timerExec(200, this);
					return;
				}
				dialog._userNameText.setText("admin1");
				dialog._passwordText.setText("Press2!line");
				dialog.okPressed();
				print("open after wrong password: " + !dialog.getShell().isDisposed());
				// Prints a fixed word for the expected message, so the output does not depend on
				// the message's wording.
				print("message: " + (UserManagementGUIMessages.LOGINDIALOG_LOGINFAILED.equals(dialog.getMessage()) ? "login failed" : dialog.getMessage()));
				print("logged in after wrong password: " + PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager().get(project));
				dialog._passwordText.setText("Press1!line");
				// The right password closes the dialog, and evaluateFeatureExpression returns.
				dialog.okPressed();
			}
		});
		// Blocks inside the dialog until the runnable has logged in. The printed lines must keep
		// the order AuthenticationHandlerTest expects.
		boolean granted = new AuthenticationHandler().evaluateFeatureExpression(project, "USER_MANAGEMENT", true);
		print("logged in: " + PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager().get(project));
		print("granted: " + granted);
		display.dispose();
	}

	private static void print(String line) {
		System.out.println("[login] " + line);
	}
}
