package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ChannelInformation</b></em>'.
 * One channel of a device: its number, physical id and the type id of the application on it.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getChannelInformation()
 * @model
 * @generated
 */
public interface ChannelInformation extends EObject {
	/**
	 * Returns the value of the '<em><b>ChannelId</b></em>' attribute.
	 * @return the value of the '<em>ChannelId</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getChannelInformation_ChannelId()
	 * @generated
	 */
	int getChannelId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation#getChannelId <em>ChannelId</em>}' attribute.
	 * @param value the new value of the '<em>ChannelId</em>' attribute.
	 * @see #getChannelId()
	 * @generated
	 */
	void setChannelId(int value);

	/**
	 * Returns the value of the '<em><b>PhysicalId</b></em>' attribute.
	 * @return the value of the '<em>PhysicalId</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getChannelInformation_PhysicalId()
	 * @generated
	 */
	String getPhysicalId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation#getPhysicalId <em>PhysicalId</em>}' attribute.
	 * @param value the new value of the '<em>PhysicalId</em>' attribute.
	 * @see #getPhysicalId()
	 * @generated
	 */
	void setPhysicalId(String value);

	/**
	 * Returns the value of the '<em><b>DeviceApplicationTypeId</b></em>' attribute.
	 * @return the value of the '<em>DeviceApplicationTypeId</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getChannelInformation_DeviceApplicationTypeId()
	 * @generated
	 */
	String getDeviceApplicationTypeId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation#getDeviceApplicationTypeId <em>DeviceApplicationTypeId</em>}' attribute.
	 * @param value the new value of the '<em>DeviceApplicationTypeId</em>' attribute.
	 * @see #getDeviceApplicationTypeId()
	 * @generated
	 */
	void setDeviceApplicationTypeId(String value);

} // ChannelInformation
