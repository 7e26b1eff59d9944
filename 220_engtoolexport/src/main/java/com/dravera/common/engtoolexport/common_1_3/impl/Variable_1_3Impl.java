package com.dravera.common.engtoolexport.common_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.DataType_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getParentName <em>Parent Name</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getEngLogicalAddress <em>Eng Logical Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getRuntimeLogicalAddress <em>Runtime Logical Address</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getExecNamespace <em>Exec Namespace</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getUserNamespace <em>User Namespace</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getUsr_prgNamespace <em>Usr Prg Namespace</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getDataDirection <em>Data Direction</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl#getCycleTime <em>Cycle Time</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Variable_1_3Impl extends MinimalEObjectImpl.Container implements Variable_1_3 {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getParentName() <em>Parent Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentName()
	 * @generated
	 * @ordered
	 */
	protected static final String PARENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParentName() <em>Parent Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentName()
	 * @generated
	 * @ordered
	 */
	protected String parentName = PARENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEngLogicalAddress() <em>Eng Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEngLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String ENG_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEngLogicalAddress() <em>Eng Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEngLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected String engLogicalAddress = ENG_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRuntimeLogicalAddress() <em>Runtime Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRuntimeLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String RUNTIME_LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuntimeLogicalAddress() <em>Runtime Logical Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRuntimeLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected String runtimeLogicalAddress = RUNTIME_LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getExecNamespace() <em>Exec Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecNamespace()
	 * @generated
	 * @ordered
	 */
	protected static final String EXEC_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecNamespace() <em>Exec Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecNamespace()
	 * @generated
	 * @ordered
	 */
	protected String execNamespace = EXEC_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserNamespace() <em>User Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserNamespace()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserNamespace() <em>User Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserNamespace()
	 * @generated
	 * @ordered
	 */
	protected String userNamespace = USER_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsr_prgNamespace() <em>Usr Prg Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsr_prgNamespace()
	 * @generated
	 * @ordered
	 */
	protected static final String USR_PRG_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUsr_prgNamespace() <em>Usr Prg Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsr_prgNamespace()
	 * @generated
	 * @ordered
	 */
	protected String usr_prgNamespace = USR_PRG_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final DataType_1_3 DATA_TYPE_EDEFAULT = DataType_1_3.BOOL;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected DataType_1_3 dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataDirection() <em>Data Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataDirection()
	 * @generated
	 * @ordered
	 */
	protected static final DataDirection_1_3 DATA_DIRECTION_EDEFAULT = DataDirection_1_3.INPUT;

	/**
	 * The cached value of the '{@link #getDataDirection() <em>Data Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataDirection()
	 * @generated
	 * @ordered
	 */
	protected DataDirection_1_3 dataDirection = DATA_DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final SafetyType_1_3 SAFETY_TYPE_EDEFAULT = SafetyType_1_3.ST;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected SafetyType_1_3 safetyType = SAFETY_TYPE_EDEFAULT;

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Variable_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.VARIABLE_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getParentName() {
		return parentName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentName(String newParentName) {
		String oldParentName = parentName;
		parentName = newParentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__PARENT_NAME, oldParentName, parentName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEngLogicalAddress() {
		return engLogicalAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEngLogicalAddress(String newEngLogicalAddress) {
		String oldEngLogicalAddress = engLogicalAddress;
		engLogicalAddress = newEngLogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS, oldEngLogicalAddress, engLogicalAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getRuntimeLogicalAddress() {
		return runtimeLogicalAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRuntimeLogicalAddress(String newRuntimeLogicalAddress) {
		String oldRuntimeLogicalAddress = runtimeLogicalAddress;
		runtimeLogicalAddress = newRuntimeLogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS, oldRuntimeLogicalAddress, runtimeLogicalAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExecNamespace() {
		return execNamespace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExecNamespace(String newExecNamespace) {
		String oldExecNamespace = execNamespace;
		execNamespace = newExecNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE, oldExecNamespace, execNamespace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUserNamespace() {
		return userNamespace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserNamespace(String newUserNamespace) {
		String oldUserNamespace = userNamespace;
		userNamespace = newUserNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__USER_NAMESPACE, oldUserNamespace, userNamespace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUsr_prgNamespace() {
		return usr_prgNamespace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUsr_prgNamespace(String newUsr_prgNamespace) {
		String oldUsr_prgNamespace = usr_prgNamespace;
		usr_prgNamespace = newUsr_prgNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE, oldUsr_prgNamespace, usr_prgNamespace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataType_1_3 getDataType() {
		return dataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataType(DataType_1_3 newDataType) {
		DataType_1_3 oldDataType = dataType;
		dataType = newDataType == null ? DATA_TYPE_EDEFAULT : newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__DATA_TYPE, oldDataType, dataType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataDirection_1_3 getDataDirection() {
		return dataDirection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataDirection(DataDirection_1_3 newDataDirection) {
		DataDirection_1_3 oldDataDirection = dataDirection;
		dataDirection = newDataDirection == null ? DATA_DIRECTION_EDEFAULT : newDataDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__DATA_DIRECTION, oldDataDirection, dataDirection));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SafetyType_1_3 getSafetyType() {
		return safetyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyType(SafetyType_1_3 newSafetyType) {
		SafetyType_1_3 oldSafetyType = safetyType;
		safetyType = newSafetyType == null ? SAFETY_TYPE_EDEFAULT : newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__SAFETY_TYPE, oldSafetyType, safetyType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.VARIABLE_1_3__CYCLE_TIME, oldCycleTime, cycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.VARIABLE_1_3__NAME:
				return getName();
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				return getParentName();
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				return getEngLogicalAddress();
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				return getRuntimeLogicalAddress();
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				return getExecNamespace();
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				return getUserNamespace();
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				return getUsr_prgNamespace();
			case CommonPackage.VARIABLE_1_3__ID:
				return getId();
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				return getDataType();
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				return getDataDirection();
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				return getSafetyType();
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				return getCycleTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.VARIABLE_1_3__NAME:
				setName((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				setParentName((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				setEngLogicalAddress((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				setRuntimeLogicalAddress((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				setExecNamespace((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				setUserNamespace((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				setUsr_prgNamespace((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__ID:
				setId((String)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				setDataType((DataType_1_3)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				setDataDirection((DataDirection_1_3)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				setSafetyType((SafetyType_1_3)newValue);
				return;
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				setCycleTime((Long)newValue);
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
			case CommonPackage.VARIABLE_1_3__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				setParentName(PARENT_NAME_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				setEngLogicalAddress(ENG_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				setRuntimeLogicalAddress(RUNTIME_LOGICAL_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				setExecNamespace(EXEC_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				setUserNamespace(USER_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				setUsr_prgNamespace(USR_PRG_NAMESPACE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__ID:
				setId(ID_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				setDataDirection(DATA_DIRECTION_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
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
			case CommonPackage.VARIABLE_1_3__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.VARIABLE_1_3__PARENT_NAME:
				return PARENT_NAME_EDEFAULT == null ? parentName != null : !PARENT_NAME_EDEFAULT.equals(parentName);
			case CommonPackage.VARIABLE_1_3__ENG_LOGICAL_ADDRESS:
				return ENG_LOGICAL_ADDRESS_EDEFAULT == null ? engLogicalAddress != null : !ENG_LOGICAL_ADDRESS_EDEFAULT.equals(engLogicalAddress);
			case CommonPackage.VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS:
				return RUNTIME_LOGICAL_ADDRESS_EDEFAULT == null ? runtimeLogicalAddress != null : !RUNTIME_LOGICAL_ADDRESS_EDEFAULT.equals(runtimeLogicalAddress);
			case CommonPackage.VARIABLE_1_3__EXEC_NAMESPACE:
				return EXEC_NAMESPACE_EDEFAULT == null ? execNamespace != null : !EXEC_NAMESPACE_EDEFAULT.equals(execNamespace);
			case CommonPackage.VARIABLE_1_3__USER_NAMESPACE:
				return USER_NAMESPACE_EDEFAULT == null ? userNamespace != null : !USER_NAMESPACE_EDEFAULT.equals(userNamespace);
			case CommonPackage.VARIABLE_1_3__USR_PRG_NAMESPACE:
				return USR_PRG_NAMESPACE_EDEFAULT == null ? usr_prgNamespace != null : !USR_PRG_NAMESPACE_EDEFAULT.equals(usr_prgNamespace);
			case CommonPackage.VARIABLE_1_3__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case CommonPackage.VARIABLE_1_3__DATA_TYPE:
				return dataType != DATA_TYPE_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__DATA_DIRECTION:
				return dataDirection != DATA_DIRECTION_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__SAFETY_TYPE:
				return safetyType != SAFETY_TYPE_EDEFAULT;
			case CommonPackage.VARIABLE_1_3__CYCLE_TIME:
				return cycleTime != CYCLE_TIME_EDEFAULT;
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
		result.append(" (name: ");
		result.append(name);
		result.append(", parentName: ");
		result.append(parentName);
		result.append(", engLogicalAddress: ");
		result.append(engLogicalAddress);
		result.append(", runtimeLogicalAddress: ");
		result.append(runtimeLogicalAddress);
		result.append(", execNamespace: ");
		result.append(execNamespace);
		result.append(", userNamespace: ");
		result.append(userNamespace);
		result.append(", usr_prgNamespace: ");
		result.append(usr_prgNamespace);
		result.append(", id: ");
		result.append(id);
		result.append(", dataType: ");
		result.append(dataType);
		result.append(", dataDirection: ");
		result.append(dataDirection);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(')');
		return result.toString();
	}

} //Variable_1_3Impl
