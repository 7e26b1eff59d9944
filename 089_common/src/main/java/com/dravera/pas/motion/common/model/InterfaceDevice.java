package com.dravera.pas.motion.common.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Interface Device</b></em>'.
 * An interface device through which devices are reached, with its connection settings.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.InterfaceDevice#getConnectionSettings <em>Connection Settings</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.InterfaceDevice#getCommunicationMode <em>Communication Mode</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.InterfaceDevice#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getInterfaceDevice()
 * @model
 * @generated
 */
public interface InterfaceDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>Connection Settings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The connection settings of the interface.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection Settings</em>' containment reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getInterfaceDevice_ConnectionSettings()
	 * @generated
	 */
	EList<ConnectionSettings> getConnectionSettings();

	/**
	 * Returns the value of the '<em><b>Communication Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The state of the communication; not saved.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Communication Mode</em>' attribute.
	 * @see #setCommunicationMode(CommMode)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getInterfaceDevice_CommunicationMode()
	 * @generated
	 */
	CommMode getCommunicationMode();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.InterfaceDevice#getCommunicationMode <em>Communication Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Communication Mode</em>' attribute.
	 * @see #getCommunicationMode()
	 * @generated
	 */
	void setCommunicationMode(CommMode value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the interface device.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getInterfaceDevice_Name()
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.InterfaceDevice#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

} // InterfaceDevice
