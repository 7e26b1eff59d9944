/*
 * Concrete TCP variant of RawConnectionImpl that adds one flag, allowReceiveShort, with the usual
 * EMF setter notification and reflective access. Its eGet, eSet, eUnset and eIsSet handle only
 * TCPCONNECTION__ALLOW_RECEIVE_SHORT and pass every other id to RawConnectionImpl, so inherited
 * features keep working unchanged.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.TCPConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TCPConnection</b></em>'.
 */
public class TCPConnectionImpl extends RawConnectionImpl implements TCPConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * Default false: eIsSet reports the flag as set only when it is true, and eUnset writes false
	 * back.
	 */
	protected static final boolean ALLOW_RECEIVE_SHORT_EDEFAULT = false;

	protected boolean allowReceiveShort = ALLOW_RECEIVE_SHORT_EDEFAULT;

	protected TCPConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.TCPCONNECTION;
	}

	@Override
	public boolean isAllowReceiveShort() {
		return allowReceiveShort;
	}

	/**
	 * Notifies listeners on every call, including when the value is unchanged.
	 */
	@Override
	public void setAllowReceiveShort(boolean newValue) {
		boolean oldAllowReceiveShort = allowReceiveShort;
		allowReceiveShort = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.TCPCONNECTION__ALLOW_RECEIVE_SHORT, oldAllowReceiveShort, allowReceiveShort));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.TCPCONNECTION__ALLOW_RECEIVE_SHORT:
				return isAllowReceiveShort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The value is cast to Boolean, so null throws NullPointerException on unboxing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.TCPCONNECTION__ALLOW_RECEIVE_SHORT:
				setAllowReceiveShort((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.TCPCONNECTION__ALLOW_RECEIVE_SHORT:
				setAllowReceiveShort(ALLOW_RECEIVE_SHORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.TCPCONNECTION__ALLOW_RECEIVE_SHORT:
				return allowReceiveShort != ALLOW_RECEIVE_SHORT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends the flag after RawConnectionImpl's text, which already ends with its own
	 * parenthesised group; a proxy skips this.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (allowReceiveShort: "); //$NON-NLS-1$
		result.append(allowReceiveShort);
		result.append(')');
		return result.toString();
	}

} //TCPConnectionImpl
