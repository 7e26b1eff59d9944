/*
 * Builds a user management model holding every kind of object the package defines, makes it a
 * child of a project, saves project and user management into two XMI files through one resource
 * set, then loads only the user management file into a fresh resource set and checks it.
 * newResourceSet, uri and privilege are small helpers the test calls in that order. The model is
 * complete and its IDs are populated before anything is saved. After loading, resolveAll runs
 * before any check, so references have been resolved by the time the loaded objects are compared.
 */
package com.dravera.pas.platform.usermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a user management model with an object of every kind the package defines (database,
 * groups, users, privileges of every tool type, password policy), keeps it in a file of its own
 * under the project as the platform does, saves it as XMI and reads the file back on its own.
 */
public class UserManagementXmiTest {

	/**
	 * Each test run gets a new empty directory that JUnit deletes afterwards, so saved files never
	 * carry over between runs.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every extension, including ".config" and ".platformxmi", to the XMI
		// factory; without it createResource finds no factory for these names and returns null.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String path) {
		// Resolves the path below the temporary root and turns it into an absolute file URI, e.g.
		// "pasproject.config" becomes a file URI inside the test folder.
		return URI.createFileURI(new File(folder.getRoot(), path).getAbsolutePath());
	}

	/**
	 * Returns a new privilege that is not yet attached to anything; the caller decides which lists
	 * hold it.
	 */
	private static Privilege privilege(int id, EEnum type) {
		Privilege privilege = UsermanagementFactory.eINSTANCE.createPrivilege();
		privilege.setPrivilegeId(id);
		privilege.setPrivilegeType(type);
		return privilege;
	}

