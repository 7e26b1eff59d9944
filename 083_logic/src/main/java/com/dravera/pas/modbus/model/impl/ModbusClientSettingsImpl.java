/*
 * Stores a Modbus client's function code and two contained data-access objects, one for
 * transmission and one for reception. Each setter writes the field and, when listeners are
 * attached, reports the change. The two reference setters first move containment through the old
 * and new child, then write the field, and dispatch every notification as one chain only after
 * that. Reflective eGet, eSet, eUnset and eIsSet route ModbusPackage feature IDs to these same
 * accessors and pass unknown IDs to PObjectImpl.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ModbusClientSettings</b></em>'.
 */
public class ModbusClientSettingsImpl extends PObjectImpl implements ModbusClientSettings {
	private static final long serialVersionUID = 1L;

	/**
	 * Used when the field is created, when setFunctionCode receives null, and by eUnset. eIsSet
	 * compares against it, so an explicitly stored READ_COILS0X reads as not set.
	 */
	protected static final ModbusFunctionCodes FUNCTION_CODE_EDEFAULT = ModbusFunctionCodes.READ_COILS0X;

	protected ModbusFunctionCodes functionCode = FUNCTION_CODE_EDEFAULT;

	/**
	 * Contained object: setTransmissionDataAccess makes this settings object its container, and
	 * eInverseRemove clears the field when the object is taken elsewhere.
	 */
	protected ModbusDataAccess transmissionDataAccess;

	protected ModbusDataAccess receptionDataAccess;

	protected ModbusClientSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_CLIENT_SETTINGS;
	}

	@Override
	public ModbusFunctionCodes getFunctionCode() {
		return functionCode;
	}

	@Override
	public void setFunctionCode(ModbusFunctionCodes newValue) {
		ModbusFunctionCodes oldFunctionCode = functionCode;
		// Null is never stored: it is mapped to the default, so getFunctionCode never returns
		// null, and setFunctionCode(null) leaves the same state as eUnset.
		functionCode = newValue == null ? FUNCTION_CODE_EDEFAULT : newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CLIENT_SETTINGS__FUNCTION_CODE, oldFunctionCode, functionCode));
	}

	@Override
	public ModbusDataAccess getTransmissionDataAccess() {
		return transmissionDataAccess;
	}

	/**
	 * Changes only the field and queues a notification, without touching the child's container. It
	 * is the half called from setTransmissionDataAccess after containment has moved, and from
	 * eInverseRemove when the child leaves. The caller owns the returned chain and must dispatch
	 * it.
	 */
	public NotificationChain basicSetTransmissionDataAccess(ModbusDataAccess newValue, NotificationChain msgs) {
		ModbusDataAccess oldTransmissionDataAccess = transmissionDataAccess;
		transmissionDataAccess = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS, oldTransmissionDataAccess, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTransmissionDataAccess(ModbusDataAccess newValue) {
		// Reference identity, not equals, decides whether anything changes. Passing the current
		// object again only emits a touch notification whose old and new values are equal.
		if (newValue != transmissionDataAccess) {
			NotificationChain msgs = null;
			// The old child is released before the new one is adopted, and the field is written
			// last. Listeners therefore receive the removal, the adoption and the set together
			// from one dispatch.
			if (transmissionDataAccess != null)
				msgs = ((InternalEObject)transmissionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS, null, msgs);
			// EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that it is held through
			// this containment feature and not through a named opposite reference.
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS, null, msgs);
			msgs = basicSetTransmissionDataAccess(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS, newValue, newValue));
	}

	@Override
	public ModbusDataAccess getReceptionDataAccess() {
		return receptionDataAccess;
	}

	public NotificationChain basicSetReceptionDataAccess(ModbusDataAccess newValue, NotificationChain msgs) {
		ModbusDataAccess oldReceptionDataAccess = receptionDataAccess;
		receptionDataAccess = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS, oldReceptionDataAccess, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReceptionDataAccess(ModbusDataAccess newValue) {
		// Same steps as setTransmissionDataAccess, applied to the reception field.
		if (newValue != receptionDataAccess) {
			NotificationChain msgs = null;
			if (receptionDataAccess != null)
				msgs = ((InternalEObject)receptionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS, null, msgs);
			msgs = basicSetReceptionDataAccess(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS, newValue, newValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The child calls this when it leaves this container. Only the local field is cleared,
		// because the child has already handled its own side, and the returned chain is left for
		// the caller to dispatch.
		switch (featureID) {
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS:
				return basicSetTransmissionDataAccess(null, msgs);
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS:
				return basicSetReceptionDataAccess(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__FUNCTION_CODE:
				return getFunctionCode();
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS:
				return getTransmissionDataAccess();
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS:
				return getReceptionDataAccess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__FUNCTION_CODE:
				setFunctionCode((ModbusFunctionCodes)newValue);
				return;
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS:
				setTransmissionDataAccess((ModbusDataAccess)newValue);
				return;
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS:
				setReceptionDataAccess((ModbusDataAccess)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__FUNCTION_CODE:
				// Unset goes through the setters, so listeners see an ordinary SET notification
				// and a contained child is released exactly as in a direct assignment of null.
				setFunctionCode(FUNCTION_CODE_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS:
				setTransmissionDataAccess((ModbusDataAccess)null);
				return;
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS:
				setReceptionDataAccess((ModbusDataAccess)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__FUNCTION_CODE:
				// A feature counts as set only when it differs from its default. Reflective
				// callers use this to decide whether the value was ever given.
				return functionCode != FUNCTION_CODE_EDEFAULT;
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS:
				return transmissionDataAccess != null;
			case ModbusPackage.MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS:
				return receptionDataAccess != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text. Otherwise only the function code is appended;
		// the two data-access references are left out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (functionCode: "); //$NON-NLS-1$
		result.append(functionCode);
		result.append(')');
		return result.toString();
	}

} //ModbusClientSettingsImpl
