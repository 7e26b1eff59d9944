package com.dravera.pas.sspbuildsystem.model.dm.impl;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.dm.DMPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DeviceManagerGroup</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class DeviceManagerGroupImpl extends MinimalEObjectImpl.Container implements DeviceManagerGroup {
	/**
	 * The default value of the '{@link #getGroupName() <em>GroupName</em>}' attribute.
	 * @see #getGroupName()
	 * @generated
	 * @ordered
	 */
	protected static final String GROUP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGroupName() <em>GroupName</em>}' attribute.
	 * @see #getGroupName()
	 * @generated
	 * @ordered
	 */
	protected String groupName = GROUP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSystemEntities() <em>SystemEntities</em>}' reference list.
	 * @see #getSystemEntities()
	 * @generated
	 * @ordered
	 */
	protected EList<IEntity> systemEntities;

	/**
	 * @generated
	 */
	protected DeviceManagerGroupImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DMPackage.Literals.DEVICE_MANAGER_GROUP;
	}

	/**
	 * @generated
	 */
	@Override
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @generated
	 */
	@Override
	public void setGroupName(String newGroupName) {
		String oldGroupName = groupName;
		groupName = newGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DMPackage.DEVICE_MANAGER_GROUP__GROUP_NAME, oldGroupName, groupName));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<IEntity> getSystemEntities() {
		if (systemEntities == null) {
			systemEntities = new EObjectResolvingEList<IEntity>(IEntity.class, this, DMPackage.DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES);
		}
		return systemEntities;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DMPackage.DEVICE_MANAGER_GROUP__GROUP_NAME:
				return getGroupName();
			case DMPackage.DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES:
				return getSystemEntities();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DMPackage.DEVICE_MANAGER_GROUP__GROUP_NAME:
				setGroupName((String)newValue);
				return;
			case DMPackage.DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES:
				getSystemEntities().clear();
				getSystemEntities().addAll((Collection<? extends IEntity>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DMPackage.DEVICE_MANAGER_GROUP__GROUP_NAME:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
			case DMPackage.DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES:
				getSystemEntities().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DMPackage.DEVICE_MANAGER_GROUP__GROUP_NAME:
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
			case DMPackage.DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES:
				return systemEntities != null && !systemEntities.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (groupName: ");
		result.append(groupName);
		result.append(')');
		return result.toString();
	}

} //DeviceManagerGroupImpl
