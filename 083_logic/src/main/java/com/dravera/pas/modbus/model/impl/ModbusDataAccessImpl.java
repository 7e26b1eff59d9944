/*
 * Adds an address and a length to the inherited ModbusIMVariableImpl state. The setters notify
 * listeners, and reflective access falls back to the parent class for every other feature.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ModbusDataAccess</b></em>'.
 */
public class ModbusDataAccessImpl extends ModbusIMVariableImpl implements ModbusDataAccess {
	private static final long serialVersionUID = 1L;

	/**
	 * Both fields default to 0, and eIsSet treats 0 as unset, so a data access at address 0 with
	 * length 0 reads as untouched.
	 */
	protected static final int ADDRESS_EDEFAULT = 0;

	protected int address = ADDRESS_EDEFAULT;

	protected static final int LENGTH_EDEFAULT = 0;

	protected int length = LENGTH_EDEFAULT;

	protected ModbusDataAccessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_DATA_ACCESS;
	}

	@Override
	public int getAddress() {
		return address;
	}

	@Override
	public void setAddress(int newValue) {
		int oldAddress = address;
		// Any int is accepted, and a negative address is stored unchanged. A notification is sent
		// even when the value does not change.
		address = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_DATA_ACCESS__ADDRESS, oldAddress, address));
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public void setLength(int newValue) {
		int oldLength = length;
		length = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_DATA_ACCESS__LENGTH, oldLength, length));
	}

	/**
	 * Address and length come back boxed as Integer. All other IDs, including the inherited
	 * variable's features, are answered by ModbusIMVariableImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.MODBUS_DATA_ACCESS__ADDRESS:
				return getAddress();
			case ModbusPackage.MODBUS_DATA_ACCESS__LENGTH:
				return getLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.MODBUS_DATA_ACCESS__ADDRESS:
				// The cast unboxes directly, so a null value throws instead of resetting the
				// field; eUnset is the way to reset it.
				setAddress((Integer)newValue);
				return;
			case ModbusPackage.MODBUS_DATA_ACCESS__LENGTH:
				setLength((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_DATA_ACCESS__ADDRESS:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_DATA_ACCESS__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_DATA_ACCESS__ADDRESS:
				return address != ADDRESS_EDEFAULT;
			case ModbusPackage.MODBUS_DATA_ACCESS__LENGTH:
				return length != LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Example output after the inherited text: " (address: 100, length: 4)". A proxy shows
		// only the inherited text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (address: "); //$NON-NLS-1$
		result.append(address);
		result.append(", length: "); //$NON-NLS-1$
		result.append(length);
		result.append(')');
		return result.toString();
	}

} //ModbusDataAccessImpl
