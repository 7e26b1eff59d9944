package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.usermanagement.UsermanagementFactory
 * @model kind="package"
 * @generated
 */
public interface UsermanagementPackage extends EPackage {
	/**
	 * The package name.
	 *
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "usermanagement";

	/**
	 * The package namespace URI.
	 *
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/pas/platform/usermanagement/usermanagement.ecore";

	/**
	 * The package namespace name.
	 *
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.usermanagement.model";

	/**
	 * The singleton instance of the package.
	 *
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UsermanagementPackage eINSTANCE = UsermanagementPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl <em>Project User Management</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getProjectUserManagement()
	 * @generated
	 */
	int PROJECT_USER_MANAGEMENT = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Project Internal Database</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__PROJECT_INTERNAL_DATABASE = 6;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__PRIVILEGES = 7;

	/**
	 * The feature id for the '<em><b>Password Policy</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT__PASSWORD_POLICY = 8;

	/**
	 * The number of structural features of the '<em>Project User Management</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_USER_MANAGEMENT_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.impl.ProjectInternalUserDatabaseImpl <em>Project Internal User Database</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.impl.ProjectInternalUserDatabaseImpl
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getProjectInternalUserDatabase()
	 * @generated
	 */
	int PROJECT_INTERNAL_USER_DATABASE = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_INTERNAL_USER_DATABASE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_INTERNAL_USER_DATABASE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_INTERNAL_USER_DATABASE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>User Group</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_INTERNAL_USER_DATABASE__USER_GROUP = 3;

	/**
	 * The feature id for the '<em><b>Users</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_INTERNAL_USER_DATABASE__USERS = 4;

	/**
	 * The number of structural features of the '<em>Project Internal User Database</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_INTERNAL_USER_DATABASE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl <em>Defined User</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getDefinedUser()
	 * @generated
	 */
	int DEFINED_USER = 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Salt</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__SALT = 6;

	/**
	 * The feature id for the '<em><b>Password</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__PASSWORD = 7;

	/**
	 * The feature id for the '<em><b>User Group</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__USER_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Confirm Password</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__CONFIRM_PASSWORD = 9;

	/**
	 * The feature id for the '<em><b>Force Password</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER__FORCE_PASSWORD = 10;

	/**
	 * The number of structural features of the '<em>Defined User</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEFINED_USER_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.impl.UserGroupImpl <em>User Group</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.impl.UserGroupImpl
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getUserGroup()
	 * @generated
	 */
	int USER_GROUP = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__DESCRIPTION = 6;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP__PRIVILEGES = 7;

	/**
	 * The number of structural features of the '<em>User Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_GROUP_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.impl.PrivilegeImpl <em>Privilege</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.impl.PrivilegeImpl
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getPrivilege()
	 * @generated
	 */
	int PRIVILEGE = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVILEGE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVILEGE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVILEGE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Privilege Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVILEGE__PRIVILEGE_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Privilege Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVILEGE__PRIVILEGE_ID = 4;

	/**
	 * The number of structural features of the '<em>Privilege</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVILEGE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl <em>Password Policy</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getPasswordPolicy()
	 * @generated
	 */
	int PASSWORD_POLICY = 5;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Min Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__MIN_LENGTH = 6;

