package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PdoDirection;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pdo</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getPid <em>Pid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getPdoDirection <em>Pdo Direction</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getRemoteProjectName <em>Remote Project Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getRemoteDeviceName <em>Remote Device Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getRemoteDeviceIPAddress <em>Remote Device IP Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getRemoteSid <em>Remote Sid</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getRemoteProductType <em>Remote Product Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl#getVariableList <em>Variable List</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PdoImpl extends MinimalEObjectImpl.Container implements Pdo {
	/**
	 * The default value of the '{@link #getPid() <em>Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPid()
	 * @generated
	 * @ordered
	 */
	protected static final int PID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPid() <em>Pid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPid()
	 * @generated
	 * @ordered
	 */
	protected int pid = PID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPdoDirection() <em>Pdo Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPdoDirection()
	 * @generated
	 * @ordered
	 */
	protected static final PdoDirection PDO_DIRECTION_EDEFAULT = PdoDirection.SEND;

	/**
	 * The cached value of the '{@link #getPdoDirection() <em>Pdo Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPdoDirection()
	 * @generated
	 * @ordered
	 */
	protected PdoDirection pdoDirection = PDO_DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final SafetyType SAFETY_TYPE_EDEFAULT = SafetyType.ST;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected SafetyType safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long cycleTime = CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteProjectName() <em>Remote Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String REMOTE_PROJECT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRemoteProjectName() <em>Remote Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteProjectName()
	 * @generated
	 * @ordered
	 */
	protected String remoteProjectName = REMOTE_PROJECT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteDeviceName() <em>Remote Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteDeviceName()
	 * @generated
	 * @ordered
	 */
	protected static final String REMOTE_DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRemoteDeviceName() <em>Remote Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteDeviceName()
	 * @generated
	 * @ordered
	 */
	protected String remoteDeviceName = REMOTE_DEVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteDeviceIPAddress() <em>Remote Device IP Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteDeviceIPAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String REMOTE_DEVICE_IP_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRemoteDeviceIPAddress() <em>Remote Device IP Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteDeviceIPAddress()
	 * @generated
	 * @ordered
	 */
	protected String remoteDeviceIPAddress = REMOTE_DEVICE_IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteSid() <em>Remote Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteSid()
	 * @generated
	 * @ordered
	 */
	protected static final int REMOTE_SID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRemoteSid() <em>Remote Sid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteSid()
	 * @generated
	 * @ordered
	 */
	protected int remoteSid = REMOTE_SID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteProductType() <em>Remote Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteProductType()
	 * @generated
	 * @ordered
	 */
	protected static final String REMOTE_PRODUCT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRemoteProductType() <em>Remote Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteProductType()
	 * @generated
	 * @ordered
	 */
	protected String remoteProductType = REMOTE_PRODUCT_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVariableList() <em>Variable List</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableList()
	 * @generated
	 * @ordered
	 */
	protected EList<Variable> variableList;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PdoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.PDO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getPid() {
		return pid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPid(int newPid) {
		int oldPid = pid;
		pid = newPid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__PID, oldPid, pid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PdoDirection getPdoDirection() {
		return pdoDirection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPdoDirection(PdoDirection newPdoDirection) {
		PdoDirection oldPdoDirection = pdoDirection;
		pdoDirection = newPdoDirection == null ? PDO_DIRECTION_EDEFAULT : newPdoDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__PDO_DIRECTION, oldPdoDirection, pdoDirection));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SafetyType getSafetyType() {
		return safetyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyType(SafetyType newSafetyType) {
		SafetyType oldSafetyType = safetyType;
		safetyType = newSafetyType == null ? SAFETY_TYPE_EDEFAULT : newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__SAFETY_TYPE, oldSafetyType, safetyType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getCycleTime() {
		return cycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCycleTime(long newCycleTime) {
		long oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__CYCLE_TIME, oldCycleTime, cycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getRemoteProjectName() {
		return remoteProjectName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteProjectName(String newRemoteProjectName) {
		String oldRemoteProjectName = remoteProjectName;
		remoteProjectName = newRemoteProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__REMOTE_PROJECT_NAME, oldRemoteProjectName, remoteProjectName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getRemoteDeviceName() {
		return remoteDeviceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteDeviceName(String newRemoteDeviceName) {
		String oldRemoteDeviceName = remoteDeviceName;
		remoteDeviceName = newRemoteDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__REMOTE_DEVICE_NAME, oldRemoteDeviceName, remoteDeviceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getRemoteDeviceIPAddress() {
		return remoteDeviceIPAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteDeviceIPAddress(String newRemoteDeviceIPAddress) {
		String oldRemoteDeviceIPAddress = remoteDeviceIPAddress;
		remoteDeviceIPAddress = newRemoteDeviceIPAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__REMOTE_DEVICE_IP_ADDRESS, oldRemoteDeviceIPAddress, remoteDeviceIPAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getRemoteSid() {
		return remoteSid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteSid(int newRemoteSid) {
		int oldRemoteSid = remoteSid;
		remoteSid = newRemoteSid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__REMOTE_SID, oldRemoteSid, remoteSid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getRemoteProductType() {
		return remoteProductType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteProductType(String newRemoteProductType) {
		String oldRemoteProductType = remoteProductType;
		remoteProductType = newRemoteProductType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.PDO__REMOTE_PRODUCT_TYPE, oldRemoteProductType, remoteProductType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Variable> getVariableList() {
		if (variableList == null) {
			variableList = new EObjectResolvingEList<Variable>(Variable.class, this, PneexportPackage.PDO__VARIABLE_LIST);
		}
		return variableList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.PDO__PID:
				return getPid();
			case PneexportPackage.PDO__PDO_DIRECTION:
				return getPdoDirection();
			case PneexportPackage.PDO__SAFETY_TYPE:
				return getSafetyType();
			case PneexportPackage.PDO__CYCLE_TIME:
				return getCycleTime();
			case PneexportPackage.PDO__REMOTE_PROJECT_NAME:
				return getRemoteProjectName();
			case PneexportPackage.PDO__REMOTE_DEVICE_NAME:
				return getRemoteDeviceName();
			case PneexportPackage.PDO__REMOTE_DEVICE_IP_ADDRESS:
				return getRemoteDeviceIPAddress();
			case PneexportPackage.PDO__REMOTE_SID:
				return getRemoteSid();
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				return getRemoteProductType();
			case PneexportPackage.PDO__VARIABLE_LIST:
				return getVariableList();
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
			case PneexportPackage.PDO__PID:
				setPid((Integer)newValue);
				return;
			case PneexportPackage.PDO__PDO_DIRECTION:
				setPdoDirection((PdoDirection)newValue);
				return;
			case PneexportPackage.PDO__SAFETY_TYPE:
				setSafetyType((SafetyType)newValue);
				return;
			case PneexportPackage.PDO__CYCLE_TIME:
				setCycleTime((Long)newValue);
				return;
			case PneexportPackage.PDO__REMOTE_PROJECT_NAME:
				setRemoteProjectName((String)newValue);
				return;
			case PneexportPackage.PDO__REMOTE_DEVICE_NAME:
				setRemoteDeviceName((String)newValue);
				return;
			case PneexportPackage.PDO__REMOTE_DEVICE_IP_ADDRESS:
				setRemoteDeviceIPAddress((String)newValue);
				return;
			case PneexportPackage.PDO__REMOTE_SID:
				setRemoteSid((Integer)newValue);
				return;
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				setRemoteProductType((String)newValue);
				return;
			case PneexportPackage.PDO__VARIABLE_LIST:
				getVariableList().clear();
				getVariableList().addAll((Collection<? extends Variable>)newValue);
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
			case PneexportPackage.PDO__PID:
				setPid(PID_EDEFAULT);
				return;
			case PneexportPackage.PDO__PDO_DIRECTION:
				setPdoDirection(PDO_DIRECTION_EDEFAULT);
				return;
			case PneexportPackage.PDO__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case PneexportPackage.PDO__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case PneexportPackage.PDO__REMOTE_PROJECT_NAME:
				setRemoteProjectName(REMOTE_PROJECT_NAME_EDEFAULT);
				return;
			case PneexportPackage.PDO__REMOTE_DEVICE_NAME:
				setRemoteDeviceName(REMOTE_DEVICE_NAME_EDEFAULT);
				return;
			case PneexportPackage.PDO__REMOTE_DEVICE_IP_ADDRESS:
				setRemoteDeviceIPAddress(REMOTE_DEVICE_IP_ADDRESS_EDEFAULT);
				return;
			case PneexportPackage.PDO__REMOTE_SID:
				setRemoteSid(REMOTE_SID_EDEFAULT);
				return;
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				setRemoteProductType(REMOTE_PRODUCT_TYPE_EDEFAULT);
				return;
			case PneexportPackage.PDO__VARIABLE_LIST:
				getVariableList().clear();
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
			case PneexportPackage.PDO__PID:
				return pid != PID_EDEFAULT;
			case PneexportPackage.PDO__PDO_DIRECTION:
				return pdoDirection != PDO_DIRECTION_EDEFAULT;
			case PneexportPackage.PDO__SAFETY_TYPE:
				return safetyType != SAFETY_TYPE_EDEFAULT;
			case PneexportPackage.PDO__CYCLE_TIME:
				return cycleTime != CYCLE_TIME_EDEFAULT;
			case PneexportPackage.PDO__REMOTE_PROJECT_NAME:
				return REMOTE_PROJECT_NAME_EDEFAULT == null ? remoteProjectName != null : !REMOTE_PROJECT_NAME_EDEFAULT.equals(remoteProjectName);
			case PneexportPackage.PDO__REMOTE_DEVICE_NAME:
				return REMOTE_DEVICE_NAME_EDEFAULT == null ? remoteDeviceName != null : !REMOTE_DEVICE_NAME_EDEFAULT.equals(remoteDeviceName);
			case PneexportPackage.PDO__REMOTE_DEVICE_IP_ADDRESS:
				return REMOTE_DEVICE_IP_ADDRESS_EDEFAULT == null ? remoteDeviceIPAddress != null : !REMOTE_DEVICE_IP_ADDRESS_EDEFAULT.equals(remoteDeviceIPAddress);
			case PneexportPackage.PDO__REMOTE_SID:
				return remoteSid != REMOTE_SID_EDEFAULT;
			case PneexportPackage.PDO__REMOTE_PRODUCT_TYPE:
				return REMOTE_PRODUCT_TYPE_EDEFAULT == null ? remoteProductType != null : !REMOTE_PRODUCT_TYPE_EDEFAULT.equals(remoteProductType);
			case PneexportPackage.PDO__VARIABLE_LIST:
				return variableList != null && !variableList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pid: ");
		result.append(pid);
		result.append(", pdoDirection: ");
		result.append(pdoDirection);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", remoteProjectName: ");
		result.append(remoteProjectName);
		result.append(", remoteDeviceName: ");
		result.append(remoteDeviceName);
		result.append(", remoteDeviceIPAddress: ");
		result.append(remoteDeviceIPAddress);
		result.append(", remoteSid: ");
		result.append(remoteSid);
		result.append(", remoteProductType: ");
		result.append(remoteProductType);
		result.append(')');
		return result.toString();
	}

} //PdoImpl
