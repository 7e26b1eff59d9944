/*
 * Holds a Modbus register range, a start register and a length, as an EMF model object that
 * extends ModbusIMVariableImpl with these two int features. Each setter stores the value and then
 * notifies listeners. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs from
 * ModbusPackage onto those setters and fields. Any feature ID not handled here goes to the
 * superclass.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ModbusServerRange</b></em>'.
 */
public class ModbusServerRangeImpl extends ModbusIMVariableImpl implements ModbusServerRange {
	private static final long serialVersionUID = 1L;

	/**
	 * Zero is both the starting value and the value eIsSet and eUnset use to mean "not set".
	 */
	protected static final int START_REGISTER_EDEFAULT = 0;

	protected int startRegister = START_REGISTER_EDEFAULT;

	protected static final int LENGTH_EDEFAULT = 0;

	protected int length = LENGTH_EDEFAULT;

	protected ModbusServerRangeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_SERVER_RANGE;
	}

	@Override
	public int getStartRegister() {
		return startRegister;
	}

	@Override
	public void setStartRegister(int newValue) {
		// The old value is kept before the assignment so the SET notification can carry both old
		// and new values; it is built only when eNotificationRequired reports that notification is
		// needed.
		int oldStartRegister = startRegister;
		startRegister = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_RANGE__START_REGISTER, oldStartRegister, startRegister));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_SERVER_RANGE__LENGTH, oldLength, length));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_RANGE__START_REGISTER:
				return getStartRegister();
			case ModbusPackage.MODBUS_SERVER_RANGE__LENGTH:
				return getLength();
		}
		// IDs other than the two range features fall through to the inherited features.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_RANGE__START_REGISTER:
				// The cast unboxes the Integer, so a null value throws NullPointerException before
				// the field changes.
				setStartRegister((Integer)newValue);
				return;
			case ModbusPackage.MODBUS_SERVER_RANGE__LENGTH:
				setLength((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_RANGE__START_REGISTER:
				// Resetting goes through the setter, so listeners get a SET notification back to
				// zero.
				setStartRegister(START_REGISTER_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_SERVER_RANGE__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_SERVER_RANGE__START_REGISTER:
				// A start register set explicitly to 0 reads as unset, the same as one never
				// assigned.
				return startRegister != START_REGISTER_EDEFAULT;
			case ModbusPackage.MODBUS_SERVER_RANGE__LENGTH:
				return length != LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without the field values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (startRegister: "); //$NON-NLS-1$
		result.append(startRegister);
		result.append(", length: "); //$NON-NLS-1$
		result.append(length);
		result.append(')');
		return result.toString();
	}

} //ModbusServerRangeImpl
