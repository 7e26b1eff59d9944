/*
 * Calls the PASAPI object directly, without HTTP, in one sequence where each step builds on the
 * last. It creates two projects, opens one as FS_User, adds a group and users, sets compatibility
 * versions and finally tries a login. Each result is a map whose MethodResult is a Boolean and
 * whose MethodMessage explains a failure. After each step the project state is checked through
 * UserController or ProjectCompatibilityManager.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.PAS_logInUser;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API object the server serves opens a project as FS_User, whose empty password becomes the
 * one given, and gives the project a user group and its users; a user of a group that does not
 * exist is answered with a message. The project's compatibility version is set, and a version that
 * does not exist is answered with a message. A user whose password was never stored is not logged in.
 */
public class PasApiProjectUsersTest {

	/**
	 * A fresh temporary folder for each test, deleted afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aProjectIsOpenedAsFsUserWhoGivesItAGroupUsersAndItsCompatibilityVersion() throws Exception {
		// The workspace must be running before any API call.
		EquinoxWorkspace.start();
		PASAPI api = new PASAPI(new PASAPIManager(null));
		File projects = folder.newFolder("projects");
		// Boolean.TRUE.equals also treats a missing or null MethodResult as failure instead of
		// throwing.
		assertTrue(Boolean.TRUE.equals(api.createProject("Plant_A", projects.getPath()).get("MethodResult")));
		// A second project in the same folder, so the opened one is not the only project there.
		assertTrue(Boolean.TRUE.equals(api.createProject("Plant_B", projects.getPath()).get("MethodResult")));
		// The second parameter is empty, and FS_User is given the password it should receive.
		Map<String, Object> result = api.openProject(new File(projects, "Plant_A").getPath(), "", "FS_User", "Secret_12");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		assertEquals("Plant_A", project.getName());
		DefinedUser fsUser = UserController.searchForUser(project, "FS_User");
		// The stored password is the given one hashed with the user's own salt, so the check
		// recomputes the hash instead of comparing plain text.
		assertEquals(EncryptionUtils.encryptPassword("Secret_12", fsUser.getSalt()), fsUser.getPassword());

		// The seven flags are passed by position, here only the first two set, followed by a
		// description.
		result = api.createUserGroup("Operators", true, true, false, false, false, false, false, "plant operators");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		result = api.createUser("Anna", "Operators", "Anna_pw_123");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertNotNull(UserController.searchForUser(project, "Anna"));

		// A group that does not exist: the call must fail, the message must name the group, and no
		// user may be created.
		result = api.createUser("Carl", "No_Such_Group", "Carl_pw_123");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertTrue(result.toString(), result.get("MethodMessage").toString().contains("No_Such_Group"));
		assertNull(UserController.searchForUser(project, "Carl"));

		// Version 1 is accepted and stored in the project.
		result = api.setProjectCompatibilityVersion(1);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertEquals(Integer.valueOf(1), ProjectCompatibilityManager.getCurrentVersion(project));

		// Version 9 is refused, and the stored version stays 1.
		result = api.setProjectCompatibilityVersion(9);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals(Integer.valueOf(1), ProjectCompatibilityManager.getCurrentVersion(project));

		// a user whose password was never stored is not logged in with a guessed one
		DefinedUser anna = UserController.searchForUser(project, "Anna");
		// Clears the stored password without saving and keeps the salt, so the user now has no
		// stored password.
		new UserController().setUserPasswordAndSaltNoSave(project, anna, null, anna.getSalt());
		PAS_logInUser login = new PAS_logInUser();
		Map<String, Object> params = new HashMap<>();
		params.put("projName", "Plant_A");
		params.put("loginUserName", "Anna");
		params.put("password", "any_guess");
		// The command reads its parameters from the map keyed projName, loginUserName and
		// password, which initialise receives before startCommand runs.
		login.initialise(params, new PASAPIManager(null));
		assertEquals(Boolean.FALSE, login.startCommand().get("MethodResult"));
	}
}
