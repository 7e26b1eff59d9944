package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Security Data</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link SecurityData#getPassword <em>Password</em>}</li>
 * <li>{@link SecurityData#getPasswordLevel <em>Password Level</em>}</li>
 * <li>{@link SecurityData#isCache <em>Cache</em>}</li>
 * </ul>
 *
 * @model
 */
public interface SecurityData extends EObject
{
	/**
	 * Returns the value of the '<em><b>Password</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Password</em>' attribute.
	 * @see #setPassword(String)
	 * @model
	 * @generated
	 */
	String getPassword();

	/**
	 * Sets the value of the
	 * '{@link SecurityData#getPassword <em>Password</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Password</em>' attribute.
	 * @see #getPassword()
	 * @generated
	 */
	void setPassword(String value);

	/**
	 * Returns the value of the '<em><b>Password Level</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link PasswordLevel}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Password Level</em>' attribute.
	 * @see PasswordLevel
	 * @see #isSetPasswordLevel()
	 * @see #unsetPasswordLevel()
	 * @see #setPasswordLevel(PasswordLevel)
	 * @model unsettable="true"
	 * @generated
	 */
	PasswordLevel getPasswordLevel();

	/**
	 * Sets the value of the
	 * '{@link SecurityData#getPasswordLevel <em>Password Level</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Password Level</em>' attribute.
	 * @see PasswordLevel
	 * @see #isSetPasswordLevel()
	 * @see #unsetPasswordLevel()
	 * @see #getPasswordLevel()
	 * @generated
	 */
	void setPasswordLevel(PasswordLevel value);

	/**
	 * Unsets the value of the
	 * '{@link SecurityData#getPasswordLevel <em>Password Level</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSetPasswordLevel()
	 * @see #getPasswordLevel()
	 * @see #setPasswordLevel(PasswordLevel)
	 * @generated
	 */
	void unsetPasswordLevel();

	/**
	 * Returns whether the value of the '
	 * {@link SecurityData#getPasswordLevel <em>Password Level</em>}' attribute
	 * is set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return whether the value of the '<em>Password Level</em>' attribute is set.
	 * @see #unsetPasswordLevel()
	 * @see #getPasswordLevel()
	 * @see #setPasswordLevel(PasswordLevel)
	 * @generated
	 */
	boolean isSetPasswordLevel();

	/**
	 * Returns the value of the '<em><b>Cache</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Cache</em>' attribute.
	 * @see #setCache(boolean)
	 * @model
	 * @generated
	 */
	boolean isCache();

	/**
	 * Sets the value of the
	 * '{@link SecurityData#isCache <em>Cache</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Cache</em>' attribute.
	 * @see #isCache()
	 * @generated
	 */
	void setCache(boolean value);

} // SecurityData
