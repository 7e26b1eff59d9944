package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SDrive Card</b></em>'.
 * A drive card with its error log.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.SDriveCard#getErrorLog <em>Error Log</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.SDriveCard#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.SDriveCard#getProductNumber <em>Product Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.SDriveCard#getSpeed <em>Speed</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getSDriveCard()
 * @model
 * @generated
 */
public interface SDriveCard extends EObject {
	/**
	 * Returns the value of the '<em><b>Error Log</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * The error log of the card.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Error Log</em>' reference.
	 * @see #setErrorLog(ErrorLog)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getSDriveCard_ErrorLog()
	 * @generated
	 */
	ErrorLog getErrorLog();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.SDriveCard#getErrorLog <em>Error Log</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Error Log</em>' reference.
	 * @see #getErrorLog()
	 * @generated
	 */
	void setErrorLog(ErrorLog value);

	/**
	 * Returns the value of the '<em><b>Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The serial number of the card.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial Number</em>' attribute.
	 * @see #setSerialNumber(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getSDriveCard_SerialNumber()
	 * @generated
	 */
	int getSerialNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.SDriveCard#getSerialNumber <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial Number</em>' attribute.
	 * @see #getSerialNumber()
	 * @generated
	 */
	void setSerialNumber(int value);

	/**
	 * Returns the value of the '<em><b>Product Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The product number of the card.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Product Number</em>' attribute.
	 * @see #setProductNumber(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getSDriveCard_ProductNumber()
	 * @generated
	 */
	int getProductNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.SDriveCard#getProductNumber <em>Product Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Product Number</em>' attribute.
	 * @see #getProductNumber()
	 * @generated
	 */
	void setProductNumber(int value);

	/**
	 * Returns the value of the '<em><b>Speed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The speed of the card.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Speed</em>' attribute.
	 * @see #setSpeed(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getSDriveCard_Speed()
	 * @generated
	 */
	int getSpeed();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.SDriveCard#getSpeed <em>Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Speed</em>' attribute.
	 * @see #getSpeed()
	 * @generated
	 */
	void setSpeed(int value);

} // SDriveCard