	/**
	 * The feature id for the '<em><b>Min Number Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__MIN_NUMBER_COUNT = 7;

	/**
	 * The feature id for the '<em><b>Min Special Char Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT = 8;

	/**
	 * The number of structural features of the '<em>Password Policy</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_POLICY_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolReadProject <em>Tool Read Project</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolReadProject
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolReadProject()
	 * @generated
	 */
	int TOOL_READ_PROJECT = 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction <em>Tool Non Safety Related Action</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolNonSafetyRelatedAction()
	 * @generated
	 */
	int TOOL_NON_SAFETY_RELATED_ACTION = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolApplicationParameters <em>Tool Application Parameters</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolApplicationParameters
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolApplicationParameters()
	 * @generated
	 */
	int TOOL_APPLICATION_PARAMETERS = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction <em>Tool Safety Related Action</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolSafetyRelatedAction()
	 * @generated
	 */
	int TOOL_SAFETY_RELATED_ACTION = 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolProtectBlocks <em>Tool Protect Blocks</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolProtectBlocks
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolProtectBlocks()
	 * @generated
	 */
	int TOOL_PROTECT_BLOCKS = 10;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolDownload <em>Tool Download</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolDownload
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolDownload()
	 * @generated
	 */
	int TOOL_DOWNLOAD = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.usermanagement.ToolUserManagement <em>Tool User Management</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.usermanagement.ToolUserManagement
	 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolUserManagement()
	 * @generated
	 */
	int TOOL_USER_MANAGEMENT = 12;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement <em>Project User Management</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project User Management</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectUserManagement
	 * @generated
	 */
	EClass getProjectUserManagement();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getProjectInternalDatabase <em>Project Internal Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Project Internal Database</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectUserManagement#getProjectInternalDatabase()
	 * @see #getProjectUserManagement()
	 * @generated
	 */
	EReference getProjectUserManagement_ProjectInternalDatabase();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPrivileges <em>Privileges</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Privileges</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPrivileges()
	 * @see #getProjectUserManagement()
	 * @generated
	 */
	EReference getProjectUserManagement_Privileges();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPasswordPolicy <em>Password Policy</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Password Policy</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPasswordPolicy()
	 * @see #getProjectUserManagement()
	 * @generated
	 */
	EReference getProjectUserManagement_PasswordPolicy();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase <em>Project Internal User Database</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project Internal User Database</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase
	 * @generated
	 */
	EClass getProjectInternalUserDatabase();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase#getUserGroup <em>User Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>User Group</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase#getUserGroup()
	 * @see #getProjectInternalUserDatabase()
	 * @generated
	 */
	EReference getProjectInternalUserDatabase_UserGroup();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase#getUsers <em>Users</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Users</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase#getUsers()
	 * @see #getProjectInternalUserDatabase()
	 * @generated
	 */
	EReference getProjectInternalUserDatabase_Users();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.usermanagement.DefinedUser <em>Defined User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Defined User</em>'.
	 * @see com.dravera.pas.platform.usermanagement.DefinedUser
	 * @generated
	 */
	EClass getDefinedUser();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getPassword <em>Password</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.dravera.pas.platform.usermanagement.DefinedUser#getPassword()
	 * @see #getDefinedUser()
	 * @generated
	 */
	EAttribute getDefinedUser_Password();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getUserGroup <em>User Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>User Group</em>'.
	 * @see com.dravera.pas.platform.usermanagement.DefinedUser#getUserGroup()
	 * @see #getDefinedUser()
	 * @generated
	 */
	EReference getDefinedUser_UserGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getSalt <em>Salt</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Salt</em>'.
	 * @see com.dravera.pas.platform.usermanagement.DefinedUser#getSalt()
	 * @see #getDefinedUser()
	 * @generated
	 */
	EAttribute getDefinedUser_Salt();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getConfirmPassword <em>Confirm Password</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Confirm Password</em>'.
	 * @see com.dravera.pas.platform.usermanagement.DefinedUser#getConfirmPassword()
	 * @see #getDefinedUser()
	 * @generated
	 */
	EAttribute getDefinedUser_ConfirmPassword();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.DefinedUser#isForcePassword <em>Force Password</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Force Password</em>'.
	 * @see com.dravera.pas.platform.usermanagement.DefinedUser#isForcePassword()
	 * @see #getDefinedUser()
	 * @generated
	 */
	EAttribute getDefinedUser_ForcePassword();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.usermanagement.UserGroup <em>User Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User Group</em>'.
	 * @see com.dravera.pas.platform.usermanagement.UserGroup
	 * @generated
	 */
	EClass getUserGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.UserGroup#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.dravera.pas.platform.usermanagement.UserGroup#getDescription()
	 * @see #getUserGroup()
	 * @generated
	 */
	EAttribute getUserGroup_Description();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.usermanagement.UserGroup#getPrivileges <em>Privileges</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Privileges</em>'.
	 * @see com.dravera.pas.platform.usermanagement.UserGroup#getPrivileges()
	 * @see #getUserGroup()
	 * @generated
	 */
	EReference getUserGroup_Privileges();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.usermanagement.Privilege <em>Privilege</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Privilege</em>'.
	 * @see com.dravera.pas.platform.usermanagement.Privilege
	 * @generated
	 */
	EClass getPrivilege();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeType <em>Privilege Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Privilege Type</em>'.
	 * @see com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeType()
	 * @see #getPrivilege()
	 * @generated
	 */
	EReference getPrivilege_PrivilegeType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeId <em>Privilege Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Privilege Id</em>'.
	 * @see com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeId()
	 * @see #getPrivilege()
	 * @generated
	 */
	EAttribute getPrivilege_PrivilegeId();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy <em>Password Policy</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Password Policy</em>'.
	 * @see com.dravera.pas.platform.usermanagement.PasswordPolicy
	 * @generated
	 */
	EClass getPasswordPolicy();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinLength <em>Min Length</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Min Length</em>'.
	 * @see com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinLength()
	 * @see #getPasswordPolicy()
	 * @generated
	 */
	EAttribute getPasswordPolicy_MinLength();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinNumberCount <em>Min Number Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Min Number Count</em>'.
	 * @see com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinNumberCount()
	 * @see #getPasswordPolicy()
	 * @generated
	 */
	EAttribute getPasswordPolicy_MinNumberCount();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinSpecialCharCount <em>Min Special Char Count</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Min Special Char Count</em>'.
	 * @see com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinSpecialCharCount()
	 * @see #getPasswordPolicy()
	 * @generated
	 */
	EAttribute getPasswordPolicy_MinSpecialCharCount();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolReadProject <em>Tool Read Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Read Project</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolReadProject
	 * @generated
	 */
	EEnum getToolReadProject();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction <em>Tool Non Safety Related Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Non Safety Related Action</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction
	 * @generated
	 */
	EEnum getToolNonSafetyRelatedAction();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolApplicationParameters <em>Tool Application Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Application Parameters</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolApplicationParameters
	 * @generated
	 */
	EEnum getToolApplicationParameters();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction <em>Tool Safety Related Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Safety Related Action</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction
	 * @generated
	 */
	EEnum getToolSafetyRelatedAction();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolProtectBlocks <em>Tool Protect Blocks</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Protect Blocks</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolProtectBlocks
	 * @generated
	 */
	EEnum getToolProtectBlocks();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolDownload <em>Tool Download</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Download</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolDownload
	 * @generated
	 */
	EEnum getToolDownload();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.usermanagement.ToolUserManagement <em>Tool User Management</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool User Management</em>'.
	 * @see com.dravera.pas.platform.usermanagement.ToolUserManagement
	 * @generated
	 */
	EEnum getToolUserManagement();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	UsermanagementFactory getUsermanagementFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl <em>Project User Management</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.impl.ProjectUserManagementImpl
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getProjectUserManagement()
		 * @generated
		 */
		EClass PROJECT_USER_MANAGEMENT = eINSTANCE.getProjectUserManagement();

