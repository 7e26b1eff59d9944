package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.UserGroup#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.UserGroup#getPrivileges <em>Privileges</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getUserGroup()
 * @model
 * @generated
 */
public interface UserGroup extends PObject {
	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getUserGroup_Description()
	 * @model
	 * @generated
	 */
	java.lang.String getDescription();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.UserGroup#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>Privileges</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.usermanagement.Privilege}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Privileges</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Privileges</em>' reference list.
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getUserGroup_Privileges()
	 * @model
	 * @generated
	 */
	EList<Privilege> getPrivileges();

} // UserGroup
