package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Safety Card IO</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getIoSystem <em>Io System</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getEquipmentID <em>Equipment ID</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getPowerFlow <em>Power Flow</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#isOnTest <em>On Test</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#isOffTest <em>Off Test</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#isFilterTimeEnabled <em>Filter Time Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getFilterTime <em>Filter Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getFilterTimeMin <em>Filter Time Min</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardIOImpl#getFilterTimeMax <em>Filter Time Max</em>}</li>
 * </ul>
 */
public class SafetyCardIOImpl extends IOImpl implements SafetyCardIO {
	/**
	 * The default value of the '{@link #getIoSystem() <em>Io System</em>}' attribute.
	 * @see #getIoSystem()
	 */
	protected static final IOSystem IO_SYSTEM_EDEFAULT = IOSystem.NONE;

	/**
	 * The cached value of the '{@link #getIoSystem() <em>Io System</em>}' attribute.
	 * @see #getIoSystem()
	 */
	protected IOSystem ioSystem = IO_SYSTEM_EDEFAULT;

	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * @see #getAddress()
	 */
	protected static final String ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * @see #getAddress()
	 */
	protected String address = ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
	 * @see #getEquipmentID()
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
	 * @see #getEquipmentID()
	 */
	protected String equipmentID = EQUIPMENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * @see #getLocationDescription()
	 */
	protected static final String LOCATION_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * @see #getLocationDescription()
	 */
	protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPowerFlow() <em>Power Flow</em>}' attribute.
	 * @see #getPowerFlow()
	 */
	protected static final int POWER_FLOW_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getPowerFlow() <em>Power Flow</em>}' attribute.
	 * @see #getPowerFlow()
	 */
	protected int powerFlow = POWER_FLOW_EDEFAULT;

	/**
	 * The default value of the '{@link #isOnTest() <em>On Test</em>}' attribute.
	 * @see #isOnTest()
	 */
	protected static final boolean ON_TEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOnTest() <em>On Test</em>}' attribute.
	 * @see #isOnTest()
	 */
	protected boolean onTest = ON_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #isOffTest() <em>Off Test</em>}' attribute.
	 * @see #isOffTest()
	 */
	protected static final boolean OFF_TEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOffTest() <em>Off Test</em>}' attribute.
	 * @see #isOffTest()
	 */
	protected boolean offTest = OFF_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #isFilterTimeEnabled() <em>Filter Time Enabled</em>}' attribute.
	 * @see #isFilterTimeEnabled()
	 */
	protected static final boolean FILTER_TIME_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isFilterTimeEnabled() <em>Filter Time Enabled</em>}' attribute.
	 * @see #isFilterTimeEnabled()
	 */
	protected boolean filterTimeEnabled = FILTER_TIME_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTime() <em>Filter Time</em>}' attribute.
	 * @see #getFilterTime()
	 */
	protected static final String FILTER_TIME_EDEFAULT = "1";

	/**
	 * The cached value of the '{@link #getFilterTime() <em>Filter Time</em>}' attribute.
	 * @see #getFilterTime()
	 */
	protected String filterTime = FILTER_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTimeMin() <em>Filter Time Min</em>}' attribute.
	 * @see #getFilterTimeMin()
	 */
	protected static final String FILTER_TIME_MIN_EDEFAULT = "1";

	/**
	 * The cached value of the '{@link #getFilterTimeMin() <em>Filter Time Min</em>}' attribute.
	 * @see #getFilterTimeMin()
	 */
	protected String filterTimeMin = FILTER_TIME_MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTimeMax() <em>Filter Time Max</em>}' attribute.
	 * @see #getFilterTimeMax()
	 */
	protected static final String FILTER_TIME_MAX_EDEFAULT = "1";

	/**
	 * The cached value of the '{@link #getFilterTimeMax() <em>Filter Time Max</em>}' attribute.
	 * @see #getFilterTimeMax()
	 */
	protected String filterTimeMax = FILTER_TIME_MAX_EDEFAULT;

	/**
	 * Instances are normally created through the package factory rather than this constructor;
	 * every attribute starts at its declared default, so eIsSet reports false for each of them
	 * until a setter stores a different value.
	 */
	protected SafetyCardIOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_IO;
	}

	@Override
	public IOSystem getIoSystem() {
		return ioSystem;
	}

	/**
	 * Unlike the other setters, this one maps null to IO_SYSTEM_EDEFAULT, so the field never holds
	 * null and eIsSet can compare by identity against the enum default.
	 */
	@Override
	public void setIoSystem(IOSystem newIoSystem) {
		IOSystem oldIoSystem = ioSystem;
		ioSystem = newIoSystem == null ? IO_SYSTEM_EDEFAULT : newIoSystem;
		// Listeners receive the value actually stored, which is the default rather than null when
		// null was passed in.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIoSystem, ioSystem));
	}

	@Override
	public String getAddress() {
		return address;
	}

	/**
	 * Null is stored as given; with a null default, setting null makes eIsSet report the feature
	 * as unset again.
	 */
	@Override
	public void setAddress(String newAddress) {
		String oldAddress = address;
		address = newAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAddress, address));
	}

	@Override
	public String getEquipmentID() {
		return equipmentID;
	}

	@Override
	public void setEquipmentID(String newEquipmentID) {
		String oldEquipmentID = equipmentID;
		equipmentID = newEquipmentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldEquipmentID, equipmentID));
	}

	@Override
	public String getLocationDescription() {
		return locationDescription;
	}

	@Override
	public void setLocationDescription(String newLocationDescription) {
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLocationDescription, locationDescription));
	}

	/**
	 * The default of -1 is the only value eIsSet treats as unset; any other int, including 0,
	 * counts as set.
	 */
	@Override
	public int getPowerFlow() {
		return powerFlow;
	}

	@Override
	public void setPowerFlow(int newPowerFlow) {
		int oldPowerFlow = powerFlow;
		powerFlow = newPowerFlow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPowerFlow, powerFlow));
	}

	@Override
	public boolean isOnTest() {
		return onTest;
	}

	@Override
	public void setOnTest(boolean newOnTest) {
		boolean oldOnTest = onTest;
		onTest = newOnTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOnTest, onTest));
	}

	@Override
	public boolean isOffTest() {
		return offTest;
	}

	@Override
	public void setOffTest(boolean newOffTest) {
		boolean oldOffTest = offTest;
		offTest = newOffTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOffTest, offTest));
	}

	/**
	 * Filter time is enabled by default, so setting false is what makes eIsSet report this feature
	 * as set.
	 */
	@Override
	public boolean isFilterTimeEnabled() {
		return filterTimeEnabled;
	}

	@Override
	public void setFilterTimeEnabled(boolean newFilterTimeEnabled) {
		boolean oldFilterTimeEnabled = filterTimeEnabled;
		filterTimeEnabled = newFilterTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFilterTimeEnabled, filterTimeEnabled));
	}

	@Override
	public String getFilterTime() {
		return filterTime;
	}

	/**
	 * The filter time and its min and max bounds are kept as strings and each default to "1"; no
	 * setter parses them or checks that min, value and max stay in order.
	 */
	@Override
	public void setFilterTime(String newFilterTime) {
		String oldFilterTime = filterTime;
		filterTime = newFilterTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldFilterTime, filterTime));
	}

	@Override
	public String getFilterTimeMin() {
		return filterTimeMin;
	}

	@Override
	public void setFilterTimeMin(String newFilterTimeMin) {
		String oldFilterTimeMin = filterTimeMin;
		filterTimeMin = newFilterTimeMin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldFilterTimeMin, filterTimeMin));
	}

	@Override
	public String getFilterTimeMax() {
		return filterTimeMax;
	}

	@Override
	public void setFilterTimeMax(String newFilterTimeMax) {
		String oldFilterTimeMax = filterTimeMax;
		filterTimeMax = newFilterTimeMax;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldFilterTimeMax, filterTimeMax));
	}

	/**
	 * Feature IDs 6 to 16 belong to this class and must match the setters' notification IDs; lower
	 * IDs fall through to IOImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getIoSystem();
			case 7:
				return getAddress();
			case 8:
				return getEquipmentID();
			case 9:
				return getLocationDescription();
			case 10:
				return getPowerFlow();
			case 11:
				return isOnTest();
			case 12:
				return isOffTest();
			case 13:
				return isFilterTimeEnabled();
			case 14:
				return getFilterTime();
			case 15:
				return getFilterTimeMin();
			case 16:
				return getFilterTimeMax();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The unboxing casts for ids 10 to 13 throw NullPointerException on a null value and
	 * ClassCastException on a value of the wrong wrapper type.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setIoSystem((IOSystem)newValue);
				return;
			case 7:
				setAddress((String)newValue);
				return;
			case 8:
				setEquipmentID((String)newValue);
				return;
			case 9:
				setLocationDescription((String)newValue);
				return;
			case 10:
				setPowerFlow((Integer)newValue);
				return;
			case 11:
				setOnTest((Boolean)newValue);
				return;
			case 12:
				setOffTest((Boolean)newValue);
				return;
			case 13:
				setFilterTimeEnabled((Boolean)newValue);
				return;
			case 14:
				setFilterTime((String)newValue);
				return;
			case 15:
				setFilterTimeMin((String)newValue);
				return;
			case 16:
				setFilterTimeMax((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset goes through the setters, so listeners see the reset as an ordinary SET notification.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setIoSystem(IO_SYSTEM_EDEFAULT);
				return;
			case 7:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case 8:
				setEquipmentID(EQUIPMENT_ID_EDEFAULT);
				return;
			case 9:
				setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
				return;
			case 10:
				setPowerFlow(POWER_FLOW_EDEFAULT);
				return;
			case 11:
				setOnTest(ON_TEST_EDEFAULT);
				return;
			case 12:
				setOffTest(OFF_TEST_EDEFAULT);
				return;
			case 13:
				setFilterTimeEnabled(FILTER_TIME_ENABLED_EDEFAULT);
				return;
			case 14:
				setFilterTime(FILTER_TIME_EDEFAULT);
				return;
			case 15:
				setFilterTimeMin(FILTER_TIME_MIN_EDEFAULT);
				return;
			case 16:
				setFilterTimeMax(FILTER_TIME_MAX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set whenever its value differs from its default, even if it was
	 * explicitly set to something else and then set back to the default.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return ioSystem != IO_SYSTEM_EDEFAULT;
			case 7:
				// For null defaults this is a plain null check; for the "1" defaults an explicit
				// null value counts as set.
				return ADDRESS_EDEFAULT == null ? address != null : !ADDRESS_EDEFAULT.equals(address);
			case 8:
				return EQUIPMENT_ID_EDEFAULT == null ? equipmentID != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentID);
			case 9:
				return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
			case 10:
				return powerFlow != POWER_FLOW_EDEFAULT;
			case 11:
				return onTest != ON_TEST_EDEFAULT;
			case 12:
				return offTest != OFF_TEST_EDEFAULT;
			case 13:
				return filterTimeEnabled != FILTER_TIME_ENABLED_EDEFAULT;
			case 14:
				return FILTER_TIME_EDEFAULT == null ? filterTime != null : !FILTER_TIME_EDEFAULT.equals(filterTime);
			case 15:
				return FILTER_TIME_MIN_EDEFAULT == null ? filterTimeMin != null : !FILTER_TIME_MIN_EDEFAULT.equals(filterTimeMin);
			case 16:
				return FILTER_TIME_MAX_EDEFAULT == null ? filterTimeMax != null : !FILTER_TIME_MAX_EDEFAULT.equals(filterTimeMax);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, because its attributes are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ioSystem: ");
		result.append(ioSystem);
		result.append(", address: ");
		result.append(address);
		result.append(", equipmentID: ");
		result.append(equipmentID);
		result.append(", locationDescription: ");
		result.append(locationDescription);
		// The label here is written with a capital "PowerFlow", unlike the field name, which
		// matters to anything that parses this string.
		result.append(", PowerFlow: ");
		result.append(powerFlow);
		result.append(", onTest: ");
		result.append(onTest);
		result.append(", offTest: ");
		result.append(offTest);
		result.append(", filterTimeEnabled: ");
		result.append(filterTimeEnabled);
		result.append(", filterTime: ");
		result.append(filterTime);
		result.append(", filterTimeMin: ");
		result.append(filterTimeMin);
		result.append(", filterTimeMax: ");
		result.append(filterTimeMax);
		result.append(')');
		return result.toString();
	}

} //SafetyCardIOImpl
