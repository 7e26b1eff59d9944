package com.dravera.pas.platform.usermanagement.impl;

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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class UsermanagementFactoryImpl extends EFactoryImpl implements UsermanagementFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static UsermanagementFactory init() {
		try {
			UsermanagementFactory theUsermanagementFactory = (UsermanagementFactory)EPackage.Registry.INSTANCE.getEFactory(UsermanagementPackage.eNS_URI);
			if (theUsermanagementFactory != null) {
				return theUsermanagementFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new UsermanagementFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UsermanagementFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case UsermanagementPackage.PROJECT_USER_MANAGEMENT: return createProjectUserManagement();
			case UsermanagementPackage.PROJECT_INTERNAL_USER_DATABASE: return createProjectInternalUserDatabase();
			case UsermanagementPackage.DEFINED_USER: return createDefinedUser();
			case UsermanagementPackage.USER_GROUP: return createUserGroup();
			case UsermanagementPackage.PRIVILEGE: return createPrivilege();
			case UsermanagementPackage.PASSWORD_POLICY: return createPasswordPolicy();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case UsermanagementPackage.TOOL_READ_PROJECT:
				return createToolReadProjectFromString(eDataType, initialValue);
			case UsermanagementPackage.TOOL_NON_SAFETY_RELATED_ACTION:
				return createToolNonSafetyRelatedActionFromString(eDataType, initialValue);
			case UsermanagementPackage.TOOL_APPLICATION_PARAMETERS:
				return createToolApplicationParametersFromString(eDataType, initialValue);
			case UsermanagementPackage.TOOL_SAFETY_RELATED_ACTION:
				return createToolSafetyRelatedActionFromString(eDataType, initialValue);
			case UsermanagementPackage.TOOL_PROTECT_BLOCKS:
				return createToolProtectBlocksFromString(eDataType, initialValue);
			case UsermanagementPackage.TOOL_DOWNLOAD:
				return createToolDownloadFromString(eDataType, initialValue);
			case UsermanagementPackage.TOOL_USER_MANAGEMENT:
				return createToolUserManagementFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case UsermanagementPackage.TOOL_READ_PROJECT:
				return convertToolReadProjectToString(eDataType, instanceValue);
			case UsermanagementPackage.TOOL_NON_SAFETY_RELATED_ACTION:
				return convertToolNonSafetyRelatedActionToString(eDataType, instanceValue);
			case UsermanagementPackage.TOOL_APPLICATION_PARAMETERS:
				return convertToolApplicationParametersToString(eDataType, instanceValue);
			case UsermanagementPackage.TOOL_SAFETY_RELATED_ACTION:
				return convertToolSafetyRelatedActionToString(eDataType, instanceValue);
			case UsermanagementPackage.TOOL_PROTECT_BLOCKS:
				return convertToolProtectBlocksToString(eDataType, instanceValue);
			case UsermanagementPackage.TOOL_DOWNLOAD:
				return convertToolDownloadToString(eDataType, instanceValue);
			case UsermanagementPackage.TOOL_USER_MANAGEMENT:
				return convertToolUserManagementToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProjectUserManagement createProjectUserManagement() {
		ProjectUserManagementImpl projectUserManagement = new ProjectUserManagementImpl();
		return projectUserManagement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProjectInternalUserDatabase createProjectInternalUserDatabase() {
		ProjectInternalUserDatabaseImpl projectInternalUserDatabase = new ProjectInternalUserDatabaseImpl();
		return projectInternalUserDatabase;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DefinedUser createDefinedUser() {
		DefinedUserImpl definedUser = new DefinedUserImpl();
		return definedUser;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserGroup createUserGroup() {
		UserGroupImpl userGroup = new UserGroupImpl();
		return userGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Privilege createPrivilege() {
		PrivilegeImpl privilege = new PrivilegeImpl();
		return privilege;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PasswordPolicy createPasswordPolicy() {
		PasswordPolicyImpl passwordPolicy = new PasswordPolicyImpl();
		return passwordPolicy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolReadProject createToolReadProjectFromString(EDataType eDataType, String initialValue) {
		ToolReadProject result = ToolReadProject.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolReadProjectToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolNonSafetyRelatedAction createToolNonSafetyRelatedActionFromString(EDataType eDataType, String initialValue) {
		ToolNonSafetyRelatedAction result = ToolNonSafetyRelatedAction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolNonSafetyRelatedActionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolApplicationParameters createToolApplicationParametersFromString(EDataType eDataType, String initialValue) {
		ToolApplicationParameters result = ToolApplicationParameters.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolApplicationParametersToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolSafetyRelatedAction createToolSafetyRelatedActionFromString(EDataType eDataType, String initialValue) {
		ToolSafetyRelatedAction result = ToolSafetyRelatedAction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolSafetyRelatedActionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolProtectBlocks createToolProtectBlocksFromString(EDataType eDataType, String initialValue) {
		ToolProtectBlocks result = ToolProtectBlocks.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolProtectBlocksToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolDownload createToolDownloadFromString(EDataType eDataType, String initialValue) {
		ToolDownload result = ToolDownload.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolDownloadToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ToolUserManagement createToolUserManagementFromString(EDataType eDataType, String initialValue) {
		ToolUserManagement result = ToolUserManagement.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToolUserManagementToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UsermanagementPackage getUsermanagementPackage() {
		return (UsermanagementPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static UsermanagementPackage getPackage() {
		return UsermanagementPackage.eINSTANCE;
	}

} //UsermanagementFactoryImpl
