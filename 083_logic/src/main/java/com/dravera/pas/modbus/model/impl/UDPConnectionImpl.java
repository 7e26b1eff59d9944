/*
 * Concrete UDP variant of RawConnectionImpl that adds a short timeToLive with a default of 1,
 * notifies listeners on every change and exposes the value through the reflective EMF methods. Ids
 * other than UDPCONNECTION__TIME_TO_LIVE fall through to RawConnectionImpl.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.UDPConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>UDPConnection</b></em>'.
 */
public class UDPConnectionImpl extends RawConnectionImpl implements UDPConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * eIsSet compares against this default, so any value other than 1, including 0, counts as set;
	 * eUnset restores 1.
	 */
	protected static final short TIME_TO_LIVE_EDEFAULT = 1;

	protected short timeToLive = TIME_TO_LIVE_EDEFAULT;

	protected UDPConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.UDPCONNECTION;
	}

	@Override
	public short getTimeToLive() {
		return timeToLive;
	}

	/**
	 * No range check: any short, negative values included, is stored and notified.
	 */
	@Override
	public void setTimeToLive(short newValue) {
		short oldTimeToLive = timeToLive;
		timeToLive = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.UDPCONNECTION__TIME_TO_LIVE, oldTimeToLive, timeToLive));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.UDPCONNECTION__TIME_TO_LIVE:
				return getTimeToLive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The cast is to Short, so an Integer passed reflectively throws ClassCastException, and null
	 * throws NullPointerException on unboxing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.UDPCONNECTION__TIME_TO_LIVE:
				setTimeToLive((Short)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.UDPCONNECTION__TIME_TO_LIVE:
				setTimeToLive(TIME_TO_LIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.UDPCONNECTION__TIME_TO_LIVE:
				return timeToLive != TIME_TO_LIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Adds the time-to-live group after RawConnectionImpl's output, unless this object is a proxy.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (timeToLive: "); //$NON-NLS-1$
		result.append(timeToLive);
		result.append(')');
		return result.toString();
	}

} //UDPConnectionImpl
