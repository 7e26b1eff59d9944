package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DeviceApplication</b></em>'.
 * The application document of a device and the channels it runs on.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDeviceApplication()
 * @model
 * @generated
 */
public interface DeviceApplication extends EObject {
	/**
	 * Returns the value of the '<em><b>DeviceApplicationDocumentName</b></em>' attribute.
	 * @return the value of the '<em>DeviceApplicationDocumentName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDeviceApplication_DeviceApplicationDocumentName()
	 * @generated
	 */
	String getDeviceApplicationDocumentName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication#getDeviceApplicationDocumentName <em>DeviceApplicationDocumentName</em>}' attribute.
	 * @param value the new value of the '<em>DeviceApplicationDocumentName</em>' attribute.
	 * @see #getDeviceApplicationDocumentName()
	 * @generated
	 */
	void setDeviceApplicationDocumentName(String value);

	/**
	 * Returns the value of the '<em><b>ChannelInformation</b></em>' reference list.
	 * @return the value of the '<em>ChannelInformation</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDeviceApplication_ChannelInformation()
	 * @generated
	 */
	EList<ChannelInformation> getChannelInformation();

} // DeviceApplication
