package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Internal User Database</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase#getUserGroup <em>User Group</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase#getUsers <em>Users</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectInternalUserDatabase()
 * @model
 * @generated
 */
public interface ProjectInternalUserDatabase extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>User Group</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.usermanagement.UserGroup}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Group</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Group</em>' containment reference list.
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectInternalUserDatabase_UserGroup()
	 * @model containment="true"
	 * @generated
	 */
	EList<UserGroup> getUserGroup();

	/**
	 * Returns the value of the '<em><b>Users</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.usermanagement.DefinedUser}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Users</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Users</em>' containment reference list.
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectInternalUserDatabase_Users()
	 * @model containment="true"
	 * @generated
	 */
	EList<DefinedUser> getUsers();

} // ProjectInternalUserDatabase
