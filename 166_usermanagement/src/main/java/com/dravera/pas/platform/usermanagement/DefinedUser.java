package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Defined User</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.DefinedUser#getPassword <em>Password</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.DefinedUser#getUserGroup <em>User Group</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.DefinedUser#getSalt <em>Salt</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.DefinedUser#getConfirmPassword <em>Confirm Password</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.DefinedUser#isForcePassword <em>Force Password</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getDefinedUser()
 * @model
 * @generated
 */
public interface DefinedUser extends PObject {
	/**
	 * Returns the value of the '<em><b>Password</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Password</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Password</em>' attribute.
	 * @see #setPassword(String)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getDefinedUser_Password()
	 * @model required="true"
	 * @generated
	 */
	java.lang.String getPassword();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getPassword <em>Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Password</em>' attribute.
	 * @see #getPassword()
	 * @generated
	 */
	void setPassword(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>User Group</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Group</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Group</em>' reference.
	 * @see #setUserGroup(UserGroup)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getDefinedUser_UserGroup()
	 * @model
	 * @generated
	 */
	UserGroup getUserGroup();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getUserGroup <em>User Group</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Group</em>' reference.
	 * @see #getUserGroup()
	 * @generated
	 */
	void setUserGroup(UserGroup value);

	/**
	 * Returns the value of the '<em><b>Salt</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Salt</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Salt</em>' attribute.
	 * @see #setSalt(String)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getDefinedUser_Salt()
	 * @model
	 * @generated
	 */
	String getSalt();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getSalt <em>Salt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Salt</em>' attribute.
	 * @see #getSalt()
	 * @generated
	 */
	void setSalt(String value);

	/**
	 * Returns the value of the '<em><b>Confirm Password</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Confirm Password</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Confirm Password</em>' attribute.
	 * @see #setConfirmPassword(String)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getDefinedUser_ConfirmPassword()
	 * @model required="true"
	 * @generated
	 */
	String getConfirmPassword();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.DefinedUser#getConfirmPassword <em>Confirm Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Confirm Password</em>' attribute.
	 * @see #getConfirmPassword()
	 * @generated
	 */
	void setConfirmPassword(String value);

	/**
	 * Returns the value of the '<em><b>Force Password</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Force Password</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Force Password</em>' attribute.
	 * @see #setForcePassword(boolean)
	 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getDefinedUser_ForcePassword()
	 * @model
	 * @generated
	 */
	boolean isForcePassword();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.usermanagement.DefinedUser#isForcePassword <em>Force Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Force Password</em>' attribute.
	 * @see #isForcePassword()
	 * @generated
	 */
	void setForcePassword(boolean value);

} // DefinedUser
