package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Editor Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.EditorDataImpl#getAxisInfoMap <em>Axis Info Map</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.EditorDataImpl#getFsoeSlaveAddrInfo <em>Fsoe Slave Addr Info</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.EditorDataImpl#getSyncFlag <em>Sync Flag</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EditorDataImpl extends MinimalEObjectImpl.Container implements EditorData {

	/**
	 * The cached value of the '{@link #getAxisInfoMap() <em>Axis Info Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAxisInfoMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<Integer, AxisInfo> axisInfoMap;

	/**
	 * The default value of the '{@link #getFsoeSlaveAddrInfo() <em>Fsoe Slave Addr Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsoeSlaveAddrInfo()
	 * @generated
	 * @ordered
	 */
	protected static final String FSOE_SLAVE_ADDR_INFO_EDEFAULT = "\"\"";

	/**
	 * The cached value of the '{@link #getFsoeSlaveAddrInfo() <em>Fsoe Slave Addr Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsoeSlaveAddrInfo()
	 * @generated
	 * @ordered
	 */
	protected String fsoeSlaveAddrInfo = FSOE_SLAVE_ADDR_INFO_EDEFAULT;

	/**
	 * The default value of the '{@link #getSyncFlag() <em>Sync Flag</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSyncFlag()
	 * @generated
	 * @ordered
	 */
	protected static final SyncFlagType SYNC_FLAG_EDEFAULT = SyncFlagType.NONE;

	/**
	 * The cached value of the '{@link #getSyncFlag() <em>Sync Flag</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSyncFlag()
	 * @generated
	 * @ordered
	 */
	protected SyncFlagType syncFlag = SYNC_FLAG_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EditorDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.EDITOR_DATA;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<Integer, AxisInfo> getAxisInfoMap() {
		if (axisInfoMap == null) {
			axisInfoMap = new EcoreEMap<Integer,AxisInfo>(DisPackage.Literals.AXIS_INFO_MAP_ENTRY, AxisInfoMapEntryImpl.class, this, DisPackage.EDITOR_DATA__AXIS_INFO_MAP);
		}
		return axisInfoMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFsoeSlaveAddrInfo() {
		return fsoeSlaveAddrInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsoeSlaveAddrInfo(String newFsoeSlaveAddrInfo) {
		String oldFsoeSlaveAddrInfo = fsoeSlaveAddrInfo;
		fsoeSlaveAddrInfo = newFsoeSlaveAddrInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.EDITOR_DATA__FSOE_SLAVE_ADDR_INFO, oldFsoeSlaveAddrInfo, fsoeSlaveAddrInfo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SyncFlagType getSyncFlag() {
		return syncFlag;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSyncFlag(SyncFlagType newSyncFlag) {
		SyncFlagType oldSyncFlag = syncFlag;
		syncFlag = newSyncFlag == null ? SYNC_FLAG_EDEFAULT : newSyncFlag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.EDITOR_DATA__SYNC_FLAG, oldSyncFlag, syncFlag));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.EDITOR_DATA__AXIS_INFO_MAP:
				return ((InternalEList<?>)getAxisInfoMap()).basicRemove(otherEnd, msgs);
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
			case DisPackage.EDITOR_DATA__AXIS_INFO_MAP:
				if (coreType) return getAxisInfoMap();
				else return getAxisInfoMap().map();
			case DisPackage.EDITOR_DATA__FSOE_SLAVE_ADDR_INFO:
				return getFsoeSlaveAddrInfo();
			case DisPackage.EDITOR_DATA__SYNC_FLAG:
				return getSyncFlag();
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
			case DisPackage.EDITOR_DATA__AXIS_INFO_MAP:
				((EStructuralFeature.Setting)getAxisInfoMap()).set(newValue);
				return;
			case DisPackage.EDITOR_DATA__FSOE_SLAVE_ADDR_INFO:
				setFsoeSlaveAddrInfo((String)newValue);
				return;
			case DisPackage.EDITOR_DATA__SYNC_FLAG:
				setSyncFlag((SyncFlagType)newValue);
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
			case DisPackage.EDITOR_DATA__AXIS_INFO_MAP:
				getAxisInfoMap().clear();
				return;
			case DisPackage.EDITOR_DATA__FSOE_SLAVE_ADDR_INFO:
				setFsoeSlaveAddrInfo(FSOE_SLAVE_ADDR_INFO_EDEFAULT);
				return;
			case DisPackage.EDITOR_DATA__SYNC_FLAG:
				setSyncFlag(SYNC_FLAG_EDEFAULT);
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
			case DisPackage.EDITOR_DATA__AXIS_INFO_MAP:
				return axisInfoMap != null && !axisInfoMap.isEmpty();
			case DisPackage.EDITOR_DATA__FSOE_SLAVE_ADDR_INFO:
				return FSOE_SLAVE_ADDR_INFO_EDEFAULT == null ? fsoeSlaveAddrInfo != null : !FSOE_SLAVE_ADDR_INFO_EDEFAULT.equals(fsoeSlaveAddrInfo);
			case DisPackage.EDITOR_DATA__SYNC_FLAG:
				return syncFlag != SYNC_FLAG_EDEFAULT;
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
		result.append(" (fsoeSlaveAddrInfo: ");
		result.append(fsoeSlaveAddrInfo);
		result.append(", syncFlag: ");
		result.append(syncFlag);
		result.append(')');
		return result.toString();
	}

} //EditorDataImpl
