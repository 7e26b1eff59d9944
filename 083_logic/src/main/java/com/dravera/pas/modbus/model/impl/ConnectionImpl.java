/*
 * Holds the common connection attributes as an abstract EMF object. Each of the fifteen stored
 * attributes has a field initialised from its EDEFAULT constant, a getter, and a setter that
 * raises a SET notification. The reflective methods eGet, eSet, eUnset and eIsSet dispatch on
 * ModbusPackage feature IDs to those same accessors and defaults, and pass any other ID to
 * ModbusIMVariableImpl. Two further values, cycleOffset and localDeviceIP, have getters only and
 * appear in none of the reflective switches nor in toString. Adding an attribute therefore means
 * updating every switch and toString together.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Connection</b></em>'.
 */
public abstract class ConnectionImpl extends ModbusIMVariableImpl implements Connection {
	private static final long serialVersionUID = 1L;

	/**
	 * Null default: a connection starts unnamed, and eIsSet reports the name as set whenever it is
	 * non-null.
	 */
	protected static final String CONNECTION_NAME_EDEFAULT = null;

	protected String connectionName = CONNECTION_NAME_EDEFAULT;

	protected static final int CONNECTION_CYCLE_TIME_EDEFAULT = 0;

	protected int connectionCycleTime = CONNECTION_CYCLE_TIME_EDEFAULT;

	/**
	 * The only boolean whose default is true, so eIsSet reports this attribute as set only after
	 * it has been turned off.
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = true;

	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	/**
	 * Port defaults are 0; since eIsSet compares against 0, an explicit 0 reads as unset.
	 */
	protected static final int LOCAL_PORT_EDEFAULT = 0;

	protected int localPort = LOCAL_PORT_EDEFAULT;

	protected static final String PARTNER_IP_EDEFAULT = null;

	/**
	 * The partner address defaults to null; it is a plain string, and no format is enforced
	 * anywhere in this class.
	 */
	protected String partnerIP = PARTNER_IP_EDEFAULT;

	protected static final int PARTNER_PORT_EDEFAULT = 0;

	protected int partnerPort = PARTNER_PORT_EDEFAULT;

	protected static final boolean SERVER_MODE_EDEFAULT = false;

	protected boolean serverMode = SERVER_MODE_EDEFAULT;

	protected static final boolean TIMEOUT_ENABLED_EDEFAULT = false;

	protected boolean timeoutEnabled = TIMEOUT_ENABLED_EDEFAULT;

	protected static final int TIMEOUT_VALUE_EDEFAULT = 0;

	protected int timeoutValue = TIMEOUT_VALUE_EDEFAULT;

	protected static final boolean BROADCAST_RECEPTION_ENABLED_EDEFAULT = false;

	/**
	 * The three reception flags all start false, so on a new connection eIsSet reports none of
	 * them as set.
	 */
	protected boolean broadcastReceptionEnabled = BROADCAST_RECEPTION_ENABLED_EDEFAULT;

	protected static final boolean LOOPBACK_RECEPTION_ENABLED_EDEFAULT = false;

	protected boolean loopbackReceptionEnabled = LOOPBACK_RECEPTION_ENABLED_EDEFAULT;

	protected static final boolean MULTICAST_RECEPTION_ENABLED_EDEFAULT = false;

	protected boolean multicastReceptionEnabled = MULTICAST_RECEPTION_ENABLED_EDEFAULT;

	protected static final String MULTICAST_DESTINATION_IP_EDEFAULT = null;

	/**
	 * Destination and group addresses default to null, unlike the source address below.
	 */
	protected String multicastDestinationIP = MULTICAST_DESTINATION_IP_EDEFAULT;

	protected static final String MULTICAST_GROUP_IP_EDEFAULT = null;

	protected String multicastGroupIP = MULTICAST_GROUP_IP_EDEFAULT;

	/**
	 * Unlike the other IP fields, this default is a non-null string, so eUnset restores that
	 * string rather than null, and eIsSet compares with equals.
	 */
	protected static final String MULTICAST_SOURCE_IP_EDEFAULT = "0.0.0.0"; //$NON-NLS-1$

	protected String multicastSourceIP = MULTICAST_SOURCE_IP_EDEFAULT;

	/** Not saved: the connection's cycle starts with the entity's. */
	protected int cycleOffset = 0;

	/** Not saved: the controller's end binds to any of its addresses. */
	protected String localDeviceIP = "0.0.0.0"; //$NON-NLS-1$

