package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.usermanagement.impl.UsermanagementFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage
 * @generated
 */
public interface UsermanagementFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UsermanagementFactory eINSTANCE = UsermanagementFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Project User Management</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Project User Management</em>'.
	 * @generated
	 */
	ProjectUserManagement createProjectUserManagement();

	/**
	 * Returns a new object of class '<em>Project Internal User Database</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Project Internal User Database</em>'.
	 * @generated
	 */
	ProjectInternalUserDatabase createProjectInternalUserDatabase();

	/**
	 * Returns a new object of class '<em>Defined User</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Defined User</em>'.
	 * @generated
	 */
	DefinedUser createDefinedUser();

	/**
	 * Returns a new object of class '<em>User Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>User Group</em>'.
	 * @generated
	 */
	UserGroup createUserGroup();

	/**
	 * Returns a new object of class '<em>Privilege</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Privilege</em>'.
	 * @generated
	 */
	Privilege createPrivilege();

	/**
	 * Returns a new object of class '<em>Password Policy</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Password Policy</em>'.
	 * @generated
	 */
	PasswordPolicy createPasswordPolicy();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	UsermanagementPackage getUsermanagementPackage();

} //UsermanagementFactory
