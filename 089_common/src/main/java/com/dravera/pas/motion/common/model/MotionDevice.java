package com.dravera.pas.motion.common.model;

import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Motion Device</b></em>'.
 * A motion device (controller or drive) of a project.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getConnectionProperties <em>Connection Properties</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getDriveMotionCapability <em>Drive Motion Capability</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getControllerMotionCapability <em>Controller Motion Capability</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getDeviceType <em>Device Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getCommunicationMode <em>Communication Mode</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getDeviceId <em>Device Id</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getCommunicationCapability <em>Communication Capability</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionDevice#getConnectors <em>Connectors</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice()
 * @model
 * @generated
 */
public interface MotionDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>Connection Properties</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * How the device is reached.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection Properties</em>' containment reference.
	 * @see #setConnectionProperties(ConnectionProperties)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_ConnectionProperties()
	 * @generated
	 */
	ConnectionProperties getConnectionProperties();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getConnectionProperties <em>Connection Properties</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connection Properties</em>' containment reference.
	 * @see #getConnectionProperties()
	 * @generated
	 */
	void setConnectionProperties(ConnectionProperties value);

	/**
	 * Returns the value of the '<em><b>Drive Motion Capability</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The drive part of the device, if it has one.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Drive Motion Capability</em>' containment reference.
	 * @see #setDriveMotionCapability(DriveMotionCapability)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_DriveMotionCapability()
	 * @generated
	 */
	DriveMotionCapability getDriveMotionCapability();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getDriveMotionCapability <em>Drive Motion Capability</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Drive Motion Capability</em>' containment reference.
	 * @see #getDriveMotionCapability()
	 * @generated
	 */
	void setDriveMotionCapability(DriveMotionCapability value);

	/**
	 * Returns the value of the '<em><b>Controller Motion Capability</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The controller part of the device, if it has one.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Controller Motion Capability</em>' containment reference.
	 * @see #setControllerMotionCapability(ControllerMotionCapability)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_ControllerMotionCapability()
	 * @generated
	 */
	ControllerMotionCapability getControllerMotionCapability();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getControllerMotionCapability <em>Controller Motion Capability</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Controller Motion Capability</em>' containment reference.
	 * @see #getControllerMotionCapability()
	 * @generated
	 */
	void setControllerMotionCapability(ControllerMotionCapability value);

	/**
	 * Returns the value of the '<em><b>Device Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The type of the device.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Type</em>' attribute.
	 * @see #setDeviceType(DeviceType)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_DeviceType()
	 * @generated
	 */
	DeviceType getDeviceType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getDeviceType <em>Device Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Type</em>' attribute.
	 * @see #getDeviceType()
	 * @generated
	 */
	void setDeviceType(DeviceType value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the device.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_Name()
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Communication Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The state of the communication with the device; not saved.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Communication Mode</em>' attribute.
	 * @see #setCommunicationMode(CommMode)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_CommunicationMode()
	 * @generated
	 */
	CommMode getCommunicationMode();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getCommunicationMode <em>Communication Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Communication Mode</em>' attribute.
	 * @see #getCommunicationMode()
	 * @generated
	 */
	void setCommunicationMode(CommMode value);

	/**
	 * Returns the value of the '<em><b>Device Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The ID of the device.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Id</em>' attribute.
	 * @see #setDeviceId(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_DeviceId()
	 * @generated
	 */
	String getDeviceId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getDeviceId <em>Device Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Id</em>' attribute.
	 * @see #getDeviceId()
	 * @generated
	 */
	void setDeviceId(String value);

	/**
	 * Returns the value of the '<em><b>Communication Capability</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The ways the device can be reached.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Communication Capability</em>' containment reference.
	 * @see #setCommunicationCapability(CommunicationCapability)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_CommunicationCapability()
	 * @generated
	 */
	CommunicationCapability getCommunicationCapability();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionDevice#getCommunicationCapability <em>Communication Capability</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Communication Capability</em>' containment reference.
	 * @see #getCommunicationCapability()
	 * @generated
	 */
	void setCommunicationCapability(CommunicationCapability value);

	/**
	 * Returns the value of the '<em><b>Connectors</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * The connectors the device is reached through.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connectors</em>' attribute list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionDevice_Connectors()
	 * @generated
	 */
	EList<Connector> getConnectors();

} // MotionDevice
