/*
 * Drives the user management controllers the way the editor's pages and handlers call them on a
 * TestProject, then checks the saved database file and the exported file as text. The project
 * manager is swapped before each test and put back after it, so the static field does not leak
 * into other test classes.
 */
package com.dravera.pas.platform.usermanagement.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.ExportImportUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The user management editor's jobs as its pages and handlers do them on a project: a group and
 * a user are added as the editor's add buttons add them (named by the editor's own numbering),
 * the user is put into the group as the editor's group column does, the editor saves, and the
 * export handler writes the file with the user in that group.
 */
public class UserManagementEditorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File directory;
	private IPasProject project;
	private Object previousManager;

	@Before
	public void project() throws Exception {
		directory = folder.newFolder("Press_Line");
		// Saved first because TestProject.create installs its own manager.
		previousManager = TestProject.setProjectManager(null);
		project = TestProject.create(directory);
	}

	@After
	public void restoreProjectManager() throws Exception {
		TestProject.setProjectManager(previousManager);
	}

	@Test
	public void userAddedWithAGroupIsSavedAndExported() throws Exception {
		new ProjectUserManagementController().createUserManageDatabase(project);
		ProjectUserManagement database = ProjectUserManagementController.getProjectDatabase(project);

		// the group table's add button, then its name and its privilege columns
		UserGroupController groups = new UserGroupController();
		// The first free generated name comes from the database. The group is renamed right after,
		// as the name column does.
		UserGroup group = groups.createEmptyUserGroup(database, UserManagementUtils.findNewUserGroupName(database));
		groups.setUserGroupNameNoSave(project, group, "Operators");
		groups.addUserGroupPrivilegeNoSave(project, group, UserManagementConstants.READPROJECT_PRIVILEGE);
		// the user table's add button, then its group and password columns
		UserController users = new UserController();
		// The database holds no user yet, so the generated name must be User1, as the assertion
		// below checks.
		DefinedUser user = users.createEmptyUser(database, UserManagementUtils.findNewUserName(database));
		// The group column offers the names from getAvailableGroup, so the unsaved rename to
		// Operators must already appear there.
		assertTrue(new ArrayList<String>(UserManagementUtils.getAvailableGroup(database)).contains("Operators"));
		users.setUsersUserGroupNoSave(project, user, group);
		users.setUserPasswordNoSave(project, user, "Press1!line");
		// Password and confirmation are set separately, in the order the two columns set them.
		users.setUserConfirmPasswordNoSave(project, user, "Press1!line");

		// the editor's save
		PlatformLogicPlugin.getProjectManager().saveResourceOf(database);
		// The database resource must have a file URI for toFileString to give a path.
		String saved = new String(Files.readAllBytes(new File(database.eResource().getURI().toFileString()).toPath()),
				StandardCharsets.UTF_8);
		assertTrue(saved, saved.contains("Operators") && saved.contains(user.getName()));

		// the export handler's export
		File export = new File(directory, ExportImportUserManagementController.setDefaultFileName(project));
		// The export goes into the project folder under the controller's default name, so the
		// temporary folder removes it.
		ExportImportUserManagementController.exportData(database, export.getPath());
		String exported = new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8);
		assertEquals("User1", user.getName());
		// Checks the XML elements for the user and its group as exact text, so renaming those
		// elements breaks this test.
		assertTrue(exported, exported.contains("<name>User1</name>"));
		assertTrue(exported, exported.contains("<userGroup>Operators</userGroup>"));
	}
}
