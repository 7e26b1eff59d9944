/*
 * Holds eight text attributes of an online status record as an EMF model object. Each setter
 * stores its value and, when listeners are attached, sends a SET notification carrying the old and
 * new value. The reflective methods eGet, eSet, eUnset and eIsSet map DisPackage feature IDs onto
 * the same typed accessors. Generic EMF code and typed callers therefore share one path, and both
 * fire notifications. Seven attributes default to null and the firmware version defaults to the
 * empty string, which changes how eUnset and eIsSet treat that one field.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class OnlineStatusImpl extends MinimalEObjectImpl.Container implements OnlineStatus {
	/**
	 * A null default means eIsSet reports statusValue as set exactly when it is non-null, and
	 * eUnset puts null back.
	 */
	protected static final String STATUS_VALUE_EDEFAULT = null;

	protected String statusValue = STATUS_VALUE_EDEFAULT;

	protected static final String POS_VALUE_EDEFAULT = null;

	protected String posValue = POS_VALUE_EDEFAULT;

	protected static final String ENC_VALUE_EDEFAULT = null;

	protected String encValue = ENC_VALUE_EDEFAULT;

	/**
	 * Unlike the other attributes, the default is the empty string. eUnset restores "" rather than
	 * null, and eIsSet reports true both for any non-empty text and for null.
	 */
	protected static final String FIRMWARE_VERSION_EDEFAULT = "";

	/**
	 * A fresh object starts with "", so toString prints "firmwareVersion: " followed by nothing,
	 * while the other fields print "null".
	 */
	protected String firmwareVersion = FIRMWARE_VERSION_EDEFAULT;

	protected static final String DIG_IN_VALUE_EDEFAULT = null;

	protected String digInValue = DIG_IN_VALUE_EDEFAULT;

	protected static final String DIG_OUT_VALUE_EDEFAULT = null;

	protected String digOutValue = DIG_OUT_VALUE_EDEFAULT;

	protected static final String BUS_IN_VALUE_EDEFAULT = null;

	protected String busInValue = BUS_IN_VALUE_EDEFAULT;

	protected static final String BUS_OUT_VALUE_EDEFAULT = null;

	protected String busOutValue = BUS_OUT_VALUE_EDEFAULT;

	/**
	 * The constructor is protected, so only subclasses and code in this package can create
	 * instances directly.
	 */
	protected OnlineStatusImpl() {
		super();
	}

	/**
	 * Returns the EClass registered in DisPackage for this type; reflective feature lookups for
	 * this object are resolved against it.
	 */
	protected EClass eStaticClass() {
		return DisPackage.Literals.ONLINE_STATUS;
	}

	@Override
	public String getStatusValue() {
		return statusValue;
	}

	@Override
	public void setStatusValue(String newStatusValue) {
		// The old value is captured before the assignment so the notification can carry both
		// values. There is no equality check, so setting the same value again still notifies when
		// listeners exist.
		String oldStatusValue = statusValue;
		statusValue = newStatusValue;
		// This is false while no adapters are attached, which skips building a notification object
		// that nobody would receive.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__STATUS_VALUE, oldStatusValue,
					statusValue));
		}
	}

	@Override
	public String getPosValue() {
		return posValue;
	}

	@Override
	public void setPosValue(String newPosValue) {
		String oldPosValue = posValue;
		posValue = newPosValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__POS_VALUE, oldPosValue,
					posValue));
		}
	}

	@Override
	public String getEncValue() {
		return encValue;
	}

	@Override
	public void setEncValue(String newEncValue) {
		String oldEncValue = encValue;
		encValue = newEncValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__ENC_VALUE, oldEncValue,
					encValue));
		}
	}

	@Override
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	@Override
	public void setFirmwareVersion(String newFirmwareVersion) {
		String oldFirmwareVersion = firmwareVersion;
		// Passing null here makes eIsSet report the firmware version as set, because its default
		// is "" rather than null.
		firmwareVersion = newFirmwareVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__FIRMWARE_VERSION,
					oldFirmwareVersion, firmwareVersion));
		}
	}

	@Override
	public String getDigInValue() {
		return digInValue;
	}

	@Override
	public void setDigInValue(String newDigInValue) {
		String oldDigInValue = digInValue;
		digInValue = newDigInValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__DIG_IN_VALUE, oldDigInValue,
					digInValue));
		}
	}

	@Override
	public String getDigOutValue() {
		return digOutValue;
	}

	@Override
	public void setDigOutValue(String newDigOutValue) {
		String oldDigOutValue = digOutValue;
		digOutValue = newDigOutValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__DIG_OUT_VALUE,
					oldDigOutValue, digOutValue));
		}
	}

	@Override
	public String getBusInValue() {
		return busInValue;
	}

	@Override
	public void setBusInValue(String newBusInValue) {
		String oldBusInValue = busInValue;
		busInValue = newBusInValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__BUS_IN_VALUE, oldBusInValue,
					busInValue));
		}
	}

	@Override
	public String getBusOutValue() {
		return busOutValue;
	}

	@Override
	public void setBusOutValue(String newBusOutValue) {
		String oldBusOutValue = busOutValue;
		busOutValue = newBusOutValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ONLINE_STATUS__BUS_OUT_VALUE, oldBusOutValue,
					busOutValue));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DisPackage.ONLINE_STATUS__STATUS_VALUE:
			return getStatusValue();
		case DisPackage.ONLINE_STATUS__POS_VALUE:
			return getPosValue();
		case DisPackage.ONLINE_STATUS__ENC_VALUE:
			return getEncValue();
		case DisPackage.ONLINE_STATUS__FIRMWARE_VERSION:
			return getFirmwareVersion();
		case DisPackage.ONLINE_STATUS__DIG_IN_VALUE:
			return getDigInValue();
		case DisPackage.ONLINE_STATUS__DIG_OUT_VALUE:
			return getDigOutValue();
		case DisPackage.ONLINE_STATUS__BUS_IN_VALUE:
			return getBusInValue();
		case DisPackage.ONLINE_STATUS__BUS_OUT_VALUE:
			return getBusOutValue();
		}
		// Any ID not matched above belongs to an inherited feature, or to none, and is left to
		// MinimalEObjectImpl.Container.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DisPackage.ONLINE_STATUS__STATUS_VALUE:
			setStatusValue((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__POS_VALUE:
			setPosValue((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__ENC_VALUE:
			setEncValue((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__FIRMWARE_VERSION:
			setFirmwareVersion((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__DIG_IN_VALUE:
			setDigInValue((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__DIG_OUT_VALUE:
			setDigOutValue((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__BUS_IN_VALUE:
			setBusInValue((String) newValue);
			return;
		case DisPackage.ONLINE_STATUS__BUS_OUT_VALUE:
			setBusOutValue((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each reset goes through the setter, so unsetting also fires a SET notification. For
		// example, unsetting a firmwareVersion of "1.2" notifies old "1.2" and new "".
		switch (featureID) {
		case DisPackage.ONLINE_STATUS__STATUS_VALUE:
			setStatusValue(STATUS_VALUE_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__POS_VALUE:
			setPosValue(POS_VALUE_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__ENC_VALUE:
			setEncValue(ENC_VALUE_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__FIRMWARE_VERSION:
			setFirmwareVersion(FIRMWARE_VERSION_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__DIG_IN_VALUE:
			setDigInValue(DIG_IN_VALUE_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__DIG_OUT_VALUE:
			setDigOutValue(DIG_OUT_VALUE_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__BUS_IN_VALUE:
			setBusInValue(BUS_IN_VALUE_EDEFAULT);
			return;
		case DisPackage.ONLINE_STATUS__BUS_OUT_VALUE:
			setBusOutValue(BUS_OUT_VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DisPackage.ONLINE_STATUS__STATUS_VALUE:
			// With a null default, the test reduces to a non-null check. The same ternary shape is
			// kept for every attribute so that a non-null default falls back to equals.
			return STATUS_VALUE_EDEFAULT == null ? statusValue != null : !STATUS_VALUE_EDEFAULT.equals(statusValue);
		case DisPackage.ONLINE_STATUS__POS_VALUE:
			return POS_VALUE_EDEFAULT == null ? posValue != null : !POS_VALUE_EDEFAULT.equals(posValue);
		case DisPackage.ONLINE_STATUS__ENC_VALUE:
			return ENC_VALUE_EDEFAULT == null ? encValue != null : !ENC_VALUE_EDEFAULT.equals(encValue);
		case DisPackage.ONLINE_STATUS__FIRMWARE_VERSION:
			// Tracing the non-null default: "" gives false, "2.0" gives true, and null gives true
			// because "".equals(null) is false.
			return FIRMWARE_VERSION_EDEFAULT == null ? firmwareVersion != null
					: !FIRMWARE_VERSION_EDEFAULT.equals(firmwareVersion);
		case DisPackage.ONLINE_STATUS__DIG_IN_VALUE:
			return DIG_IN_VALUE_EDEFAULT == null ? digInValue != null : !DIG_IN_VALUE_EDEFAULT.equals(digInValue);
		case DisPackage.ONLINE_STATUS__DIG_OUT_VALUE:
			return DIG_OUT_VALUE_EDEFAULT == null ? digOutValue != null : !DIG_OUT_VALUE_EDEFAULT.equals(digOutValue);
		case DisPackage.ONLINE_STATUS__BUS_IN_VALUE:
			return BUS_IN_VALUE_EDEFAULT == null ? busInValue != null : !BUS_IN_VALUE_EDEFAULT.equals(busInValue);
		case DisPackage.ONLINE_STATUS__BUS_OUT_VALUE:
			return BUS_OUT_VALUE_EDEFAULT == null ? busOutValue != null : !BUS_OUT_VALUE_EDEFAULT.equals(busOutValue);
		}
		// IDs outside this class are answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values, since its fields have
		// not been loaded.
		if (eIsProxy())
			return super.toString();

		// The superclass text comes first, followed by a bracketed list. A fresh object yields
		// "(statusValue: null, posValue: null, encValue: null, firmwareVersion: , digInValue:
		// null, ...)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (statusValue: ");
		result.append(statusValue);
		result.append(", posValue: ");
		result.append(posValue);
		result.append(", encValue: ");
		result.append(encValue);
		result.append(", firmwareVersion: ");
		result.append(firmwareVersion);
		result.append(", digInValue: ");
		result.append(digInValue);
		result.append(", digOutValue: ");
		result.append(digOutValue);
		result.append(", busInValue: ");
		result.append(busInValue);
		result.append(", busOutValue: ");
		result.append(busOutValue);
		result.append(')');
		return result.toString();
	}
} //OnlineStatusImpl