		/**
		 * The meta object literal for the '<em><b>Project Internal Database</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_USER_MANAGEMENT__PROJECT_INTERNAL_DATABASE = eINSTANCE.getProjectUserManagement_ProjectInternalDatabase();

		/**
		 * The meta object literal for the '<em><b>Privileges</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_USER_MANAGEMENT__PRIVILEGES = eINSTANCE.getProjectUserManagement_Privileges();

		/**
		 * The meta object literal for the '<em><b>Password Policy</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_USER_MANAGEMENT__PASSWORD_POLICY = eINSTANCE.getProjectUserManagement_PasswordPolicy();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.impl.ProjectInternalUserDatabaseImpl <em>Project Internal User Database</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.impl.ProjectInternalUserDatabaseImpl
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getProjectInternalUserDatabase()
		 * @generated
		 */
		EClass PROJECT_INTERNAL_USER_DATABASE = eINSTANCE.getProjectInternalUserDatabase();

		/**
		 * The meta object literal for the '<em><b>User Group</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_INTERNAL_USER_DATABASE__USER_GROUP = eINSTANCE.getProjectInternalUserDatabase_UserGroup();

		/**
		 * The meta object literal for the '<em><b>Users</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_INTERNAL_USER_DATABASE__USERS = eINSTANCE.getProjectInternalUserDatabase_Users();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl <em>Defined User</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.impl.DefinedUserImpl
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getDefinedUser()
		 * @generated
		 */
		EClass DEFINED_USER = eINSTANCE.getDefinedUser();

