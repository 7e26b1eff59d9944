/*
 * Tests the authentication handler from two sides. The login test starts LoginProbe as a child JVM
 * with its own display, keeps only the lines the probe marks with the shared prefix, and checks
 * them in order. The privilege test stays in this JVM: it builds a project through TestProject,
 * puts a user straight into the logged-in manager and renames that user without saving. The static
 * project manager is swapped out and put back around it.
 */
package com.dravera.pas.platform.usermanagement.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.gui.usermanager.LoginProbe;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The authentication handler's check of the user management privilege opens the login dialog;
 * a wrong password is refused there (the dialog stays open, says the login failed and nobody is
 * logged in), the right one logs the user in and the check grants the privilege. The dialog is a
 * screen: it runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb that the
 * test starts).
 */
public class AuthenticationHandlerTest {

	/**
	 * Must match the prefix that LoginProbe's print adds; all other output of the child, such as
	 * its log and stderr, is dropped.
	 */
	private static final String PREFIX = "[login] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		Process xvfb = null;
		String display = System.getenv("DISPLAY");
		if (display == null || display.isEmpty()) {
			// -displayfd 1 makes Xvfb write the display number it chose to its standard output,
			// which the next line reads. The blocking readLine waits until the server is ready.
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
		}
		List<String> out = new ArrayList<>();
		try {
			// The child runs with this JVM's java and class path, so LoginProbe and the platform
			// classes resolve as they do in the test. Stderr is merged, so the one reader below
			// drains both streams and the child never blocks on a full pipe.
			ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), LoginProbe.class.getName(),
					folder.newFolder("Press_Line").getPath()).redirectErrorStream(true);
			pb.environment().put("DISPLAY", display);
			Process probe = pb.start();
			// Daemon timer: it kills a hung probe after two minutes so the read loop below reaches
			// end of stream. Being a daemon, it does not keep the test JVM alive.
			Timer stop = new Timer(true);
			stop.schedule(new TimerTask() {
				@Override
				public void run() {
					probe.destroyForcibly();
				}
			}, 120_000);
			try (BufferedReader r = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				for (String line; (line = r.readLine()) != null;) {
					if (line.startsWith(PREFIX)) {
						out.add(line.substring(PREFIX.length()));
					}
				}
			}
			// The stream ends only when the probe exits or is killed, so this wait is normally
			// short.
			assertTrue("the login probe did not end", probe.waitFor(60, TimeUnit.SECONDS));
		} finally {
			if (xvfb != null) {
				xvfb.destroy();
			}
		}
		// The message shows all collected lines, so a wrong count still reports what the probe
		// printed.
		assertEquals(String.valueOf(out), 5, out.size());
		assertEquals("open after wrong password: true", out.get(0));
		assertEquals("message: login failed", out.get(1));
		assertEquals("logged in after wrong password: null", out.get(2));
		assertEquals("logged in: admin1", out.get(3));
		assertEquals("granted: true", out.get(4));
	}

	@Test
	public void aLoggedInUserRenamedButNotSavedHasNoToolPrivilege() throws Exception {
		// create installs its own manager, so the one in place is saved first and restored in
		// finally for the tests that follow.
		Object previousManager = TestProject.setProjectManager(null);
		try {
			IPasProject project = TestProject.create(folder.newFolder("Mill"));
			new ProjectUserManagementController().createUserManageDatabase(project);
			new UserGroupController().createUserGroup(project, "Administrators", Arrays.asList(
					UserManagementConstants.READPROJECT_PRIVILEGE, UserManagementConstants.USER_MANAGEMENT_PRIVILEGE), "");
			UserController users = new UserController();
			users.createUser(project, "admin1", "Press1!line", "Administrators");
			DefinedUser admin = UserController.searchForUser(project, "admin1");
			// Logs the user in by writing to the manager the handler reads, without any dialog.
			PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager().put(project, admin);
			// The rename stays in memory only. The assertion below requires the handler to refuse
			// the privilege once the logged-in user's name differs from the stored one.
			users.setUserNameNoSave(project, admin, "admin2");

			assertFalse(new AuthenticationHandler().evaluateToolPrivilege(project,
					UserManagementConstants.USER_MANAGEMENT_PRIVILEGE, false));
		} finally {
			TestProject.setProjectManager(previousManager);
		}
	}
}
