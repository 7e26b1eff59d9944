package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IEntity</b></em>'.
 * An entity that runs on a device: its names, type, parent device and services.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IEntity extends EObject {
	/**
	 * Returns the value of the '<em><b>EntityName</b></em>' attribute.
	 * @return the value of the '<em>EntityName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_EntityName()
	 * @generated
	 */
	String getEntityName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getEntityName <em>EntityName</em>}' attribute.
	 * @param value the new value of the '<em>EntityName</em>' attribute.
	 * @see #getEntityName()
	 * @generated
	 */
	void setEntityName(String value);

	/**
	 * Returns the value of the '<em><b>InstanceName</b></em>' attribute.
	 * @return the value of the '<em>InstanceName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_InstanceName()
	 * @generated
	 */
	String getInstanceName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getInstanceName <em>InstanceName</em>}' attribute.
	 * @param value the new value of the '<em>InstanceName</em>' attribute.
	 * @see #getInstanceName()
	 * @generated
	 */
	void setInstanceName(String value);

	/**
	 * Returns the value of the '<em><b>LogicalId</b></em>' attribute.
	 * @return the value of the '<em>LogicalId</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_LogicalId()
	 * @generated
	 */
	String getLogicalId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getLogicalId <em>LogicalId</em>}' attribute.
	 * @param value the new value of the '<em>LogicalId</em>' attribute.
	 * @see #getLogicalId()
	 * @generated
	 */
	void setLogicalId(String value);

	/**
	 * Returns the value of the '<em><b>SystemEntityType</b></em>' attribute.
	 * @return the value of the '<em>SystemEntityType</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_SystemEntityType()
	 * @generated
	 */
	SystemEntityType getSystemEntityType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getSystemEntityType <em>SystemEntityType</em>}' attribute.
	 * @param value the new value of the '<em>SystemEntityType</em>' attribute.
	 * @see #getSystemEntityType()
	 * @generated
	 */
	void setSystemEntityType(SystemEntityType value);

	/**
	 * Returns the value of the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @return the value of the '<em>NumberOfChannelsEntityRunsOn</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_NumberOfChannelsEntityRunsOn()
	 * @generated
	 */
	int getNumberOfChannelsEntityRunsOn();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getNumberOfChannelsEntityRunsOn <em>NumberOfChannelsEntityRunsOn</em>}' attribute.
	 * @param value the new value of the '<em>NumberOfChannelsEntityRunsOn</em>' attribute.
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 */
	void setNumberOfChannelsEntityRunsOn(int value);

	/**
	 * Returns the value of the '<em><b>ParentDevice</b></em>' reference.
	 * @return the value of the '<em>ParentDevice</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_ParentDevice()
	 * @generated
	 */
	PilzDevice getParentDevice();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getParentDevice <em>ParentDevice</em>}' reference.
	 * @param value the new value of the '<em>ParentDevice</em>' reference.
	 * @see #getParentDevice()
	 * @generated
	 */
	void setParentDevice(PilzDevice value);

	/**
	 * Returns the value of the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @return the value of the '<em>ElementOfDeviceManagerBootupGroup</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_ElementOfDeviceManagerBootupGroup()
	 * @generated
	 */
	boolean isElementOfDeviceManagerBootupGroup();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#isElementOfDeviceManagerBootupGroup <em>ElementOfDeviceManagerBootupGroup</em>}' attribute.
	 * @param value the new value of the '<em>ElementOfDeviceManagerBootupGroup</em>' attribute.
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 */
	void setElementOfDeviceManagerBootupGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @return the value of the '<em>DeviceManagerBootupGroupOrdering</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_DeviceManagerBootupGroupOrdering()
	 * @generated
	 */
	int getDeviceManagerBootupGroupOrdering();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getDeviceManagerBootupGroupOrdering <em>DeviceManagerBootupGroupOrdering</em>}' attribute.
	 * @param value the new value of the '<em>DeviceManagerBootupGroupOrdering</em>' attribute.
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 */
	void setDeviceManagerBootupGroupOrdering(int value);

	/**
	 * Returns the value of the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @return the value of the '<em>ElementOfDeviceManagerCommunicationsGroup</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_ElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 */
	boolean isElementOfDeviceManagerCommunicationsGroup();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#isElementOfDeviceManagerCommunicationsGroup <em>ElementOfDeviceManagerCommunicationsGroup</em>}' attribute.
	 * @param value the new value of the '<em>ElementOfDeviceManagerCommunicationsGroup</em>' attribute.
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 */
	void setElementOfDeviceManagerCommunicationsGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @return the value of the '<em>DeviceManagerCommunicationsGroupOrdering</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_DeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 */
	int getDeviceManagerCommunicationsGroupOrdering();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getDeviceManagerCommunicationsGroupOrdering <em>DeviceManagerCommunicationsGroupOrdering</em>}' attribute.
	 * @param value the new value of the '<em>DeviceManagerCommunicationsGroupOrdering</em>' attribute.
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 */
	void setDeviceManagerCommunicationsGroupOrdering(int value);

	/**
	 * Returns the value of the '<em><b>Services</b></em>' reference list.
	 * @return the value of the '<em>Services</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getIEntity_Services()
	 * @generated
	 */
	EList<IRuntimeService> getServices();

	/**
	 * Returns the physical id of the channel with the given index.
	 * @model
	 * @generated
	 */
	String getPhysicalId(int channelIndex);

} // IEntity
