package com.dravera.pas.sspbuildsystem.model;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>UdpRuntimeService</b></em>'.
 * The UDP settings of the tasks of each device.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getUdpRuntimeService()
 * @model
 * @generated
 */
public interface UdpRuntimeService extends IRuntimeService {
	/**
	 * Returns the value of the '<em><b>TaskUdpInfoMap</b></em>' attribute.
	 * @return the value of the '<em>TaskUdpInfoMap</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getUdpRuntimeService_TaskUdpInfoMap()
	 * @generated
	 */
	Map<PilzDevice, EList<TaskUdpInformation>> getTaskUdpInfoMap();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService#getTaskUdpInfoMap <em>TaskUdpInfoMap</em>}' attribute.
	 * @param value the new value of the '<em>TaskUdpInfoMap</em>' attribute.
	 * @see #getTaskUdpInfoMap()
	 * @generated
	 */
	void setTaskUdpInfoMap(Map<PilzDevice, EList<TaskUdpInformation>> value);

	/**
	 * Returns the UDP settings of the tasks of a device.
	 * @model
	 * @generated
	 */
	EList<TaskUdpInformation> getDeviceUdpInformation(PilzDevice device);

	/**
	 * Sets the UDP settings of the tasks of a device.
	 * @model
	 * @generated
	 */
	void putDeviceUdpInformation(PilzDevice device, EList<TaskUdpInformation> taskInfo);

} // UdpRuntimeService
