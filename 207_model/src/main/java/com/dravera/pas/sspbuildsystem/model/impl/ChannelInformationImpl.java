package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ChannelInformation</b></em>'.
 * One channel of a device: its number, physical id and the type id of the application on it.
 * <!-- end-user-doc -->
 * @generated
 */
public class ChannelInformationImpl extends MinimalEObjectImpl.Container implements ChannelInformation {
	/**
	 * The default value of the '{@link #getChannelId() <em>ChannelId</em>}' attribute.
	 * @see #getChannelId()
	 * @generated
	 * @ordered
	 */
	protected static final int CHANNEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChannelId() <em>ChannelId</em>}' attribute.
	 * @see #getChannelId()
	 * @generated
	 * @ordered
	 */
	protected int channelId = CHANNEL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalId() <em>PhysicalId</em>}' attribute.
	 * @see #getPhysicalId()
	 * @generated
	 * @ordered
	 */
	protected static final String PHYSICAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPhysicalId() <em>PhysicalId</em>}' attribute.
	 * @see #getPhysicalId()
	 * @generated
	 * @ordered
	 */
	protected String physicalId = PHYSICAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceApplicationTypeId() <em>DeviceApplicationTypeId</em>}' attribute.
	 * @see #getDeviceApplicationTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_APPLICATION_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceApplicationTypeId() <em>DeviceApplicationTypeId</em>}' attribute.
	 * @see #getDeviceApplicationTypeId()
	 * @generated
	 * @ordered
	 */
	protected String deviceApplicationTypeId = DEVICE_APPLICATION_TYPE_ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChannelInformationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.CHANNEL_INFORMATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getChannelId() {
		return channelId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setChannelId(int newChannelId) {
		int oldChannelId = channelId;
		channelId = newChannelId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHANNEL_INFORMATION__CHANNEL_ID, oldChannelId, channelId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getPhysicalId() {
		return physicalId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPhysicalId(String newPhysicalId) {
		String oldPhysicalId = physicalId;
		physicalId = newPhysicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHANNEL_INFORMATION__PHYSICAL_ID, oldPhysicalId, physicalId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDeviceApplicationTypeId() {
		return deviceApplicationTypeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceApplicationTypeId(String newDeviceApplicationTypeId) {
		String oldDeviceApplicationTypeId = deviceApplicationTypeId;
		deviceApplicationTypeId = newDeviceApplicationTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID, oldDeviceApplicationTypeId, deviceApplicationTypeId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.CHANNEL_INFORMATION__CHANNEL_ID:
				return getChannelId();
			case ModelPackage.CHANNEL_INFORMATION__PHYSICAL_ID:
				return getPhysicalId();
			case ModelPackage.CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID:
				return getDeviceApplicationTypeId();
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
			case ModelPackage.CHANNEL_INFORMATION__CHANNEL_ID:
				setChannelId((Integer)newValue);
				return;
			case ModelPackage.CHANNEL_INFORMATION__PHYSICAL_ID:
				setPhysicalId((String)newValue);
				return;
			case ModelPackage.CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID:
				setDeviceApplicationTypeId((String)newValue);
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
			case ModelPackage.CHANNEL_INFORMATION__CHANNEL_ID:
				setChannelId(CHANNEL_ID_EDEFAULT);
				return;
			case ModelPackage.CHANNEL_INFORMATION__PHYSICAL_ID:
				setPhysicalId(PHYSICAL_ID_EDEFAULT);
				return;
			case ModelPackage.CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID:
				setDeviceApplicationTypeId(DEVICE_APPLICATION_TYPE_ID_EDEFAULT);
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
			case ModelPackage.CHANNEL_INFORMATION__CHANNEL_ID:
				return channelId != CHANNEL_ID_EDEFAULT;
			case ModelPackage.CHANNEL_INFORMATION__PHYSICAL_ID:
				return PHYSICAL_ID_EDEFAULT == null ? physicalId != null : !PHYSICAL_ID_EDEFAULT.equals(physicalId);
			case ModelPackage.CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID:
				return DEVICE_APPLICATION_TYPE_ID_EDEFAULT == null ? deviceApplicationTypeId != null : !DEVICE_APPLICATION_TYPE_ID_EDEFAULT.equals(deviceApplicationTypeId);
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
		result.append(" (channelId: ");
		result.append(channelId);
		result.append(", physicalId: ");
		result.append(physicalId);
		result.append(", deviceApplicationTypeId: ");
		result.append(deviceApplicationTypeId);
		result.append(')');
		return result.toString();
	}

} //ChannelInformationImpl
