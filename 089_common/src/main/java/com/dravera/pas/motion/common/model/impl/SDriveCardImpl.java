/*
 * Models an SDrive card with three integer attributes (serial number, product number and speed)
 * and a reference to an ErrorLog that may arrive as a proxy. Setters store the value and send an
 * EMF SET notification with feature IDs 0 to 3 when a listener needs it. getErrorLog replaces a
 * proxy with the resolved object on first access. basicGetErrorLog, and eGet with resolve set to
 * false, return the field untouched. The reflective eGet, eSet, eUnset and eIsSet map the same IDs
 * to the typed accessors and pass any other ID to EObjectImpl.
 */
package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.ErrorLog;
import com.dravera.pas.motion.common.model.SDriveCard;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SDriveCardImpl extends EObjectImpl implements SDriveCard {

	/**
	 * May hold an unresolved proxy until getErrorLog resolves it; null means no log is attached.
	 */
	protected ErrorLog errorLog;

	protected static final int SERIAL_NUMBER_EDEFAULT = 0;
	protected int serialNumber = SERIAL_NUMBER_EDEFAULT;

	protected static final int PRODUCT_NUMBER_EDEFAULT = 0;
	protected int productNumber = PRODUCT_NUMBER_EDEFAULT;

	protected static final int SPEED_EDEFAULT = 0;
	protected int speed = SPEED_EDEFAULT;

	protected SDriveCardImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.SDRIVE_CARD;
	}

	@Override
	public ErrorLog getErrorLog() {
		// If eResolveProxy returns the same proxy object, the field stays as it was and no RESOLVE
		// notification is sent. The next call then tries again.
		if (errorLog != null && errorLog.eIsProxy()) {
			InternalEObject oldErrorLog = (InternalEObject)errorLog;
			errorLog = (ErrorLog)eResolveProxy(oldErrorLog);
			if (errorLog != oldErrorLog) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							0, oldErrorLog,
							errorLog));
			}
		}
		return errorLog;
	}

	/**
	 * Returns the field as stored, with no proxy resolution and no notification. eGet uses it when
	 * resolve is false.
	 */
	public ErrorLog basicGetErrorLog() {
		return errorLog;
	}

	@Override
	public void setErrorLog(ErrorLog newErrorLog) {
		ErrorLog oldErrorLog = errorLog;
		errorLog = newErrorLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldErrorLog, errorLog));
	}

	@Override
	public int getSerialNumber() {

		return this.serialNumber;

	}

	@Override
	public void setSerialNumber(int newSerialNumber) {
		int oldSerialNumber = this.serialNumber;
		this.serialNumber = newSerialNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldSerialNumber,
					this.serialNumber));

	}

	@Override
	public int getProductNumber() {
		return this.productNumber;
	}

	@Override
	public void setProductNumber(int newProductNumber) {
		int oldProductNumber = this.productNumber;
		this.productNumber = newProductNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldProductNumber,
					this.productNumber));
	}

	@Override
	public int getSpeed() {
		return this.speed;
	}

	@Override
	public void setSpeed(int newSpeed) {
		int oldSpeed = this.speed;
		this.speed = newSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldSpeed, this.speed));

	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// The resolve flag decides between the resolving getter and the raw field.
				if (resolve)
					return getErrorLog();
				return basicGetErrorLog();
			case 1:
				return getSerialNumber();
			case 2:
				return getProductNumber();
			case 3:
				return getSpeed();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setErrorLog((ErrorLog)newValue);
				return;
			case 1:
				// Integer values are unboxed, so IDs 1 to 3 need non-null values.
				setSerialNumber((Integer)newValue);
				return;
			case 2:
				setProductNumber((Integer)newValue);
				return;
			case 3:
				setSpeed((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting clears the reference to null, which eIsSet(0) then reports as not set.
				setErrorLog((ErrorLog)null);
				return;
			case 1:
				setSerialNumber(SERIAL_NUMBER_EDEFAULT);
				return;
			case 2:
				setProductNumber(PRODUCT_NUMBER_EDEFAULT);
				return;
			case 3:
				setSpeed(SPEED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return errorLog != null;
			case 1:
				// Zero is the default for all three integers, so an explicitly stored 0 reads as
				// unset.
				return this.serialNumber != SERIAL_NUMBER_EDEFAULT;
			case 2:
				return this.productNumber != PRODUCT_NUMBER_EDEFAULT;
			case 3:
				return this.speed != SPEED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// errorLog is left out of the text; only the three integers are appended.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (serialNumber: ");
		result.append(this.serialNumber);
		result.append(", ProductNumber: ");
		result.append(this.productNumber);
		result.append(", speed: ");
		result.append(this.speed);
		result.append(')');
		return result.toString();
	}

} // SDriveCardImpl