	/**
	 * Protected because the class is abstract; concrete subclasses call it, and it leaves every
	 * field at its declared default.
	 */
	protected ConnectionImpl() {
		super();
	}

	/**
	 * Returns the Connection EClass from ModbusPackage, which EMF uses as this object's class when
	 * no dynamic class has been set.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.CONNECTION;
	}

	/**
	 * Getters return the field directly with no computation, so their results always match what
	 * eGet reports.
	 */
	@Override
	public String getConnectionName() {
		return connectionName;
	}

	/**
	 * Captures the old value before assigning so the notification can report both values; null is
	 * stored as given.
	 */
	@Override
	public void setConnectionName(String newValue) {
		String oldConnectionName = connectionName;
		connectionName = newValue;
		// eNotificationRequired is true only when adapters are attached and delivery is enabled,
		// so with no listeners no ENotificationImpl is built.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__CONNECTION_NAME, oldConnectionName, connectionName));
	}

	@Override
	public int getConnectionCycleTime() {
		return connectionCycleTime;
	}

	/**
	 * No range check: any int, including a negative one, is stored and reported. The same order of
	 * saving the old value, assigning, then notifying holds in every setter below.
	 */
	@Override
	public void setConnectionCycleTime(int newValue) {
		int oldConnectionCycleTime = connectionCycleTime;
		connectionCycleTime = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__CONNECTION_CYCLE_TIME, oldConnectionCycleTime, connectionCycleTime));
	}

	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	/**
	 * Notifies even when the new value equals the old one; for example, setting true twice sends
	 * two SET notifications, the second with equal old and new values.
	 */
	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newValue) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED, oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
	}

	@Override
	public int getLocalPort() {
		return localPort;
	}

	/**
	 * Stores the port without validating it, so 70000 or -1 is kept as given.
	 */
	@Override
	public void setLocalPort(int newValue) {
		int oldLocalPort = localPort;
		localPort = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__LOCAL_PORT, oldLocalPort, localPort));
	}

	@Override
	public String getPartnerIP() {
		return partnerIP;
	}

	/**
	 * The address is kept as an unparsed string; setting null returns it to the default, which
	 * eIsSet then treats as unset.
	 */
	@Override
	public void setPartnerIP(String newValue) {
		String oldPartnerIP = partnerIP;
		partnerIP = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__PARTNER_IP, oldPartnerIP, partnerIP));
	}

	@Override
	public int getPartnerPort() {
		return partnerPort;
	}

	@Override
	public void setPartnerPort(int newValue) {
		int oldPartnerPort = partnerPort;
		partnerPort = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__PARTNER_PORT, oldPartnerPort, partnerPort));
	}

	@Override
	public boolean isServerMode() {
		return serverMode;
	}

	/**
	 * Only records the flag; nothing here changes ports or addresses when server mode flips.
	 */
	@Override
	public void setServerMode(boolean newValue) {
		boolean oldServerMode = serverMode;
		serverMode = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__SERVER_MODE, oldServerMode, serverMode));
	}

	@Override
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	@Override
	public void setTimeoutEnabled(boolean newValue) {
		boolean oldTimeoutEnabled = timeoutEnabled;
		timeoutEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__TIMEOUT_ENABLED, oldTimeoutEnabled, timeoutEnabled));
	}

	@Override
	public int getTimeoutValue() {
		return timeoutValue;
	}

	/**
	 * The timeout value is stored separately from timeoutEnabled; neither setter reads or clears
	 * the other.
	 */
	@Override
	public void setTimeoutValue(int newValue) {
		int oldTimeoutValue = timeoutValue;
		timeoutValue = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__TIMEOUT_VALUE, oldTimeoutValue, timeoutValue));
	}

	@Override
	public boolean isBroadcastReceptionEnabled() {
		return broadcastReceptionEnabled;
	}

	@Override
	public void setBroadcastReceptionEnabled(boolean newValue) {
		boolean oldBroadcastReceptionEnabled = broadcastReceptionEnabled;
		broadcastReceptionEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__BROADCAST_RECEPTION_ENABLED, oldBroadcastReceptionEnabled, broadcastReceptionEnabled));
	}

	@Override
	public boolean isLoopbackReceptionEnabled() {
		return loopbackReceptionEnabled;
	}

	@Override
	public void setLoopbackReceptionEnabled(boolean newValue) {
		boolean oldLoopbackReceptionEnabled = loopbackReceptionEnabled;
		loopbackReceptionEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__LOOPBACK_RECEPTION_ENABLED, oldLoopbackReceptionEnabled, loopbackReceptionEnabled));
	}

	@Override
	public boolean isMulticastReceptionEnabled() {
		return multicastReceptionEnabled;
	}

	/**
	 * The three reception flags are independent booleans; enabling multicast here neither requires
	 * nor checks the group or destination addresses.
	 */
	@Override
	public void setMulticastReceptionEnabled(boolean newValue) {
		boolean oldMulticastReceptionEnabled = multicastReceptionEnabled;
		multicastReceptionEnabled = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__MULTICAST_RECEPTION_ENABLED, oldMulticastReceptionEnabled, multicastReceptionEnabled));
	}

	@Override
	public String getMulticastDestinationIP() {
		return multicastDestinationIP;
	}

	@Override
	public void setMulticastDestinationIP(String newValue) {
		String oldMulticastDestinationIP = multicastDestinationIP;
		multicastDestinationIP = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__MULTICAST_DESTINATION_IP, oldMulticastDestinationIP, multicastDestinationIP));
	}

	@Override
	public String getMulticastGroupIP() {
		return multicastGroupIP;
	}

	@Override
	public void setMulticastGroupIP(String newValue) {
		String oldMulticastGroupIP = multicastGroupIP;
		multicastGroupIP = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__MULTICAST_GROUP_IP, oldMulticastGroupIP, multicastGroupIP));
	}

	@Override
	public String getMulticastSourceIP() {
		return multicastSourceIP;
	}

	/**
	 * Setting null here makes eIsSet return true, because the default it is compared with is
	 * non-null.
	 */
	@Override
	public void setMulticastSourceIP(String newValue) {
		String oldMulticastSourceIP = multicastSourceIP;
		multicastSourceIP = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.CONNECTION__MULTICAST_SOURCE_IP, oldMulticastSourceIP, multicastSourceIP));
	}

	/**
	 * Has no setter in this class and no feature ID in the switches below, so it keeps its initial
	 * value unless a subclass assigns the protected field, and reflective access cannot reach it.
	 */
	@Override
	public int getCycleOffset() {
		return cycleOffset;
	}

	/**
	 * Like cycleOffset, this value is read-only here and invisible to eGet and eSet.
	 */
	@Override
	public String getLocalDeviceIP() {
		return localDeviceIP;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModbusPackage.CONNECTION__CONNECTION_NAME:
				return getConnectionName();
			case ModbusPackage.CONNECTION__CONNECTION_CYCLE_TIME:
				return getConnectionCycleTime();
			case ModbusPackage.CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED:
				return isAutoCalcCycleTimeEnabled();
			case ModbusPackage.CONNECTION__LOCAL_PORT:
				return getLocalPort();
			case ModbusPackage.CONNECTION__PARTNER_IP:
				return getPartnerIP();
			case ModbusPackage.CONNECTION__PARTNER_PORT:
				return getPartnerPort();
			case ModbusPackage.CONNECTION__SERVER_MODE:
				return isServerMode();
			case ModbusPackage.CONNECTION__TIMEOUT_ENABLED:
				return isTimeoutEnabled();
			case ModbusPackage.CONNECTION__TIMEOUT_VALUE:
				return getTimeoutValue();
			case ModbusPackage.CONNECTION__BROADCAST_RECEPTION_ENABLED:
				return isBroadcastReceptionEnabled();
			case ModbusPackage.CONNECTION__LOOPBACK_RECEPTION_ENABLED:
				return isLoopbackReceptionEnabled();
			case ModbusPackage.CONNECTION__MULTICAST_RECEPTION_ENABLED:
				return isMulticastReceptionEnabled();
			case ModbusPackage.CONNECTION__MULTICAST_DESTINATION_IP:
				return getMulticastDestinationIP();
			case ModbusPackage.CONNECTION__MULTICAST_GROUP_IP:
				return getMulticastGroupIP();
			case ModbusPackage.CONNECTION__MULTICAST_SOURCE_IP:
				return getMulticastSourceIP();
		}
		// IDs outside this class's features fall through to ModbusIMVariableImpl, which handles
		// the inherited attributes.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The cast-then-unbox pattern means a null for an int or boolean feature throws
	 * NullPointerException, and a value of the wrong type throws ClassCastException, before any
	 * field changes.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModbusPackage.CONNECTION__CONNECTION_NAME:
				setConnectionName((String)newValue);
				return;
			case ModbusPackage.CONNECTION__CONNECTION_CYCLE_TIME:
				setConnectionCycleTime((Integer)newValue);
				return;
			case ModbusPackage.CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED:
				setAutoCalcCycleTimeEnabled((Boolean)newValue);
				return;
			case ModbusPackage.CONNECTION__LOCAL_PORT:
				setLocalPort((Integer)newValue);
				return;
			case ModbusPackage.CONNECTION__PARTNER_IP:
				setPartnerIP((String)newValue);
				return;
			case ModbusPackage.CONNECTION__PARTNER_PORT:
				setPartnerPort((Integer)newValue);
				return;
			case ModbusPackage.CONNECTION__SERVER_MODE:
				setServerMode((Boolean)newValue);
				return;
			case ModbusPackage.CONNECTION__TIMEOUT_ENABLED:
				setTimeoutEnabled((Boolean)newValue);
				return;
			case ModbusPackage.CONNECTION__TIMEOUT_VALUE:
				setTimeoutValue((Integer)newValue);
				return;
			case ModbusPackage.CONNECTION__BROADCAST_RECEPTION_ENABLED:
				setBroadcastReceptionEnabled((Boolean)newValue);
				return;
			case ModbusPackage.CONNECTION__LOOPBACK_RECEPTION_ENABLED:
				setLoopbackReceptionEnabled((Boolean)newValue);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_RECEPTION_ENABLED:
				setMulticastReceptionEnabled((Boolean)newValue);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_DESTINATION_IP:
				setMulticastDestinationIP((String)newValue);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_GROUP_IP:
				setMulticastGroupIP((String)newValue);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_SOURCE_IP:
				setMulticastSourceIP((String)newValue);
				return;
		}
		// Reached only when no case matched, so each handled case must return to avoid also
		// invoking the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets through the public setters rather than the fields, so an unset also sends a SET
	 * notification carrying the default as the new value.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModbusPackage.CONNECTION__CONNECTION_NAME:
				// Passing the null default through setConnectionName means a listener sees the old
				// name replaced by null.
				setConnectionName(CONNECTION_NAME_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__CONNECTION_CYCLE_TIME:
				setConnectionCycleTime(CONNECTION_CYCLE_TIME_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED:
				setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__LOCAL_PORT:
				setLocalPort(LOCAL_PORT_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__PARTNER_IP:
				setPartnerIP(PARTNER_IP_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__PARTNER_PORT:
				setPartnerPort(PARTNER_PORT_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__SERVER_MODE:
				setServerMode(SERVER_MODE_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__TIMEOUT_ENABLED:
				setTimeoutEnabled(TIMEOUT_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__TIMEOUT_VALUE:
				setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__BROADCAST_RECEPTION_ENABLED:
				setBroadcastReceptionEnabled(BROADCAST_RECEPTION_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__LOOPBACK_RECEPTION_ENABLED:
				setLoopbackReceptionEnabled(LOOPBACK_RECEPTION_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_RECEPTION_ENABLED:
				setMulticastReceptionEnabled(MULTICAST_RECEPTION_ENABLED_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_DESTINATION_IP:
				setMulticastDestinationIP(MULTICAST_DESTINATION_IP_EDEFAULT);
				return;
			case ModbusPackage.CONNECTION__MULTICAST_GROUP_IP:
				setMulticastGroupIP(MULTICAST_GROUP_IP_EDEFAULT);
				return;
			// Restores the non-null default rather than null, in contrast with the other IP
			// features.
			case ModbusPackage.CONNECTION__MULTICAST_SOURCE_IP:
				setMulticastSourceIP(MULTICAST_SOURCE_IP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports a feature as set when its value differs from its EDEFAULT; for example, a
	 * timeoutValue of 0 is unset, 250 is set, and autoCalcCycleTimeEnabled false is set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModbusPackage.CONNECTION__CONNECTION_NAME:
				// The null test on the default chooses between a reference comparison and equals,
				// so the same shape works for null and non-null String defaults without risking a
				// NullPointerException.
				return CONNECTION_NAME_EDEFAULT == null ? connectionName != null : !CONNECTION_NAME_EDEFAULT.equals(connectionName);
			case ModbusPackage.CONNECTION__CONNECTION_CYCLE_TIME:
				return connectionCycleTime != CONNECTION_CYCLE_TIME_EDEFAULT;
			case ModbusPackage.CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED:
				return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
			case ModbusPackage.CONNECTION__LOCAL_PORT:
				return localPort != LOCAL_PORT_EDEFAULT;
			case ModbusPackage.CONNECTION__PARTNER_IP:
				return PARTNER_IP_EDEFAULT == null ? partnerIP != null : !PARTNER_IP_EDEFAULT.equals(partnerIP);
			case ModbusPackage.CONNECTION__PARTNER_PORT:
				return partnerPort != PARTNER_PORT_EDEFAULT;
			case ModbusPackage.CONNECTION__SERVER_MODE:
				return serverMode != SERVER_MODE_EDEFAULT;
			case ModbusPackage.CONNECTION__TIMEOUT_ENABLED:
				return timeoutEnabled != TIMEOUT_ENABLED_EDEFAULT;
			case ModbusPackage.CONNECTION__TIMEOUT_VALUE:
				return timeoutValue != TIMEOUT_VALUE_EDEFAULT;
			case ModbusPackage.CONNECTION__BROADCAST_RECEPTION_ENABLED:
				return broadcastReceptionEnabled != BROADCAST_RECEPTION_ENABLED_EDEFAULT;
			case ModbusPackage.CONNECTION__LOOPBACK_RECEPTION_ENABLED:
				return loopbackReceptionEnabled != LOOPBACK_RECEPTION_ENABLED_EDEFAULT;
			case ModbusPackage.CONNECTION__MULTICAST_RECEPTION_ENABLED:
				return multicastReceptionEnabled != MULTICAST_RECEPTION_ENABLED_EDEFAULT;
			case ModbusPackage.CONNECTION__MULTICAST_DESTINATION_IP:
				return MULTICAST_DESTINATION_IP_EDEFAULT == null ? multicastDestinationIP != null : !MULTICAST_DESTINATION_IP_EDEFAULT.equals(multicastDestinationIP);
			case ModbusPackage.CONNECTION__MULTICAST_GROUP_IP:
				return MULTICAST_GROUP_IP_EDEFAULT == null ? multicastGroupIP != null : !MULTICAST_GROUP_IP_EDEFAULT.equals(multicastGroupIP);
			// Since this default is non-null, the equals branch runs: a null source IP counts as
			// set, and the default string counts as unset.
			case ModbusPackage.CONNECTION__MULTICAST_SOURCE_IP:
				return MULTICAST_SOURCE_IP_EDEFAULT == null ? multicastSourceIP != null : !MULTICAST_SOURCE_IP_EDEFAULT.equals(multicastSourceIP);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Builds the superclass text followed by the fifteen stored attributes in parentheses, in
	 * field order; null strings print as null, and cycleOffset and localDeviceIP are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (connectionName: "); //$NON-NLS-1$
		result.append(connectionName);
		result.append(", connectionCycleTime: "); //$NON-NLS-1$
		result.append(connectionCycleTime);
		result.append(", autoCalcCycleTimeEnabled: "); //$NON-NLS-1$
		result.append(autoCalcCycleTimeEnabled);
		result.append(", localPort: "); //$NON-NLS-1$
		result.append(localPort);
		result.append(", partnerIP: "); //$NON-NLS-1$
		result.append(partnerIP);
		result.append(", partnerPort: "); //$NON-NLS-1$
		result.append(partnerPort);
		result.append(", serverMode: "); //$NON-NLS-1$
		result.append(serverMode);
		result.append(", timeoutEnabled: "); //$NON-NLS-1$
		result.append(timeoutEnabled);
		result.append(", timeoutValue: "); //$NON-NLS-1$
		result.append(timeoutValue);
		result.append(", broadcastReceptionEnabled: "); //$NON-NLS-1$
		result.append(broadcastReceptionEnabled);
		result.append(", loopbackReceptionEnabled: "); //$NON-NLS-1$
		result.append(loopbackReceptionEnabled);
		result.append(", multicastReceptionEnabled: "); //$NON-NLS-1$
		result.append(multicastReceptionEnabled);
		result.append(", multicastDestinationIP: "); //$NON-NLS-1$
		result.append(multicastDestinationIP);
		result.append(", multicastGroupIP: "); //$NON-NLS-1$
		result.append(multicastGroupIP);
		result.append(", multicastSourceIP: "); //$NON-NLS-1$
		result.append(multicastSourceIP);
		// Closes the parenthesis opened by the first append.
		result.append(')');
		return result.toString();
	}

} //ConnectionImpl
