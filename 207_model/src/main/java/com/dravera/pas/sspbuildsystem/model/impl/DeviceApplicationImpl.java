/*
 * Holds a device application's document name and a list of references to ChannelInformation
 * objects, as an EMF model object. The typed accessors and the reflective eGet/eSet/eUnset/eIsSet
 * switches share feature IDs 0 (document name) and 1 (channel list). Setting the name notifies any
 * adapters when notification is required. The channel list is created lazily on first access.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Device Application</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DeviceApplicationImpl#getDeviceApplicationDocumentName <em>Device Application Document Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DeviceApplicationImpl#getChannelInformation <em>Channel Information</em>}</li>
 * </ul>
 * </p>
 */
public class DeviceApplicationImpl extends MinimalEObjectImpl.Container implements DeviceApplication {
	/**
	 * The default value of the '{@link #getDeviceApplicationDocumentName() <em>Device Application Document Name</em>}' attribute.
	 * @see #getDeviceApplicationDocumentName()
	 */
	protected static final String DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceApplicationDocumentName() <em>Device Application Document Name</em>}' attribute.
	 * @see #getDeviceApplicationDocumentName()
	 */
	protected String deviceApplicationDocumentName = DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChannelInformation() <em>Channel Information</em>}' reference list.
	 * @see #getChannelInformation()
	 */
	protected EList<ChannelInformation> channelInformation;

	protected DeviceApplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DEVICE_APPLICATION;
	}

	public String getDeviceApplicationDocumentName() {
		return deviceApplicationDocumentName;
	}

	/**
	 * The notification carries the old and new values and is sent even when they are equal.
	 */
	public void setDeviceApplicationDocumentName(String newDeviceApplicationDocumentName) {
		String oldDeviceApplicationDocumentName = deviceApplicationDocumentName;
		deviceApplicationDocumentName = newDeviceApplicationDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDeviceApplicationDocumentName, deviceApplicationDocumentName));
	}

	/**
	 * Created on first access as a proxy-resolving list that reports its changes as feature 1.
	 * Reading it through this getter therefore allocates it, which is why eIsSet checks the field
	 * directly.
	 */
	public EList<ChannelInformation> getChannelInformation() {
		if (channelInformation == null) {
			channelInformation = new EObjectResolvingEList<ChannelInformation>(ChannelInformation.class, this, 1);
		}
		return channelInformation;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// 0: document name, 1: channel information
		switch (featureID) {
			case 0:
				return getDeviceApplicationDocumentName();
			case 1:
				return getChannelInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDeviceApplicationDocumentName((String)newValue);
				return;
			case 1:
				// Replacement clears the list, then adds every element of newValue, which must be
				// a Collection of ChannelInformation.
				getChannelInformation().clear();
				getChannelInformation().addAll((Collection<? extends ChannelInformation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDeviceApplicationDocumentName(DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT);
				return;
			// Unsetting empties the list but keeps the list instance.
			case 1:
				getChannelInformation().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The default is null, so the name counts as set whenever it is non-null.
				return DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT == null ? deviceApplicationDocumentName != null : !DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT.equals(deviceApplicationDocumentName);
			case 1:
				// A list that was never created and an empty list both count as unset.
				return channelInformation != null && !channelInformation.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base representation, without the document name.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (deviceApplicationDocumentName: ");
		result.append(deviceApplicationDocumentName);
		result.append(')');
		return result.toString();
	}

} //DeviceApplicationImpl
