/*
 * Builds and registers the EMF metamodel for project user management: six model classes (a
 * project-level root, an internal user database, users, groups, privileges and a password policy)
 * plus seven enums that list the actions each tool permission covers. init() drives the setup: it
 * obtains one package instance, creates the empty classifiers and features, fills in names,
 * supertypes, types and multiplicities, freezes the package and stores it in the global EPackage
 * registry under its namespace URI. The feature getters depend on that setup having run, because
 * they read features by list position from the classes built in createPackageContents. Supertypes
 * come from FrameworkPackage, which must already be in the registry when initialization looks it
 * up.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.ToolApplicationParameters;
import com.dravera.pas.platform.usermanagement.ToolDownload;
import com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction;
import com.dravera.pas.platform.usermanagement.ToolProtectBlocks;
import com.dravera.pas.platform.usermanagement.ToolReadProject;
import com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction;
import com.dravera.pas.platform.usermanagement.ToolUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementFactory;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Instances come from init() rather than the private constructor, so the object stored in the
 * registry and the object returned to callers are the same.
 */
public class UsermanagementPackageImpl extends EPackageImpl implements
		UsermanagementPackage {
	/**
	 * Classifier handles stay null until createPackageContents runs; the getters return them
	 * unchecked, so calling one earlier yields null, and the feature getters throw a
	 * NullPointerException instead.
	 */
	private EClass projectUserManagementEClass = null;

	private EClass projectInternalUserDatabaseEClass = null;

	private EClass definedUserEClass = null;

	private EClass userGroupEClass = null;

	private EClass privilegeEClass = null;

	private EClass passwordPolicyEClass = null;

	/**
	 * The seven enum classifiers get classifier IDs 6 to 12, directly after the six classes
	 * numbered 0 to 5.
	 */
	private EEnum toolReadProjectEEnum = null;

	private EEnum toolNonSafetyRelatedActionEEnum = null;

	private EEnum toolApplicationParametersEEnum = null;

	private EEnum toolSafetyRelatedActionEEnum = null;

	private EEnum toolProtectBlocksEEnum = null;

	private EEnum toolDownloadEEnum = null;

	private EEnum toolUserManagementEEnum = null;

	/**
	 * Passes the namespace URI and the factory singleton to EPackageImpl, so getEFactoryInstance
	 * later returns that factory.
	 */
	private UsermanagementPackageImpl() {
		super("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore", UsermanagementFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers of init(); once set, later calls skip construction and
	 * only look the package up in the registry.
	 */
	private static boolean isInited = false;

	public static UsermanagementPackage init() {
		// getEPackage resolves a descriptor entry into the package itself, whereas the raw get
		// below matches only an already built UsermanagementPackageImpl and otherwise falls back
		// to a new instance.
		if (isInited) {
			return (UsermanagementPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore");
		}

		// Reuse an instance already in the registry, otherwise create a new one
		UsermanagementPackageImpl theUsermanagementPackage = (UsermanagementPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore") instanceof UsermanagementPackageImpl ? EPackage.Registry.INSTANCE
				.get("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore")
				: new UsermanagementPackageImpl());

		// Set before the contents are built, so a re-entrant call to init() during this setup
		// takes the early-return branch instead of starting a second build.
		isInited = true;

		// Forces FrameworkPackage's static instance to be created before initializePackageContents
		// looks that package up in the registry by URI; if that lookup returned null, adding the
		// supertypes would fail with a NullPointerException.
		com.dravera.pas.platform.model.FrameworkPackage.eINSTANCE.eClass();

		// All classifiers and features must exist before initialization, because initializing one
		// class refers to others; for example, DefinedUser.userGroup is typed by the UserGroup
		// class.
		theUsermanagementPackage.createPackageContents();

		theUsermanagementPackage.initializePackageContents();

		// Marks the metadata as complete; from here on the package is treated as read-only.
		theUsermanagementPackage.freeze();

		// Registering under the namespace URI lets resources and later init() calls find this same
		// instance.
		EPackage.Registry.INSTANCE.put("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore",
				theUsermanagementPackage);
		return theUsermanagementPackage;
	}

	@Override
	public EClass getProjectUserManagement() {
		return projectUserManagementEClass;
	}

	@Override
	public EReference getProjectUserManagement_ProjectInternalDatabase() {
		// Feature indexes follow the order of the create calls in createPackageContents: for
		// ProjectUserManagement, 0 is projectInternalDatabase, 1 is privileges and 2 is
		// passwordPolicy. Reordering those calls without updating these indexes makes the getters
		// return the wrong feature or fail the cast.
		return (EReference) projectUserManagementEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProjectUserManagement_Privileges() {
		return (EReference) projectUserManagementEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getProjectUserManagement_PasswordPolicy() {
		return (EReference) projectUserManagementEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getProjectInternalUserDatabase() {
		return projectInternalUserDatabaseEClass;
	}

	@Override
	public EReference getProjectInternalUserDatabase_UserGroup() {
		return (EReference) projectInternalUserDatabaseEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProjectInternalUserDatabase_Users() {
		return (EReference) projectInternalUserDatabaseEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDefinedUser() {
		return definedUserEClass;
	}

	/**
	 * DefinedUser's order is salt (0), password (1), userGroup (2), confirmPassword (3),
	 * forcePassword (4), so these getters are not in index order; salt is created first, with
	 * feature ID 6, and therefore sits at index 0.
	 */
	@Override
	public EAttribute getDefinedUser_Password() {
		return (EAttribute) definedUserEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDefinedUser_UserGroup() {
		return (EReference) definedUserEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDefinedUser_Salt() {
		return (EAttribute) definedUserEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDefinedUser_ConfirmPassword() {
		return (EAttribute) definedUserEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDefinedUser_ForcePassword() {
		return (EAttribute) definedUserEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getUserGroup() {
		return userGroupEClass;
	}

	@Override
	public EAttribute getUserGroup_Description() {
		return (EAttribute) userGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getUserGroup_Privileges() {
		return (EReference) userGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPrivilege() {
		return privilegeEClass;
	}

	@Override
	public EReference getPrivilege_PrivilegeType() {
		// Index 0 is the privilegeType reference and index 1 is the privilegeId attribute, because
		// the reference is created first for Privilege.
		return (EReference) privilegeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPrivilege_PrivilegeId() {
		return (EAttribute) privilegeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPasswordPolicy() {
		return passwordPolicyEClass;
	}

	@Override
	public EAttribute getPasswordPolicy_MinLength() {
		return (EAttribute) passwordPolicyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPasswordPolicy_MinNumberCount() {
		return (EAttribute) passwordPolicyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPasswordPolicy_MinSpecialCharCount() {
		return (EAttribute) passwordPolicyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EEnum getToolReadProject() {
		return toolReadProjectEEnum;
	}

	@Override
	public EEnum getToolNonSafetyRelatedAction() {
		return toolNonSafetyRelatedActionEEnum;
	}

	@Override
	public EEnum getToolApplicationParameters() {
		return toolApplicationParametersEEnum;
	}

	@Override
	public EEnum getToolSafetyRelatedAction() {
		return toolSafetyRelatedActionEEnum;
	}

	@Override
	public EEnum getToolProtectBlocks() {
		return toolProtectBlocksEEnum;
	}

	@Override
	public EEnum getToolDownload() {
		return toolDownloadEEnum;
	}

	@Override
	public EEnum getToolUserManagement() {
		return toolUserManagementEEnum;
	}

	@Override
	public UsermanagementFactory getUsermanagementFactory() {
		// The cast holds because the constructor passes UsermanagementFactory.eINSTANCE as the
		// factory instance.
		return (UsermanagementFactory) getEFactoryInstance();
	}

	/**
	 * Instance guard, so repeated calls keep the existing classifiers instead of creating
	 * duplicates.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// The integer passed to createEClass and createEEnum is the classifier ID, and the second
		// argument of createEReference and createEAttribute is the feature ID. The classes whose
		// feature IDs start at 3 (ProjectInternalUserDatabase, Privilege) later get PBaseObject as
		// supertype, and the others get PObject.
		projectUserManagementEClass = createEClass(0);
		createEReference(projectUserManagementEClass, 6);
		createEReference(projectUserManagementEClass, 7);
		createEReference(projectUserManagementEClass, 8);

		projectInternalUserDatabaseEClass = createEClass(1);
		createEReference(projectInternalUserDatabaseEClass, 3);
		createEReference(projectInternalUserDatabaseEClass, 4);

		definedUserEClass = createEClass(2);
		// Each create call appends to the class's feature list, so this call order, not the IDs,
		// decides which index each getter reads.
		createEAttribute(definedUserEClass, 6);
		createEAttribute(definedUserEClass, 7);
		createEReference(definedUserEClass, 8);
		createEAttribute(definedUserEClass, 9);
		createEAttribute(definedUserEClass, 10);

		userGroupEClass = createEClass(3);
		createEAttribute(userGroupEClass, 6);
		createEReference(userGroupEClass, 7);

		privilegeEClass = createEClass(4);
		createEReference(privilegeEClass, 3);
		createEAttribute(privilegeEClass, 4);

		passwordPolicyEClass = createEClass(5);
		createEAttribute(passwordPolicyEClass, 6);
		createEAttribute(passwordPolicyEClass, 7);
		createEAttribute(passwordPolicyEClass, 8);

		// The enums are created empty here; their literals are added in initializePackageContents.
		toolReadProjectEEnum = createEEnum(6);
		toolNonSafetyRelatedActionEEnum = createEEnum(7);
		toolApplicationParametersEEnum = createEEnum(8);
		toolSafetyRelatedActionEEnum = createEEnum(9);
		toolProtectBlocksEEnum = createEEnum(10);
		toolDownloadEEnum = createEEnum(11);
		toolUserManagementEEnum = createEEnum(12);
	}

	private boolean isInitialized = false;

	/**
	 * Needs createPackageContents to have run first, since every getter it calls returns a field
	 * or list entry filled there; the guard turns a second call into a no-op.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("usermanagement");
		setNsPrefix("com.dravera.pas.platform.usermanagement.model");
		setNsURI("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore");

		// FrameworkPackage is fetched from the global registry by its own namespace URI rather
		// than through a static field, so it must already be registered when this runs.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// theEcorePackage is used only for Privilege's EEnum type, while attribute types come from
		// the inherited ecorePackage field.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		projectUserManagementEClass.getESuperTypes().add(
				theFrameworkPackage.getPObject());
		projectInternalUserDatabaseEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		definedUserEClass.getESuperTypes().add(
				theFrameworkPackage.getPObject());
		userGroupEClass.getESuperTypes()
				.add(theFrameworkPackage.getPObject());
		privilegeEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		passwordPolicyEClass.getESuperTypes().add(
				theFrameworkPackage.getPObject());

		// The three booleans mark the class as concrete, not an interface, and generated; the same
		// pattern repeats for every class below.
		initEClass(projectUserManagementEClass,
				ProjectUserManagement.class, "ProjectUserManagement", false,
				false, true);
		// The fourth boolean after the container class is the containment flag, set here with
		// multiplicity 0..1, so a ProjectUserManagement owns at most one internal database and
		// that object's container is this root.
		initEReference(getProjectUserManagement_ProjectInternalDatabase(),

		getProjectInternalUserDatabase(), null, "projectInternalDatabase",
				null, 0, 1, ProjectUserManagement.class, false, false,
				true, true, true, false, true, false, true);
		// An upper bound of -1 means unbounded. A lower bound of 1 is not enforced when the list
		// changes; it only shows up as an error when the model is validated.
		initEReference(getProjectUserManagement_Privileges(),
				getPrivilege(), null, "privileges", null, 1, -1,
				ProjectUserManagement.class, false, false, true, true, true,
				false, true, false, true);
		initEReference(getProjectUserManagement_PasswordPolicy(),

		getPasswordPolicy(), null, "passwordPolicy", null, 0, 1,
				ProjectUserManagement.class, false, false, true, true, true,
				false, true, false, true);

		initEClass(projectInternalUserDatabaseEClass,
				ProjectInternalUserDatabase.class, "ProjectInternalUserDatabase",
				false, false, true);
		// Containment lists are capped at 15 user groups and 50 users, each needing at least one
		// entry; like all bounds here, these are checked by validation, not by add.
		initEReference(getProjectInternalUserDatabase_UserGroup(),
				getUserGroup(), null, "userGroup", null, 1, 15,
				ProjectInternalUserDatabase.class, false, false, true, true,
				true, false, true, false, true);
		initEReference(getProjectInternalUserDatabase_Users(),
				getDefinedUser(), null, "users", null, 1, 50,
				ProjectInternalUserDatabase.class, false, false, true, true,
				true, false, true, false, true);

		initEClass(definedUserEClass, DefinedUser.class, "DefinedUser",
				false, false, true);
		initEAttribute(getDefinedUser_Salt(), ecorePackage.getEString(),
				"salt", "", 0, 1, DefinedUser.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getDefinedUser_Password(),
				ecorePackage.getEString(), "password", null, 0, 1,
				DefinedUser.class, false, false, true, false, false, true,
				false, true);
		// Unlike the project-level references, this one is not a containment (fourth flag false):
		// a user points to a group held in the database's userGroup list, and proxies are
		// resolved.
		initEReference(getDefinedUser_UserGroup(), getUserGroup(), null,
				"userGroup", null, 0, 1, DefinedUser.class, false, false, true,
				false, true, false, true, false, true);
		initEAttribute(getDefinedUser_ConfirmPassword(),
				ecorePackage.getEString(), "confirmPassword", null, 0, 1,
				DefinedUser.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDefinedUser_ForcePassword(),
				ecorePackage.getEBoolean(), "forcePassword", null, 0, 1,
				DefinedUser.class, false, false, true, false, false, true,
				false, true);

		initEClass(userGroupEClass, UserGroup.class, "UserGroup", false,
				false, true);
		initEAttribute(getUserGroup_Description(),
				ecorePackage.getEString(), "description", null, 0, 1,
				UserGroup.class, false, false, true, false, false, true, false,
				true);
		// A non-containment list that needs at least one entry, so a group references privileges
		// owned elsewhere, for instance through ProjectUserManagement.privileges.
		initEReference(getUserGroup_Privileges(), getPrivilege(), null,
				"privileges", null, 1, -1, UserGroup.class, false, false, true,
				false, true, false, true, false, true);

		initEClass(privilegeEClass, Privilege.class, "Privilege", false,
				false, true);
		// Typed by Ecore's EEnum metaclass, so this required reference can point at any EEnum
		// object, this package's tool enums included, rather than at a literal value.
		initEReference(getPrivilege_PrivilegeType(), theEcorePackage.getEEnum(),
				null, "privilegeType", null, 1, 1, Privilege.class, false,
				false, true, false, true, false, true, false, true);
		initEAttribute(getPrivilege_PrivilegeId(), ecorePackage.getEInt(),
				"privilegeId", null, 0, 1, Privilege.class, false, false, true,
				false, false, true, false, true);
		initEClass(passwordPolicyEClass, PasswordPolicy.class,
				"PasswordPolicy", false, false, true);
		// Default literals are strings converted through the EInt data type, so an unset minLength
		// reads as 5 and both counts read as 0.
		initEAttribute(getPasswordPolicy_MinLength(),
				ecorePackage.getEInt(), "minLength", "5", 0, 1,
				PasswordPolicy.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getPasswordPolicy_MinNumberCount(),
				ecorePackage.getEInt(), "minNumberCount", "0", 0, 1,
				PasswordPolicy.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getPasswordPolicy_MinSpecialCharCount(),
				ecorePackage.getEInt(), "minSpecialCharCount", "0", 0, 1,
				PasswordPolicy.class, false, false, true, false, false, true,
				false, true);

		// Literals are added in this order, which becomes their position in the enum's literal
		// list. Each Java enum supplies its own instances, so shared names such as
		// ACTIVATE_PROJECT stay separate values per enum.
		initEEnum(toolReadProjectEEnum, ToolReadProject.class,
				"ToolReadProject");
		addEEnumLiteral(toolReadProjectEEnum,
				ToolReadProject.ACTIVATE_PROJECT);
		addEEnumLiteral(toolReadProjectEEnum,
				ToolReadProject.SHOW_PROJECT_CONTENT);

		// Each of the seven enums includes both ACTIVATE_PROJECT and SHOW_PROJECT_CONTENT; this
		// one adds six more actions, for eight in all.
		initEEnum(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.class, "ToolNonSafetyRelatedAction");
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.ACTIVATE_PROJECT);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.EDIT_FS_ST_PROJECT);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.ST_ONLINE_CHANGE);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.ST_VARIABLE_FORCE_CONTROL);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.BUILD_ST);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.SPECIFY_APPLICATION_PARAMETERS);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.LICENCE_PROJECT);
		addEEnumLiteral(toolNonSafetyRelatedActionEEnum,
				ToolNonSafetyRelatedAction.SHOW_PROJECT_CONTENT);

		initEEnum(toolApplicationParametersEEnum,
				ToolApplicationParameters.class, "ToolApplicationParameters");
		addEEnumLiteral(toolApplicationParametersEEnum,
				ToolApplicationParameters.ACTIVATE_PROJECT);
		addEEnumLiteral(toolApplicationParametersEEnum,
				ToolApplicationParameters.SPECIFY_APPLICATION_PARAMETER_VALUES);
		addEEnumLiteral(toolApplicationParametersEEnum,
				ToolApplicationParameters.BUILD_FS_ST);
		addEEnumLiteral(toolApplicationParametersEEnum,
				ToolApplicationParameters.SHOW_PROJECT_CONTENT);
		addEEnumLiteral(toolApplicationParametersEEnum,
				ToolApplicationParameters.DOWNLOAD_PROJECT);

		// With nine literals, this is the largest enum; it adds the restart and stop actions to
		// the entries shared with the others.
		initEEnum(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.class, "ToolSafetyRelatedAction");
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.ACTIVATE_PROJECT);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.FS_ONLINE_CHANGE);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.FS_VARIABLE_FORCE_CONTROL);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.BUILD_FS_ST);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.SHOW_PROJECT_CONTENT);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.DOWNLOAD_PROJECT);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.RESOURCE_COLD_RESTART);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.RESOURCE_WARMRESTART_HOTSTART_STOP);
		addEEnumLiteral(toolSafetyRelatedActionEEnum,
				ToolSafetyRelatedAction.RESTART_STOP_DEVICE);

		initEEnum(toolProtectBlocksEEnum, ToolProtectBlocks.class,
				"ToolProtectBlocks");
		addEEnumLiteral(toolProtectBlocksEEnum,
				ToolProtectBlocks.ACTIVATE_PROJECT);
		addEEnumLiteral(toolProtectBlocksEEnum,
				ToolProtectBlocks.PROTECT_BLOCKS);
		addEEnumLiteral(toolProtectBlocksEEnum,
				ToolProtectBlocks.SEAL_BLOCKS);
		addEEnumLiteral(toolProtectBlocksEEnum,
				ToolProtectBlocks.SHOW_PROJECT_CONTENT);

		// The smallest set besides ToolReadProject: its only addition to the two shared literals
		// is DOWNLOAD_PROJECT.
		initEEnum(toolDownloadEEnum, ToolDownload.class, "ToolDownload");
		addEEnumLiteral(toolDownloadEEnum, ToolDownload.ACTIVATE_PROJECT);
		addEEnumLiteral(toolDownloadEEnum, ToolDownload.SHOW_PROJECT_CONTENT);
		addEEnumLiteral(toolDownloadEEnum, ToolDownload.DOWNLOAD_PROJECT);

		initEEnum(toolUserManagementEEnum, ToolUserManagement.class,
				"ToolUserManagement");
		addEEnumLiteral(toolUserManagementEEnum,
				ToolUserManagement.ACTIVATE_PROJECT);
		addEEnumLiteral(toolUserManagementEEnum,
				ToolUserManagement.SHOW_PROJECT_CONTENT);
		addEEnumLiteral(toolUserManagementEEnum,
				ToolUserManagement.USER_MANAGEMENT);

		// Places the package in a resource whose URI is the namespace URI, so serialized models
		// can refer to these classifiers through that URI.
		createResource("http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore");
	}

} //UsermanagementPackageImpl