		/**
		 * The meta object literal for the '<em><b>Password</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEFINED_USER__PASSWORD = eINSTANCE.getDefinedUser_Password();

		/**
		 * The meta object literal for the '<em><b>User Group</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEFINED_USER__USER_GROUP = eINSTANCE.getDefinedUser_UserGroup();

		/**
		 * The meta object literal for the '<em><b>Salt</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEFINED_USER__SALT = eINSTANCE.getDefinedUser_Salt();

		/**
		 * The meta object literal for the '<em><b>Confirm Password</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEFINED_USER__CONFIRM_PASSWORD = eINSTANCE.getDefinedUser_ConfirmPassword();

		/**
		 * The meta object literal for the '<em><b>Force Password</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEFINED_USER__FORCE_PASSWORD = eINSTANCE.getDefinedUser_ForcePassword();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.impl.UserGroupImpl <em>User Group</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.impl.UserGroupImpl
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getUserGroup()
		 * @generated
		 */
		EClass USER_GROUP = eINSTANCE.getUserGroup();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute USER_GROUP__DESCRIPTION = eINSTANCE.getUserGroup_Description();

		/**
		 * The meta object literal for the '<em><b>Privileges</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference USER_GROUP__PRIVILEGES = eINSTANCE.getUserGroup_Privileges();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.impl.PrivilegeImpl <em>Privilege</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.impl.PrivilegeImpl
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getPrivilege()
		 * @generated
		 */
		EClass PRIVILEGE = eINSTANCE.getPrivilege();

		/**
		 * The meta object literal for the '<em><b>Privilege Type</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PRIVILEGE__PRIVILEGE_TYPE = eINSTANCE.getPrivilege_PrivilegeType();

		/**
		 * The meta object literal for the '<em><b>Privilege Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRIVILEGE__PRIVILEGE_ID = eINSTANCE.getPrivilege_PrivilegeId();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl <em>Password Policy</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getPasswordPolicy()
		 * @generated
		 */
		EClass PASSWORD_POLICY = eINSTANCE.getPasswordPolicy();

		/**
		 * The meta object literal for the '<em><b>Min Length</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PASSWORD_POLICY__MIN_LENGTH = eINSTANCE.getPasswordPolicy_MinLength();

		/**
		 * The meta object literal for the '<em><b>Min Number Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PASSWORD_POLICY__MIN_NUMBER_COUNT = eINSTANCE.getPasswordPolicy_MinNumberCount();

		/**
		 * The meta object literal for the '<em><b>Min Special Char Count</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT = eINSTANCE.getPasswordPolicy_MinSpecialCharCount();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolReadProject <em>Tool Read Project</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolReadProject
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolReadProject()
		 * @generated
		 */
		EEnum TOOL_READ_PROJECT = eINSTANCE.getToolReadProject();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction <em>Tool Non Safety Related Action</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolNonSafetyRelatedAction
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolNonSafetyRelatedAction()
		 * @generated
		 */
		EEnum TOOL_NON_SAFETY_RELATED_ACTION = eINSTANCE.getToolNonSafetyRelatedAction();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolApplicationParameters <em>Tool Application Parameters</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolApplicationParameters
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolApplicationParameters()
		 * @generated
		 */
		EEnum TOOL_APPLICATION_PARAMETERS = eINSTANCE.getToolApplicationParameters();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction <em>Tool Safety Related Action</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolSafetyRelatedAction
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolSafetyRelatedAction()
		 * @generated
		 */
		EEnum TOOL_SAFETY_RELATED_ACTION = eINSTANCE.getToolSafetyRelatedAction();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolProtectBlocks <em>Tool Protect Blocks</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolProtectBlocks
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolProtectBlocks()
		 * @generated
		 */
		EEnum TOOL_PROTECT_BLOCKS = eINSTANCE.getToolProtectBlocks();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolDownload <em>Tool Download</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolDownload
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolDownload()
		 * @generated
		 */
		EEnum TOOL_DOWNLOAD = eINSTANCE.getToolDownload();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.usermanagement.ToolUserManagement <em>Tool User Management</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.usermanagement.ToolUserManagement
		 * @see com.dravera.pas.platform.usermanagement.impl.UsermanagementPackageImpl#getToolUserManagement()
		 * @generated
		 */
		EEnum TOOL_USER_MANAGEMENT = eINSTANCE.getToolUserManagement();

	}

} //UsermanagementPackage
