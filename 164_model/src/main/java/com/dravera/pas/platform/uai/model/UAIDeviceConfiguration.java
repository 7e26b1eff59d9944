package com.dravera.pas.platform.uai.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import java.util.ArrayList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>UAI Device Configuration</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceInfo <em>Device Info</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getEntities <em>Entities</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceProjectName <em>Device Project Name</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.uai.model.ModelPackage#getUAIDeviceConfiguration()
 * @model
 * @generated
 */
public interface UAIDeviceConfiguration extends ChildSideOfReference {
	/**
	 * Returns the value of the '<em><b>Device Info</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Info</em>' reference.
	 * @see #setDeviceInfo(Group)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getUAIDeviceConfiguration_DeviceInfo()
	 * @model
	 * @generated
	 */
	Group getDeviceInfo();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceInfo <em>Device Info</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Info</em>' reference.
	 * @see #getDeviceInfo()
	 * @generated
	 */
	void setDeviceInfo(Group value);

	/**
	 * Returns the value of the '<em><b>Entities</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entities</em>' attribute list.
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getUAIDeviceConfiguration_Entities()
	 * @model
	 * @generated
	 */
	ArrayList getEntities();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getEntities <em>Entities</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entities</em>' attribute list.
	 * @see #getEntities()
	 * @generated
	 */
	void setEntities(ArrayList value);

	/**
	 * Returns the value of the '<em><b>Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Name</em>' attribute.
	 * @see #setDeviceName(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getUAIDeviceConfiguration_DeviceName()
	 * @model
	 * @generated
	 */
	String getDeviceName();

	/**
	 * Returns the value of the '<em><b>Device Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Project Name</em>' attribute.
	 * @see #setDeviceProjectName(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getUAIDeviceConfiguration_DeviceProjectName()
	 * @model
	 * @generated
	 */
	String getDeviceProjectName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceProjectName <em>Device Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Project Name</em>' attribute.
	 * @see #getDeviceProjectName()
	 * @generated
	 */
	void setDeviceProjectName(String value);

	void setDeviceName(String name);

} // UAIDeviceConfiguration
