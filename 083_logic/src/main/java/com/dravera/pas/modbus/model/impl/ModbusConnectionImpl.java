/*
 * Extends the general connection with Modbus attributes: a unit ID, a keep-alive switch, a
 * keep-alive interval and timeout, a combined-request flag, and one contained
 * ModbusClientSettings. Each attribute setter stores the value and, when listeners are attached,
 * sends a SET notification with the old and new values, even when they are equal. The
 * client-settings setter moves containment through the old and new settings object and dispatches
 * all resulting notifications as one chain after the field is written. Reflective eGet, eSet,
 * eUnset and eIsSet map ModbusPackage feature IDs onto these accessors and pass unknown IDs to
 * ConnectionImpl.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ModbusConnection</b></em>'.
 */
public class ModbusConnectionImpl extends ConnectionImpl implements ModbusConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * All int and boolean attributes default to 0 or false. eIsSet compares against these values,
	 * so explicitly storing 0 or false cannot be told apart from never setting the field.
	 */
	protected static final int UNIT_ID_EDEFAULT = 0;

	protected int unitID = UNIT_ID_EDEFAULT;

	protected static final boolean KEEP_ALIVE_ENABLED_EDEFAULT = false;

	protected boolean keepAliveEnabled = KEEP_ALIVE_ENABLED_EDEFAULT;

	protected static final int KEEP_ALIVE_INTERVAL_EDEFAULT = 0;

	protected int keepAliveInterval = KEEP_ALIVE_INTERVAL_EDEFAULT;

	protected static final int KEEP_ALIVE_TIMEOUT_EDEFAULT = 0;

	protected int keepAliveTimeout = KEEP_ALIVE_TIMEOUT_EDEFAULT;

	protected static final boolean DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT = false;

	protected boolean dataBlockingCombinedRequests = DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT;

	/**
	 * Contained object that holds the function code and the transmission and reception data
	 * access. eInverseRemove clears this field if the object is moved to another container.
	 */
	protected ModbusClientSettings modbusClientSettings;

	protected ModbusConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_CONNECTION;
	}

	@Override
	public int getUnitID() {
		return unitID;
	}

	@Override
	public void setUnitID(int newValue) {
		// The value is stored as given, with no range check, and a notification is sent even if
		// the new ID equals the old one.
		int oldUnitID = unitID;
		unitID = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__UNIT_ID, oldUnitID, unitID));
	}

	@Override
	public boolean isKeepAliveEnabled() {
		return keepAliveEnabled;
	}

	@Override
	public void setKeepAliveEnabled(boolean newValue) {
		boolean oldKeepAliveEnabled = keepAliveEnabled;
		keepAliveEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_ENABLED, oldKeepAliveEnabled, keepAliveEnabled));
	}

	@Override
	public int getKeepAliveInterval() {
		return keepAliveInterval;
	}

	@Override
	public void setKeepAliveInterval(int newValue) {
		// Interval and timeout are plain ints with no bound enforced here, so any value, including
		// a negative one, is stored.
		int oldKeepAliveInterval = keepAliveInterval;
		keepAliveInterval = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL, oldKeepAliveInterval, keepAliveInterval));
	}

	@Override
	public int getKeepAliveTimeout() {
		return keepAliveTimeout;
	}

	@Override
	public void setKeepAliveTimeout(int newValue) {
		int oldKeepAliveTimeout = keepAliveTimeout;
		keepAliveTimeout = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT, oldKeepAliveTimeout, keepAliveTimeout));
	}

	@Override
	public boolean isDataBlockingCombinedRequests() {
		return dataBlockingCombinedRequests;
	}

	@Override
	public void setDataBlockingCombinedRequests(boolean newValue) {
		boolean oldDataBlockingCombinedRequests = dataBlockingCombinedRequests;
		dataBlockingCombinedRequests = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS, oldDataBlockingCombinedRequests, dataBlockingCombinedRequests));
	}

	@Override
	public ModbusClientSettings getModbusClientSettings() {
		return modbusClientSettings;
	}

	/**
	 * Updates only the field and queues a SET notification, creating the chain if msgs is null.
	 * The child's container is not touched, so callers have either moved containment already or
	 * are answering the child's own eInverseRemove.
	 */
	public NotificationChain basicSetModbusClientSettings(ModbusClientSettings newValue, NotificationChain msgs) {
		ModbusClientSettings oldModbusClientSettings = modbusClientSettings;
		modbusClientSettings = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS, oldModbusClientSettings, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModbusClientSettings(ModbusClientSettings newValue) {
		// On an identity match, handing back the current settings object only sends a touch
		// notification. Otherwise the old settings are released, the new ones are contained by
		// this connection, and the field is updated, with one dispatch at the end.
		if (newValue != modbusClientSettings) {
			NotificationChain msgs = null;
			if (modbusClientSettings != null)
				msgs = ((InternalEObject)modbusClientSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS, null, msgs);
			msgs = basicSetModbusClientSettings(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS, newValue, newValue));
	}

	/**
	 * Only the client settings are handled here. Every other inverse removal, including those for
	 * inherited features, goes to ConnectionImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS:
				return basicSetModbusClientSettings(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Primitive attributes come back boxed as Integer or Boolean. resolve and coreType matter
		// only for features that ConnectionImpl handles.
		switch (featureID) {
			case ModbusPackage.MODBUS_CONNECTION__UNIT_ID:
				return getUnitID();
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_ENABLED:
				return isKeepAliveEnabled();
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL:
				return getKeepAliveInterval();
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT:
				return getKeepAliveTimeout();
			case ModbusPackage.MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS:
				return isDataBlockingCombinedRequests();
			case ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS:
				return getModbusClientSettings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONNECTION__UNIT_ID:
				// The casts unbox directly, so passing null for an int or boolean feature throws a
				// NullPointerException instead of resetting it. Use eUnset to restore a default.
				setUnitID((Integer)newValue);
				return;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_ENABLED:
				setKeepAliveEnabled((Boolean)newValue);
				return;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL:
				setKeepAliveInterval((Integer)newValue);
				return;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT:
				setKeepAliveTimeout((Integer)newValue);
				return;
			case ModbusPackage.MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS:
				setDataBlockingCombinedRequests((Boolean)newValue);
				return;
			case ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS:
				setModbusClientSettings((ModbusClientSettings)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONNECTION__UNIT_ID:
				// Unset reuses the setters with the default values. Listeners get the same
				// notifications as for a direct assignment, and the client settings are detached
				// as in setModbusClientSettings(null).
				setUnitID(UNIT_ID_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_ENABLED:
				setKeepAliveEnabled(KEEP_ALIVE_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL:
				setKeepAliveInterval(KEEP_ALIVE_INTERVAL_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT:
				setKeepAliveTimeout(KEEP_ALIVE_TIMEOUT_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS:
				setDataBlockingCombinedRequests(DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT);
				return;
			case ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS:
				setModbusClientSettings((ModbusClientSettings)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.MODBUS_CONNECTION__UNIT_ID:
				return unitID != UNIT_ID_EDEFAULT;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_ENABLED:
				return keepAliveEnabled != KEEP_ALIVE_ENABLED_EDEFAULT;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL:
				return keepAliveInterval != KEEP_ALIVE_INTERVAL_EDEFAULT;
			case ModbusPackage.MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT:
				return keepAliveTimeout != KEEP_ALIVE_TIMEOUT_EDEFAULT;
			case ModbusPackage.MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS:
				return dataBlockingCombinedRequests != DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT;
			case ModbusPackage.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS:
				return modbusClientSettings != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text. Otherwise the five attributes are appended in
		// declaration order, e.g. " (unitID: 1, keepAliveEnabled: false, keepAliveInterval: 0,
		// keepAliveTimeout: 0, dataBlockingCombinedRequests: false)". The client settings are left
		// out.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (unitID: "); //$NON-NLS-1$
		result.append(unitID);
		result.append(", keepAliveEnabled: "); //$NON-NLS-1$
		result.append(keepAliveEnabled);
		result.append(", keepAliveInterval: "); //$NON-NLS-1$
		result.append(keepAliveInterval);
		result.append(", keepAliveTimeout: "); //$NON-NLS-1$
		result.append(keepAliveTimeout);
		result.append(", dataBlockingCombinedRequests: "); //$NON-NLS-1$
		result.append(dataBlockingCombinedRequests);
		result.append(')');
		return result.toString();
	}

} //ModbusConnectionImpl