	@Test
	public void everyKindSavesToXmiAndLoadsBack() throws Exception {
		UsermanagementFactory factory = UsermanagementFactory.eINSTANCE;
		UsermanagementPackage pkg = UsermanagementPackage.eINSTANCE;

		ProjectUserManagement management = factory.createProjectUserManagement();
		// The simple class name "ProjectUserManagementImpl" is stored as data and checked word for
		// word after loading.
		management.setObjectType(ProjectUserManagementImpl.class.getSimpleName());
		ProjectInternalUserDatabase database = factory.createProjectInternalUserDatabase();
		management.setProjectInternalDatabase(database);

		UserGroup fsGroup = factory.createUserGroup();
		fsGroup.setName("FS_UserGroup");
		fsGroup.setDescription("Safety related work");
		UserGroup stGroup = factory.createUserGroup();
		stGroup.setName("ST_UserGroup");
		stGroup.setDescription("Standard work");
		// Insertion order matters: after loading, index 0 is read as the FS group and index 1 as
		// the ST group.
		database.getUserGroup().add(fsGroup);
		database.getUserGroup().add(stGroup);

		// Seven tool enums; privilege i gets id 1001 + i, so e.g. types[5] (ToolDownload) gets
		// 1006 and types[6] (ToolUserManagement) gets 1007.
		EEnum[] types = { pkg.getToolReadProject(), pkg.getToolNonSafetyRelatedAction(),
				pkg.getToolApplicationParameters(), pkg.getToolSafetyRelatedAction(), pkg.getToolProtectBlocks(),
				pkg.getToolDownload(), pkg.getToolUserManagement() };
		// Each privilege goes into the management's list and also into the FS group's list, so
		// after loading both lists are expected to be equal element by element.
		for (int i = 0; i < types.length; i++) {
			Privilege privilege = privilege(1001 + i, types[i]);
			management.getPrivileges().add(privilege);
			fsGroup.getPrivileges().add(privilege);
		}
		// The ST group shares only two of the management's privileges: index 0 (read project, id
		// 1001) and index 6 (user management, id 1007).
		stGroup.getPrivileges().add(management.getPrivileges().get(0));
		stGroup.getPrivileges().add(management.getPrivileges().get(6));

		DefinedUser fsUser = factory.createDefinedUser();
		fsUser.setName("FS_User");
		// Only the FS user gets a salt, a confirm password and the force flag; the ST user keeps
		// their defaults, which the checks after loading read back.
		fsUser.setSalt("c2FsdA==");
		fsUser.setPassword("hash-1");
		fsUser.setConfirmPassword("hash-1");
		fsUser.setForcePassword(true);
		fsUser.setUserGroup(fsGroup);
		DefinedUser stUser = factory.createDefinedUser();
		stUser.setName("ST_User");
		stUser.setPassword("hash-2");
		stUser.setUserGroup(stGroup);
		database.getUsers().add(fsUser);
		database.getUsers().add(stUser);

		PasswordPolicy policy = factory.createPasswordPolicy();
		// The minimum length is not set here, so its default is what gets saved; the load check
		// expects 5.
		policy.setMinNumberCount(2);
		policy.setMinSpecialCharCount(1);
		management.setPasswordPolicy(policy);

		// The project keeps the user management among its children, in a file of its own.
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant");
		// The management becomes a child of the project; adding it to umResource below keeps it
		// contained there while making it the root of its own resource, so its content is written
		// to its own file.
		project.getChildren().add(management);
		// Runs before the save, so whatever IDs it assigns are written out and the ID comparison
		// after loading can match them.
		Utils.populateNewIDs(project);

		ResourceSet resourceSet = newResourceSet();
		Resource projectResource = resourceSet.createResource(uri("pasproject.config"));
		projectResource.getContents().add(project);
		Resource umResource = resourceSet.createResource(uri("src/-USERMANAGEMENT/usermanagement.platformxmi"));
		umResource.getContents().add(management);
		// Both resources are saved; the management's content is only in umResource, so skipping
		// that save would leave no user management file to load.
		projectResource.save(null);
		umResource.save(null);

		// Read back the user management file alone, as the platform does for a closed project.
		ResourceSet loadSet = newResourceSet();
		// A new resource set shares nothing with the in-memory model, so the loaded objects can
		// only come from the file.
		ProjectUserManagement loaded = (ProjectUserManagement) loadSet
				.getResource(uri("src/-USERMANAGEMENT/usermanagement.platformxmi"), true).getContents().get(0);
		// Resolves every proxy reachable from the loaded resources, so the comparisons below see
		// resolved objects.
		EcoreUtil.resolveAll(loadSet);

		// A different instance that is still structurally equal shows the data made a real round
		// trip through the file.
		assertNotSame(management, loaded);
		assertTrue(EcoreUtil.equals(management, loaded));
		assertEquals("ProjectUserManagementImpl", loaded.getObjectType());
		assertEquals(management.getId(), loaded.getId());

		ProjectInternalUserDatabase loadedDatabase = loaded.getProjectInternalDatabase();
		UserGroup loadedFs = loadedDatabase.getUserGroup().get(0);
		UserGroup loadedSt = loadedDatabase.getUserGroup().get(1);
		assertEquals("Safety related work", loadedFs.getDescription());

		DefinedUser loadedFsUser = loadedDatabase.getUsers().get(0);
		assertEquals("FS_User", loadedFsUser.getName());
		assertEquals("c2FsdA==", loadedFsUser.getSalt());
		assertEquals("hash-1", loadedFsUser.getConfirmPassword());
		assertTrue(loadedFsUser.isForcePassword());
		// assertSame shows the user-to-group reference resolves to the loaded group object itself,
		// not to a copy.
		assertSame(loadedFs, loadedFsUser.getUserGroup());
		assertSame(loadedSt, loadedDatabase.getUsers().get(1).getUserGroup());
		assertEquals("", loadedDatabase.getUsers().get(1).getSalt());

		// Groups point at the privileges the management holds, and each privilege type comes back
		// as the package's own enum, so its literals can be looked up by name.
		assertEquals(7, loaded.getPrivileges().size());
		// List equality here compares element by element, so the FS group must hold all seven
		// loaded privileges in the same order.
		assertEquals(loaded.getPrivileges(), loadedFs.getPrivileges());
		assertSame(loaded.getPrivileges().get(6), loadedSt.getPrivileges().get(1));
		for (int i = 0; i < types.length; i++) {
			// The loaded privilege type must be the package's registered EEnum instance, not a
			// copy; e.g. index 5 must be ToolDownload with id 1006.
			assertSame(types[i], loaded.getPrivileges().get(i).getPrivilegeType());
			assertEquals(1001 + i, loaded.getPrivileges().get(i).getPrivilegeId());
		}
		// The ST group's second privilege is the user management one: its enum knows
		// USER_MANAGEMENT but not DOWNLOAD_PROJECT, which belongs to ToolDownload.
		assertNotNull(loadedSt.getPrivileges().get(1).getPrivilegeType().getEEnumLiteral("USER_MANAGEMENT"));
		assertNull(loadedSt.getPrivileges().get(1).getPrivilegeType().getEEnumLiteral("DOWNLOAD_PROJECT"));
		// The generated Java enum constant is the instance that backs the ToolDownload EEnum
		// literal of the same name.
		assertSame(ToolDownload.DOWNLOAD_PROJECT,
				UsermanagementPackage.Literals.TOOL_DOWNLOAD.getEEnumLiteral("DOWNLOAD_PROJECT").getInstance());

		PasswordPolicy loadedPolicy = loaded.getPasswordPolicy();
		// 5 was never set before saving, so it is the attribute's default surviving the round
		// trip.
		assertEquals(5, loadedPolicy.getMinLength());
		assertEquals(2, loadedPolicy.getMinNumberCount());
		assertEquals(1, loadedPolicy.getMinSpecialCharCount());
	}
}
