package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project User Management</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getProjectInternalDatabase <em>Project Internal Database</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPrivileges <em>Privileges</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPasswordPolicy <em>Password Policy</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectUserManagement()
 * @model
 * @generated
 */
public interface ProjectUserManagement extends PObject {
	/**
	 * Returns the value of the '<em><b>Project Internal Database</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Project Internal Database</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Internal Database</em>' containment reference.
	 * @see #setProjectInternalDatabase(ProjectInternalUserDatabase)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectUserManagement_ProjectInternalDatabase()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ProjectInternalUserDatabase getProjectInternalDatabase();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getProjectInternalDatabase <em>Project Internal Database</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Internal Database</em>' containment reference.
	 * @see #getProjectInternalDatabase()
	 * @generated
	 */
	void setProjectInternalDatabase(ProjectInternalUserDatabase value);

	/**
	 * Returns the value of the '<em><b>Privileges</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.usermanagement.Privilege}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Privileges</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Privileges</em>' containment reference list.
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectUserManagement_Privileges()
	 * @model containment="true"
	 * @generated
	 */
	EList<Privilege> getPrivileges();

	/**
	 * Returns the value of the '<em><b>Password Policy</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Password Policy</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Password Policy</em>' containment reference.
	 * @see #setPasswordPolicy(PasswordPolicy)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getProjectUserManagement_PasswordPolicy()
	 * @model containment="true" required="true"
	 * @generated
	 */
	PasswordPolicy getPasswordPolicy();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.ProjectUserManagement#getPasswordPolicy <em>Password Policy</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Password Policy</em>' containment reference.
	 * @see #getPasswordPolicy()
	 * @generated
	 */
	void setPasswordPolicy(PasswordPolicy value);

} // ProjectUserManagement
