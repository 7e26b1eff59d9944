package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.BaseDevice;
import com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Snp Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl#getEngToolDevice <em>Eng Tool Device</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl#getPdoList <em>Pdo List</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SnpDeviceImpl extends MinimalEObjectImpl.Container implements SnpDevice {
	/**
	 * The cached value of the '{@link #getEngToolDevice() <em>Eng Tool Device</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEngToolDevice()
	 * @generated
	 * @ordered
	 */
	protected BaseDevice engToolDevice;

	/**
	 * The cached value of the '{@link #getPdoList() <em>Pdo List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPdoList()
	 * @generated
	 * @ordered
	 */
	protected EList<Pdo> pdoList;

	/**
	 * The cached value of the '{@link #getHeartbeatConfiguration() <em>Heartbeat Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeartbeatConfiguration()
	 * @generated
	 * @ordered
	 */
	protected HeartbeatConfiguration heartbeatConfiguration;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SnpDeviceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.SNP_DEVICE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BaseDevice getEngToolDevice() {
		return engToolDevice;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEngToolDevice(BaseDevice newEngToolDevice, NotificationChain msgs) {
		BaseDevice oldEngToolDevice = engToolDevice;
		engToolDevice = newEngToolDevice;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE, oldEngToolDevice, newEngToolDevice);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEngToolDevice(BaseDevice newEngToolDevice) {
		if (newEngToolDevice != engToolDevice) {
			NotificationChain msgs = null;
			if (engToolDevice != null)
				msgs = ((InternalEObject)engToolDevice).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE, null, msgs);
			if (newEngToolDevice != null)
				msgs = ((InternalEObject)newEngToolDevice).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE, null, msgs);
			msgs = basicSetEngToolDevice(newEngToolDevice, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE, newEngToolDevice, newEngToolDevice));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Pdo> getPdoList() {
		if (pdoList == null) {
			pdoList = new EObjectContainmentEList<Pdo>(Pdo.class, this, PneexportPackage.SNP_DEVICE__PDO_LIST);
		}
		return pdoList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public HeartbeatConfiguration getHeartbeatConfiguration() {
		return heartbeatConfiguration;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetHeartbeatConfiguration(HeartbeatConfiguration newHeartbeatConfiguration, NotificationChain msgs) {
		HeartbeatConfiguration oldHeartbeatConfiguration = heartbeatConfiguration;
		heartbeatConfiguration = newHeartbeatConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION, oldHeartbeatConfiguration, newHeartbeatConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHeartbeatConfiguration(HeartbeatConfiguration newHeartbeatConfiguration) {
		if (newHeartbeatConfiguration != heartbeatConfiguration) {
			NotificationChain msgs = null;
			if (heartbeatConfiguration != null)
				msgs = ((InternalEObject)heartbeatConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION, null, msgs);
			if (newHeartbeatConfiguration != null)
				msgs = ((InternalEObject)newHeartbeatConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION, null, msgs);
			msgs = basicSetHeartbeatConfiguration(newHeartbeatConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION, newHeartbeatConfiguration, newHeartbeatConfiguration));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE:
				return basicSetEngToolDevice(null, msgs);
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				return ((InternalEList<?>)getPdoList()).basicRemove(otherEnd, msgs);
			case PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION:
				return basicSetHeartbeatConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE:
				return getEngToolDevice();
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				return getPdoList();
			case PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION:
				return getHeartbeatConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE:
				setEngToolDevice((BaseDevice)newValue);
				return;
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				getPdoList().clear();
				getPdoList().addAll((Collection<? extends Pdo>)newValue);
				return;
			case PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION:
				setHeartbeatConfiguration((HeartbeatConfiguration)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE:
				setEngToolDevice((BaseDevice)null);
				return;
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				getPdoList().clear();
				return;
			case PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION:
				setHeartbeatConfiguration((HeartbeatConfiguration)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PneexportPackage.SNP_DEVICE__ENG_TOOL_DEVICE:
				return engToolDevice != null;
			case PneexportPackage.SNP_DEVICE__PDO_LIST:
				return pdoList != null && !pdoList.isEmpty();
			case PneexportPackage.SNP_DEVICE__HEARTBEAT_CONFIGURATION:
				return heartbeatConfiguration != null;
		}
		return super.eIsSet(featureID);
	}

} //SnpDeviceImpl
