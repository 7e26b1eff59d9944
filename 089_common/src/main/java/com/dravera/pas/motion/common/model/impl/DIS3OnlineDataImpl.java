package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.DIS3OnlineData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DIS3 Online Data</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getStatus
 * <em>Status</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getError
 * <em>Error</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getIoStatus
 * <em>Io Status</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getVelocity
 * <em>Velocity</em>}</li>
 * <li>
 * {@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getInternalPosition
 * <em>Internal Position</em>}</li>
 * <li>
 * {@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getExternalPosition
 * <em>External Position</em>}</li>
 * <li>
 * {@link com.dravera.pas.motion.common.model.impl.DIS3OnlineDataImpl#getIntSigned
 * <em>Int Signed</em>}</li>
 * </ul>
 * </p>
 */
public class DIS3OnlineDataImpl extends DISOnlineDataImpl implements DIS3OnlineData {
	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getError() <em>Error</em>}' attribute.
	 * @see #getError()
	 */
	protected static final String ERROR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getError() <em>Error</em>}' attribute.
	 * @see #getError()
	 */
	protected String error = ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getIoStatus() <em>Io Status</em>}' attribute.
	 * @see #getIoStatus()
	 */
	protected static final String IO_STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIoStatus() <em>Io Status</em>}' attribute.
	 * @see #getIoStatus()
	 */
	protected String ioStatus = IO_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getVelocity() <em>Velocity</em>}' attribute.
	 * @see #getVelocity()
	 */
	protected static final String VELOCITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVelocity() <em>Velocity</em>}' attribute.
	 * @see #getVelocity()
	 */
	protected String velocity = VELOCITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getInternalPosition() <em>Internal Position</em>}'
	 * attribute.
	 * @see #getInternalPosition()
	 */
	protected static final String INTERNAL_POSITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalPosition() <em>Internal Position</em>}'
	 * attribute.
	 * @see #getInternalPosition()
	 */
	protected String internalPosition = INTERNAL_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getExternalPosition() <em>External Position</em>}'
	 * attribute.
	 * @see #getExternalPosition()
	 */
	protected static final String EXTERNAL_POSITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExternalPosition() <em>External Position</em>}'
	 * attribute.
	 * @see #getExternalPosition()
	 */
	protected String externalPosition = EXTERNAL_POSITION_EDEFAULT;
	/**
	 * The default value of the '{@link #getIntSigned() <em>Int Signed</em>}' attribute.
	 * @see #getIntSigned()
	 */
	protected static final String INT_SIGNED_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getIntSigned() <em>Int Signed</em>}' attribute.
	 * @see #getIntSigned()
	 */
	protected String intSigned = INT_SIGNED_EDEFAULT;

	/**
	 * Instances are created through the model factory, so the constructor stays protected; the
	 * inherited Art No, Serial No and Version attributes keep their own defaults.
	 */
	protected DIS3OnlineDataImpl() {
		super();
	}

	/**
	 * Ties this object to the DIS3 Online Data class in the package, which is what reflective
	 * access and serialization use to look up its features.
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.DIS3_ONLINE_DATA;
	}

	@Override
	public String getStatus() {
		return this.status;
	}

	@Override
	public void setStatus(final String newStatus) {
		// The old value is kept so the notification carries both values, and listeners can tell
		// what changed.
		final String oldStatus = this.status;
		this.status = newStatus;
		// Notifications are only built when an adapter listens, so an object nobody observes pays
		// nothing for a set.
		if (eNotificationRequired()) {
			// Feature ID 3 follows the inherited IDs 0 to 2 of DIS Online Data; it must match case
			// 3 in eGet, eSet, eUnset and eIsSet, or listeners will report the wrong feature.
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldStatus, this.status));
		}
	}

	@Override
	public String getError() {
		return this.error;
	}

	@Override
	public void setError(final String newError) {
		final String oldError = this.error;
		this.error = newError;
		if (eNotificationRequired()) {
			// Feature ID 4 is Error; it must match case 4 in the reflective switches.
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldError, this.error));
		}
	}

	@Override
	public String getIoStatus() {
		return this.ioStatus;
	}

	@Override
	public void setIoStatus(final String newIoStatus) {
		final String oldIoStatus = this.ioStatus;
		this.ioStatus = newIoStatus;
		if (eNotificationRequired()) {
			// Feature ID 5 is Io Status; it must match case 5 in the reflective switches.
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldIoStatus,
					this.ioStatus));
		}
	}

	@Override
	public String getVelocity() {
		return this.velocity;
	}

	@Override
	public void setVelocity(final String newVelocity) {
		final String oldVelocity = this.velocity;
		this.velocity = newVelocity;
		if (eNotificationRequired()) {
			// Feature ID 6 is Velocity; it must match case 6 in the reflective switches.
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldVelocity,
					this.velocity));
		}
	}

	@Override
	public String getInternalPosition() {
		return this.internalPosition;
	}

	@Override
	public void setInternalPosition(final String newInternalPosition) {
		final String oldInternalPosition = this.internalPosition;
		this.internalPosition = newInternalPosition;
		if (eNotificationRequired()) {
			// Feature ID 7 is Internal Position; it must match case 7 in the reflective switches.
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldInternalPosition, this.internalPosition));
		}
	}

	@Override
	public String getExternalPosition() {
		return this.externalPosition;
	}

	@Override
	public void setExternalPosition(final String newExternalPosition) {
		final String oldExternalPosition = this.externalPosition;
		this.externalPosition = newExternalPosition;
		if (eNotificationRequired()) {
			// Feature ID 8 is External Position; it must match case 8 in the reflective switches.
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldExternalPosition, this.externalPosition));
		}
	}
	
	@Override
	public String getIntSigned() {
		return this.intSigned;
	}
	
	@Override
	public void setIntSigned(final String newIntSigned) {
		final String oldIntSigned = this.intSigned;
		this.intSigned = newIntSigned;
		if (eNotificationRequired()) {
			// Feature ID 9 is Int Signed, the highest ID this class adds; a new attribute would
			// take 10 in every switch and notification.
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldIntSigned, this.intSigned));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// IDs 3 to 9 are handled here; any other ID, including the inherited 0 to 2, goes to the
		// superclass, so the two ID ranges must never overlap.
		switch (featureID) {
			case 3:
				return getStatus();
			case 4:
				return getError();
			case 5:
				return getIoStatus();
			case 6:
				return getVelocity();
			case 7:
				return getInternalPosition();
			case 8:
				return getExternalPosition();
			case 9:
				return getIntSigned();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			// Every attribute is a String, so a value of another type fails here with a
			// ClassCastException; null is accepted and clears the value.
			case 3:
				setStatus((String)newValue);
				return;
			case 4:
				setError((String)newValue);
				return;
			case 5:
				setIoStatus((String)newValue);
				return;
			case 6:
				setVelocity((String)newValue);
				return;
			case 7:
				setInternalPosition((String)newValue);
				return;
			case 8:
				setExternalPosition((String)newValue);
				return;
			case 9:
				setIntSigned((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Unsetting writes the default through the setter, so listeners are still notified; every
		// default is null.
		switch (featureID) {
			case 3:
				setStatus(STATUS_EDEFAULT);
				return;
			case 4:
				setError(ERROR_EDEFAULT);
				return;
			case 5:
				setIoStatus(IO_STATUS_EDEFAULT);
				return;
			case 6:
				setVelocity(VELOCITY_EDEFAULT);
				return;
			case 7:
				setInternalPosition(INTERNAL_POSITION_EDEFAULT);
				return;
			case 8:
				setExternalPosition(EXTERNAL_POSITION_EDEFAULT);
				return;
			case 9:
				setIntSigned(INT_SIGNED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			// Every default is null, so an attribute counts as set exactly when it is non-null; an
			// empty string still counts as set.
			case 3:
				return STATUS_EDEFAULT == null ? this.status != null : !STATUS_EDEFAULT
						.equals(this.status);
			case 4:
				return ERROR_EDEFAULT == null ? this.error != null : !ERROR_EDEFAULT
						.equals(this.error);
			case 5:
				return IO_STATUS_EDEFAULT == null ? this.ioStatus != null : !IO_STATUS_EDEFAULT
						.equals(this.ioStatus);
			case 6:
				return VELOCITY_EDEFAULT == null ? this.velocity != null : !VELOCITY_EDEFAULT
						.equals(this.velocity);
			case 7:
				return INTERNAL_POSITION_EDEFAULT == null ? this.internalPosition != null
						: !INTERNAL_POSITION_EDEFAULT.equals(this.internalPosition);
			case 8:
				return EXTERNAL_POSITION_EDEFAULT == null ? this.externalPosition != null
						: !EXTERNAL_POSITION_EDEFAULT.equals(this.externalPosition);
			case 9:
				return INT_SIGNED_EDEFAULT == null ? this.intSigned != null
						: !INT_SIGNED_EDEFAULT.equals(this.intSigned);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved holds no loaded values, so only the basic description
		// is printed.
		if (eIsProxy()) {
			return super.toString();
		}
		// The superclass part lists artNo, serialNo and version first, and this class appends its
		// seven values after it; null values print as "null".
		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (status: ");
		result.append(this.status);
		result.append(", error: ");
		result.append(this.error);
		result.append(", ioStatus: ");
		result.append(this.ioStatus);
		result.append(", velocity: ");
		result.append(this.velocity);
		result.append(", internalPosition: ");
		result.append(this.internalPosition);
		result.append(", externalPosition: ");
		result.append(this.externalPosition);
		result.append(", intSigned: ");
		result.append(this.intSigned);
		result.append(')');
		return result.toString();
	}

} //DIS3OnlineDataImpl
