package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EEnum;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Privilege</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeType <em>Privilege Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeId <em>Privilege Id</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPrivilege()
 * @model
 * @generated
 */
public interface Privilege extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Privilege Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Privilege Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Privilege Type</em>' attribute.
	 * @see #setPrivilegeType(EEnum)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPrivilege_PrivilegeType()
	 * @model required="true"
	 * @generated
	 */
	EEnum getPrivilegeType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeType <em>Privilege Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Privilege Type</em>' attribute.
	 * @see #getPrivilegeType()
	 * @generated
	 */
	void setPrivilegeType(EEnum value);

	/**
	 * Returns the value of the '<em><b>Privilege Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Privilege Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Privilege Id</em>' attribute.
	 * @see #setPrivilegeId(int)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPrivilege_PrivilegeId()
	 * @model
	 * @generated
	 */
	int getPrivilegeId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.Privilege#getPrivilegeId <em>Privilege Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Privilege Id</em>' attribute.
	 * @see #getPrivilegeId()
	 * @generated
	 */
	void setPrivilegeId(int value);

} // Privilege
