package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IModule</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.IModule#getDeviceId <em>Device Id</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getIModule()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IModule extends IDataFieldBus {
	/**
	 * Returns the value of the '<em><b>Device Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Id</em>' attribute.
	 * @see #setDeviceId(int)
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#getIModule_DeviceId()
	 * @model
	 * @generated
	 */
	int getDeviceId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.fieldbus.model.IModule#getDeviceId <em>Device Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Id</em>' attribute.
	 * @see #getDeviceId()
	 * @generated
	 */
	void setDeviceId(int value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" ordered="false"
	 * @generated
	 */
	EList<IMVariable> getStatus();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<IMVariable> getControl();

} // IModule
