package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Udp Runtime Service</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.UdpRuntimeServiceImpl#getTaskUdpInfoMap <em>Task Udp Info Map</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class UdpRuntimeServiceImpl extends MinimalEObjectImpl.Container implements UdpRuntimeService {
	/**
	 * The cached value of the '{@link #getTaskUdpInfoMap() <em>Task Udp Info Map</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTaskUdpInfoMap()
	 * @generated
	 * @ordered
	 */
	protected Map<PilzDevice, EList<TaskUdpInformation>> taskUdpInfoMap;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected UdpRuntimeServiceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.UDP_RUNTIME_SERVICE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Map<PilzDevice, EList<TaskUdpInformation>> getTaskUdpInfoMap() {
		return taskUdpInfoMap;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTaskUdpInfoMap(Map<PilzDevice, EList<TaskUdpInformation>> newTaskUdpInfoMap) {
		Map<PilzDevice, EList<TaskUdpInformation>> oldTaskUdpInfoMap = taskUdpInfoMap;
		taskUdpInfoMap = newTaskUdpInfoMap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP,
					oldTaskUdpInfoMap, taskUdpInfoMap));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 * @see com.dravera.pas.sspbuildsystem.model.UdpRuntimeService#getDeviceUdpInformation(com.dravera.pas.sspbuildsystem.model.PilzDevice)
	 */
	@Override
	public EList<TaskUdpInformation> getDeviceUdpInformation(PilzDevice device) {

		// the map is created lazily on the first put
		if (getTaskUdpInfoMap() == null) {
			return null;
		}
		return getTaskUdpInfoMap().get(device);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 * @see com.dravera.pas.sspbuildsystem.model.UdpRuntimeService#putDeviceUdpInformation(com.dravera.pas.sspbuildsystem.model.PilzDevice
	 *      , org.eclipse.emf.common.util.EList)
	 */
	@Override
	public void putDeviceUdpInformation(PilzDevice device, EList<TaskUdpInformation> taskInfo) {

		if (taskUdpInfoMap == null) {
			taskUdpInfoMap = new HashMap<PilzDevice, EList<TaskUdpInformation>>();
		}
		taskUdpInfoMap.put(device, taskInfo);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ModelPackage.UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP:
			return getTaskUdpInfoMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ModelPackage.UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP:
			setTaskUdpInfoMap((Map<PilzDevice, EList<TaskUdpInformation>>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ModelPackage.UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP:
			setTaskUdpInfoMap((Map<PilzDevice, EList<TaskUdpInformation>>) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ModelPackage.UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP:
			return taskUdpInfoMap != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (taskUdpInfoMap: ");
		result.append(taskUdpInfoMap);
		result.append(')');
		return result.toString();
	}

} //UdpRuntimeServiceImpl
