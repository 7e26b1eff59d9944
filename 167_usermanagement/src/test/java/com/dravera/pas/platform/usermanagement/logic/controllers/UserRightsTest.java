/*
 * Drives the real user management controllers against a dynamic-proxy IPasProject backed by a
 * temporary directory, an in-memory Project and a transactional editing domain. Setup builds the
 * domain and the proxy and saves the static projectManager of PlatformLogicPlugin through
 * reflection. The first test swaps in a manager that maps every object to this project, and @After
 * always puts the saved one back so later tests are not affected. Validation is started once per
 * class, before any transaction commits.
 */
package com.dravera.pas.platform.usermanagement.logic.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.PASDiagramEditingDomainFactory;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementFactory;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementConstants;
import com.dravera.pas.platform.usermanagement.privilege.control.UserManagementSourceProvider;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A project gets its user management, a user group "Operators" with the privileges to read the
 * project and to protect blocks, and a user in it; once logged in, the user may protect blocks but
 * neither build the safety program nor manage users. A password shorter than the project's
 * password policy asks for is refused and no user is made.
 */
public class UserRightsTest {

	/**
	 * Each test gets its own "Press_Line" directory, which JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File directory;
	private Project model;
	private IPasProject project;
	/**
	 * A reflection handle and the saved value used to swap out the static project manager and
	 * restore it.
	 */
	private Field managerField;
	private Object previousManager;

	@BeforeClass
	public static void startValidation() throws Exception {
		// Every change of the user management commits a transaction, and the commit is validated
		// by EMF Validation, whose plug-in names itself by its bundle: it is started as a bundle.
		EquinoxValidation.start();
	}

	@Before
	public void project() throws Exception {
		// The directory name matches the model name, and the proxy reports the directory name as
		// the project name.
		directory = folder.newFolder("Press_Line");
		model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Press_Line");
		// the project's editing domain, made as the project makes it
		ResourceSet resourceSet = new ResourceSetImpl();
		// The platform's XMI factory handles every extension, so resources the controllers create
		// in this set can be saved.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl());
		// Commands that the controllers run on this domain are recorded in the workspace operation
		// history.
		TransactionalEditingDomain domain = PASDiagramEditingDomainFactory.getInstance().createEditingDomain(resourceSet,
				PlatformTransactionUtils.getWorkspaceOperationHistory());
		project = project(directory, model, domain);
		// The field is static, so get(null) reads it without an instance.
		managerField = PlatformLogicPlugin.class.getDeclaredField("projectManager");
		managerField.setAccessible(true);
		previousManager = managerField.get(null);
	}

	@After
	public void restoreProjectManager() throws Exception {
		// Runs even when a test fails; for the second test, which never swaps the manager, this
		// writes back the same value.
		managerField.set(null, previousManager);
	}

	@Test
	public void userOfAGroupHasTheRightsOfItsPrivileges() throws Exception {
		// Without a running platform there is no workspace to find projects in: the project
		// manager knows this one project.
		managerField.set(null, new ProjectManager() {
			@Override
			public IPasProject getPasProject(EObject obj) {
				return project;
			}
		});

		// The user management database has to exist before groups and users can be created in it.
		new ProjectUserManagementController().createUserManageDatabase(project);
		// An empty message means the group was accepted; it gets only the read project and protect
		// blocks privileges.
		assertEquals("", new UserGroupController().createUserGroup(project, "Operators",
				Arrays.asList(UserManagementConstants.READPROJECT_PRIVILEGE, UserManagementConstants.PROTECTBLOCKs_PRIVILEGE),
				"Operators of the press line"));
		// The empty result shows the user was created under the existing group name "Operators".
		assertEquals("", new UserController().createUser(project, "operator1", "Press1!", "Operators"));

		DefinedUser user = UserController.searchForUser(project, "operator1");
		assertEquals("Operators", user.getUserGroup().getName());
		// Registering the user as logged in for this project gives setAccess a user whose group it
		// can read.
		PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager().put(project, user);
		// The provider is used directly rather than through UserAccessController, which does
		// nothing without a running workbench.
		UserManagementSourceProvider rights = new UserManagementSourceProvider();
		rights.setAccess(project);
		Map<String, Boolean> state = rights.getCurrentState();
		// PROTECT_BLOCKS is true because the group holds that privilege; BUILD_FS_ST and
		// USER_MANAGEMENT are false because it holds neither.
		assertEquals(Boolean.TRUE, state.get("PROTECT_BLOCKS"));
		assertEquals(Boolean.FALSE, state.get("BUILD_FS_ST"));
		assertEquals(Boolean.FALSE, state.get("USER_MANAGEMENT"));
	}

	@Test
	public void passwordShorterThanThePolicyIsRefused() {
		// the project's user management: one group, and a policy of 8 characters with a digit
		ProjectUserManagement database = UsermanagementFactory.eINSTANCE.createProjectUserManagement();
		database.setProjectInternalDatabase(UsermanagementFactory.eINSTANCE.createProjectInternalUserDatabase());
		UserGroup operators = UsermanagementFactory.eINSTANCE.createUserGroup();
		operators.setName("Operators");
		database.getProjectInternalDatabase().getUserGroup().add(operators);
		PasswordPolicy policy = UsermanagementFactory.eINSTANCE.createPasswordPolicy();
		policy.setMinLength(8);
		policy.setMinNumberCount(1);
		database.setPasswordPolicy(policy);
		// Making it a child of the project's model lets the controllers find it through getModel.
		model.getChildren().add(database);

		// "Pr3ss" has one digit but only 5 characters, fewer than 8, so creation is refused with a
		// message naming the user and the length.
		String message = new UserController().createUser(project, "operator2", "Pr3ss", "Operators");
		assertTrue(message, message.contains("operator2") && message.contains("8"));
		// The refusal leaves no half-made user behind.
		assertNull(UserController.searchForUser(project, "operator2"));
		// "Press2line" has 10 characters and a digit, so validation passes and returns the empty
		// string.
		assertEquals("", PasswordPolicyController.validatePassword(database, "Press2line", "operator2"));
	}

	/**
	 * The project as the user management sees it: open, active, with its model, editing domain
	 * and folders.
	 */
	private static IPasProject project(File directory, Project model, TransactionalEditingDomain domain) {
		// The proxy answers only the methods listed below; any other call throws
		// UnsupportedOperationException, so an unexpected use of the project makes the test fail
		// loudly. hashCode and equals use identity, so the proxy works as a map key, as in the
		// logged-in user map.
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
					case "toString":
						return directory.getName();
					case "getProjectDirectory":
						return directory.getAbsolutePath();
					case "isEclipseProjectOpen":
					case "isActive":
						return true;
					case "getModel":
						return model;
					case "getTransactionalEditingDomain":
						return domain;
					case "getFolder":
						return folder(new Path((String) args[0]));
					case "getURIFromFolder":
						// args[0] is the file name and args[1] the folder, so a folder with path
						// "a" and name "f.x" give <directory>/a/f.x.
						IPath path = ((IFolder) args[1]).getProjectRelativePath().append((String) args[0]);
						return URI.createFileURI(new File(directory, path.toOSString()).getAbsolutePath());
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/**
	 * A folder of the project, by its path in the project.
	 */
	private static IFolder folder(IPath path) {
		// A folder proxy keeps only its project-relative path; getFolder appends a segment and
		// returns a new proxy, e.g. "a" then getFolder("b") gives "a/b".
		return (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFolder":
						return folder(path.append((String) args[0]));
					case "getProjectRelativePath":
						return path;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
