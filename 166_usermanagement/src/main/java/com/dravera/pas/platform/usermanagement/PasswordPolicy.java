package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Password Policy</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinLength <em>Min Length</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinNumberCount <em>Min Number Count</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinSpecialCharCount <em>Min Special Char Count</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPasswordPolicy()
 * @model
 * @generated
 */
public interface PasswordPolicy extends PObject {
	/**
	 * Returns the value of the '<em><b>Min Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Min Length</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Length</em>' attribute.
	 * @see #setMinLength(int)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPasswordPolicy_MinLength()
	 * @model
	 * @generated
	 */
	int getMinLength();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinLength <em>Min Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Length</em>' attribute.
	 * @see #getMinLength()
	 * @generated
	 */
	void setMinLength(int value);

	/**
	 * Returns the value of the '<em><b>Min Number Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Min Number Count</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Number Count</em>' attribute.
	 * @see #setMinNumberCount(int)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPasswordPolicy_MinNumberCount()
	 * @model
	 * @generated
	 */
	int getMinNumberCount();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinNumberCount <em>Min Number Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Number Count</em>' attribute.
	 * @see #getMinNumberCount()
	 * @generated
	 */
	void setMinNumberCount(int value);

	/**
	 * Returns the value of the '<em><b>Min Special Char Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Min Special Char Count</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Special Char Count</em>' attribute.
	 * @see #setMinSpecialCharCount(int)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getPasswordPolicy_MinSpecialCharCount()
	 * @model
	 * @generated
	 */
	int getMinSpecialCharCount();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.PasswordPolicy#getMinSpecialCharCount <em>Min Special Char Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Special Char Count</em>' attribute.
	 * @see #getMinSpecialCharCount()
	 * @generated
	 */
	void setMinSpecialCharCount(int value);

} // PasswordPolicy
