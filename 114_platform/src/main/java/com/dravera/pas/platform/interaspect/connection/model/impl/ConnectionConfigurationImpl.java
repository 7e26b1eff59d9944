package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection Configuration</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConnectionConfigurationImpl extends PBaseObjectImpl implements ConnectionConfiguration {
	private static final long serialVersionUID = 1L;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final int CYCLE_TIME_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int cycleTime = CYCLE_TIME_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final int TIMEOUT_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int timeout = TIMEOUT_EDEFAULT;

	/**
	 * @generated
	 */
	protected ConnectionConfigurationImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.CONNECTION_CONFIGURATION;
	}

	/**
	 * @generated
	 */
	@Override
	public int getCycleTime() {
		return cycleTime;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCycleTime(int newCycleTime) {
		int oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.CONNECTION_CONFIGURATION__CYCLE_TIME, oldCycleTime, cycleTime));
	}

	/**
	 * @generated
	 */
	@Override
	public int getTimeout() {
		return timeout;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTimeout(int newTimeout) {
		int oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.CONNECTION_CONFIGURATION__TIMEOUT, oldTimeout, timeout));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConnectionPackage.CONNECTION_CONFIGURATION__CYCLE_TIME:
				return getCycleTime();
			case ConnectionPackage.CONNECTION_CONFIGURATION__TIMEOUT:
				return getTimeout();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConnectionPackage.CONNECTION_CONFIGURATION__CYCLE_TIME:
				setCycleTime((Integer)newValue);
				return;
			case ConnectionPackage.CONNECTION_CONFIGURATION__TIMEOUT:
				setTimeout((Integer)newValue);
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
			case ConnectionPackage.CONNECTION_CONFIGURATION__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case ConnectionPackage.CONNECTION_CONFIGURATION__TIMEOUT:
				setTimeout(TIMEOUT_EDEFAULT);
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
			case ConnectionPackage.CONNECTION_CONFIGURATION__CYCLE_TIME:
				return cycleTime != CYCLE_TIME_EDEFAULT;
			case ConnectionPackage.CONNECTION_CONFIGURATION__TIMEOUT:
				return timeout != TIMEOUT_EDEFAULT;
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
		result.append(" (cycleTime: ");
		result.append(cycleTime);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(')');
		return result.toString();
	}

} //ConnectionConfigurationImpl
