package com.dravera.pas.sspbuildsystem.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ISystemEntity</b></em>'.
 * A system entity that runs a device application.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getISystemEntity()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ISystemEntity extends IEntity {
	/**
	 * Returns the value of the '<em><b>DeviceApplication</b></em>' reference.
	 * @return the value of the '<em>DeviceApplication</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getISystemEntity_DeviceApplication()
	 * @generated
	 */
	DeviceApplication getDeviceApplication();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity#getDeviceApplication <em>DeviceApplication</em>}' reference.
	 * @param value the new value of the '<em>DeviceApplication</em>' reference.
	 * @see #getDeviceApplication()
	 * @generated
	 */
	void setDeviceApplication(DeviceApplication value);

} // ISystemEntity
