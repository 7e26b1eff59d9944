package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Hardware IO Config</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig#getAddress <em>Address</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getHardwareIOConfig()
 * @model abstract="true"
 * @generated
 */
public interface HardwareIOConfig extends EObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.motion.safetycard.common.model.dis.IOType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.IOType
	 * @see #setType(IOType)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getHardwareIOConfig_Type()
	 * @generated
	 */
	IOType getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.IOType
	 * @see #getType()
	 * @generated
	 */
	void setType(IOType value);

	/**
	 * Returns the value of the '<em><b>Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Address</em>' attribute.
	 * @see #setAddress(String)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getHardwareIOConfig_Address()
	 * @generated
	 */
	String getAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.HardwareIOConfig#getAddress <em>Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Address</em>' attribute.
	 * @see #getAddress()
	 * @generated
	 */
	void setAddress(String value);

} // HardwareIOConfig
