package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>UAI Device Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.uai.model.impl.UAIDeviceConfigurationImpl#getDeviceInfo <em>Device Info</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.impl.UAIDeviceConfigurationImpl#getEntities <em>Entities</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.impl.UAIDeviceConfigurationImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.impl.UAIDeviceConfigurationImpl#getDeviceProjectName <em>Device Project Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UAIDeviceConfigurationImpl extends ChildSideOfReferenceImpl implements UAIDeviceConfiguration 
{
	private static final long serialVersionUID = 1L;
	/**
	 * The cached value of the '{@link #getDeviceInfo() <em>Device Info</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceInfo()
	 * @generated
	 * @ordered
	 */
	protected Group deviceInfo;

	/**
	 * The default value of the '{@link #getEntities() <em>Entities</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntities()
	 * @generated
	 * @ordered
	 */
	protected static final ArrayList ENTITIES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEntities() <em>Entities</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntities()
	 * @generated
	 * @ordered
	 */
	protected ArrayList entities = ENTITIES_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceName()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceName()
	 * @generated
	 * @ordered
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceProjectName() <em>Device Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_PROJECT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceProjectName() <em>Device Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceProjectName()
	 * @generated
	 * @ordered
	 */
	protected String deviceProjectName = DEVICE_PROJECT_NAME_EDEFAULT;

	protected UAIDeviceConfigurationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.UAI_DEVICE_CONFIGURATION;
	}

	public Group getDeviceInfo() {
		if (deviceInfo != null && deviceInfo.eIsProxy()) {
			InternalEObject oldDeviceInfo = (InternalEObject)deviceInfo;
			deviceInfo = (Group)eResolveProxy(oldDeviceInfo);
			if (deviceInfo != oldDeviceInfo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldDeviceInfo, deviceInfo));
			}
		}
		return deviceInfo;
	}

	public Group basicGetDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(Group newDeviceInfo) {
		Group oldDeviceInfo = deviceInfo;
		deviceInfo = newDeviceInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeviceInfo, deviceInfo));
	}

	public ArrayList getEntities() {
		return entities;
	}

	public void setEntities(ArrayList newEntities) {
		ArrayList oldEntities = entities;
		entities = newEntities;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldEntities, entities));
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDeviceName, deviceName));
	}

	public String getDeviceProjectName() {
		return deviceProjectName;
	}

	public void setDeviceProjectName(String newDeviceProjectName) {
		String oldDeviceProjectName = deviceProjectName;
		deviceProjectName = newDeviceProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDeviceProjectName, deviceProjectName));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				if (resolve) return getDeviceInfo();
				return basicGetDeviceInfo();
			case 13:
				return getEntities();
			case 14:
				return getDeviceName();
			case 15:
				return getDeviceProjectName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				setDeviceInfo((Group)newValue);
				return;
			case 13:
				setEntities((ArrayList)newValue);
				return;
			case 14:
				setDeviceName((String)newValue);
				return;
			case 15:
				setDeviceProjectName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				setDeviceInfo((Group)null);
				return;
			case 13:
				setEntities(ENTITIES_EDEFAULT);
				return;
			case 14:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case 15:
				setDeviceProjectName(DEVICE_PROJECT_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				return deviceInfo != null;
			case 13:
				return ENTITIES_EDEFAULT == null ? entities != null : !ENTITIES_EDEFAULT.equals(entities);
			case 14:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case 15:
				return DEVICE_PROJECT_NAME_EDEFAULT == null ? deviceProjectName != null : !DEVICE_PROJECT_NAME_EDEFAULT.equals(deviceProjectName);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (entities: ");
		result.append(entities);
		result.append(", deviceName: ");
		result.append(deviceName);
		result.append(", deviceProjectName: ");
		result.append(deviceProjectName);
		result.append(')');
		return result.toString();
	}

} //UAIDeviceConfigurationImpl
