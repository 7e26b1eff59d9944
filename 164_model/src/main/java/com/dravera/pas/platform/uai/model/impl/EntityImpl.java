package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Entity</b></em>'.
 *
 * @generated
 */
public class EntityImpl extends EObjectImpl implements Entity {

	protected static final String PROCESS_NAME_EDEFAULT = null;

	protected String processName = PROCESS_NAME_EDEFAULT;

	protected static final String LOGICAL_ID_EDEFAULT = null;

	protected String logicalId = LOGICAL_ID_EDEFAULT;

	protected static final String PHYSICAL_ID_EDEFAULT = null;

	protected String physicalId = PHYSICAL_ID_EDEFAULT;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected static final String PROCESS_STATE_EDEFAULT = null;

	protected String processState = PROCESS_STATE_EDEFAULT;

	protected static final String SYSTEM_ENTITY_STATE_EDEFAULT = null;

	protected String systemEntityState = SYSTEM_ENTITY_STATE_EDEFAULT;

	protected EntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ENTITY;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String newProcessName) {
		String oldProcessName = processName;
		processName = newProcessName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ENTITY__PROCESS_NAME, oldProcessName, processName));
	}

	public String getLogicalId() {
		return logicalId;
	}

	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ENTITY__LOGICAL_ID, oldLogicalId, logicalId));
	}

	public String getPhysicalId() {
		return physicalId;
	}

	public void setPhysicalId(String newPhysicalId) {
		String oldPhysicalId = physicalId;
		physicalId = newPhysicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ENTITY__PHYSICAL_ID, oldPhysicalId, physicalId));
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String newTypeId) {
		String oldTypeId = typeId;
		typeId = newTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ENTITY__TYPE_ID, oldTypeId, typeId));
	}

	public String getProcessState() {
		return processState;
	}

	public void setProcessState(String newProcessState) {
		String oldProcessState = processState;
		processState = newProcessState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ENTITY__PROCESS_STATE, oldProcessState, processState));
	}

	public String getSystemEntityState() {
		return systemEntityState;
	}

	public void setSystemEntityState(String newSystemEntityState) {
		String oldSystemEntityState = systemEntityState;
		systemEntityState = newSystemEntityState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ENTITY__SYSTEM_ENTITY_STATE, oldSystemEntityState, systemEntityState));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.ENTITY__PROCESS_NAME:
				return getProcessName();
			case ModelPackage.ENTITY__LOGICAL_ID:
				return getLogicalId();
			case ModelPackage.ENTITY__PHYSICAL_ID:
				return getPhysicalId();
			case ModelPackage.ENTITY__TYPE_ID:
				return getTypeId();
			case ModelPackage.ENTITY__PROCESS_STATE:
				return getProcessState();
			case ModelPackage.ENTITY__SYSTEM_ENTITY_STATE:
				return getSystemEntityState();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.ENTITY__PROCESS_NAME:
				setProcessName((String)newValue);
				return;
			case ModelPackage.ENTITY__LOGICAL_ID:
				setLogicalId((String)newValue);
				return;
			case ModelPackage.ENTITY__PHYSICAL_ID:
				setPhysicalId((String)newValue);
				return;
			case ModelPackage.ENTITY__TYPE_ID:
				setTypeId((String)newValue);
				return;
			case ModelPackage.ENTITY__PROCESS_STATE:
				setProcessState((String)newValue);
				return;
			case ModelPackage.ENTITY__SYSTEM_ENTITY_STATE:
				setSystemEntityState((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.ENTITY__PROCESS_NAME:
				setProcessName(PROCESS_NAME_EDEFAULT);
				return;
			case ModelPackage.ENTITY__LOGICAL_ID:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case ModelPackage.ENTITY__PHYSICAL_ID:
				setPhysicalId(PHYSICAL_ID_EDEFAULT);
				return;
			case ModelPackage.ENTITY__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
			case ModelPackage.ENTITY__PROCESS_STATE:
				setProcessState(PROCESS_STATE_EDEFAULT);
				return;
			case ModelPackage.ENTITY__SYSTEM_ENTITY_STATE:
				setSystemEntityState(SYSTEM_ENTITY_STATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.ENTITY__PROCESS_NAME:
				return PROCESS_NAME_EDEFAULT == null ? processName != null : !PROCESS_NAME_EDEFAULT.equals(processName);
			case ModelPackage.ENTITY__LOGICAL_ID:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case ModelPackage.ENTITY__PHYSICAL_ID:
				return PHYSICAL_ID_EDEFAULT == null ? physicalId != null : !PHYSICAL_ID_EDEFAULT.equals(physicalId);
			case ModelPackage.ENTITY__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
			case ModelPackage.ENTITY__PROCESS_STATE:
				return PROCESS_STATE_EDEFAULT == null ? processState != null : !PROCESS_STATE_EDEFAULT.equals(processState);
			case ModelPackage.ENTITY__SYSTEM_ENTITY_STATE:
				return SYSTEM_ENTITY_STATE_EDEFAULT == null ? systemEntityState != null : !SYSTEM_ENTITY_STATE_EDEFAULT.equals(systemEntityState);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (processName: ");
		result.append(processName);
		result.append(", logicalId: ");
		result.append(logicalId);
		result.append(", physicalId: ");
		result.append(physicalId);
		result.append(", typeId: ");
		result.append(typeId);
		result.append(", processState: ");
		result.append(processState);
		result.append(", systemEntityState: ");
		result.append(systemEntityState);
		result.append(')');
		return result.toString();
	}

} //EntityImpl
