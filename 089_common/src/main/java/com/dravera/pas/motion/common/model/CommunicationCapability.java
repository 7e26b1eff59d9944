package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Communication Capability</b></em>'.
 * The ways a device can be reached.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.CommunicationCapability#isSerialCapable <em>Serial Capable</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.CommunicationCapability#isEthernetCapable <em>Ethernet Capable</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.CommunicationCapability#isScanCapable <em>Scan Capable</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getCommunicationCapability()
 * @model
 * @generated
 */
public interface CommunicationCapability extends EObject {
	/**
	 * Returns the value of the '<em><b>Serial Capable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the device can be reached over a serial line.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial Capable</em>' attribute.
	 * @see #setSerialCapable(boolean)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getCommunicationCapability_SerialCapable()
	 * @generated
	 */
	boolean isSerialCapable();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.CommunicationCapability#isSerialCapable <em>Serial Capable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial Capable</em>' attribute.
	 * @see #isSerialCapable()
	 * @generated
	 */
	void setSerialCapable(boolean value);

	/**
	 * Returns the value of the '<em><b>Ethernet Capable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the device can be reached over Ethernet.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ethernet Capable</em>' attribute.
	 * @see #setEthernetCapable(boolean)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getCommunicationCapability_EthernetCapable()
	 * @generated
	 */
	boolean isEthernetCapable();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.CommunicationCapability#isEthernetCapable <em>Ethernet Capable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ethernet Capable</em>' attribute.
	 * @see #isEthernetCapable()
	 * @generated
	 */
	void setEthernetCapable(boolean value);

	/**
	 * Returns the value of the '<em><b>Scan Capable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the device can be found by a network scan.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scan Capable</em>' attribute.
	 * @see #setScanCapable(boolean)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getCommunicationCapability_ScanCapable()
	 * @generated
	 */
	boolean isScanCapable();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.CommunicationCapability#isScanCapable <em>Scan Capable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scan Capable</em>' attribute.
	 * @see #isScanCapable()
	 * @generated
	 */
	void setScanCapable(boolean value);

} // CommunicationCapability
