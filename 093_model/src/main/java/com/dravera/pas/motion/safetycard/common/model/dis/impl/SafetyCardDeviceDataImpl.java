package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Device Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#getIoInformation <em>Io Information</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#isOnOffTest <em>On Off Test</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#getOrderNumber <em>Order Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#getFilterTime <em>Filter Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#getVendor <em>Vendor</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardDeviceDataImpl#isActive <em>Active</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardDeviceDataImpl extends MinimalEObjectImpl.Container implements SafetyCardDeviceData {
	/**
	 * The default value of the '{@link #getIoInformation() <em>Io Information</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoInformation()
	 * @generated
	 * @ordered
	 */
	protected static final int IO_INFORMATION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIoInformation() <em>Io Information</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIoInformation()
	 * @generated
	 * @ordered
	 */
	protected int ioInformation = IO_INFORMATION_EDEFAULT;

	/**
	 * The default value of the '{@link #isOnOffTest() <em>On Off Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOnOffTest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ON_OFF_TEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOnOffTest() <em>On Off Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOnOffTest()
	 * @generated
	 * @ordered
	 */
	protected boolean onOffTest = ON_OFF_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrderNumber() <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String ORDER_NUMBER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOrderNumber() <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNumber()
	 * @generated
	 * @ordered
	 */
	protected String orderNumber = ORDER_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterTime() <em>Filter Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilterTime()
	 * @generated
	 * @ordered
	 */
	protected static final int FILTER_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFilterTime() <em>Filter Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilterTime()
	 * @generated
	 * @ordered
	 */
	protected int filterTime = FILTER_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendor()
	 * @generated
	 * @ordered
	 */
	protected static final String VENDOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendor()
	 * @generated
	 * @ordered
	 */
	protected String vendor = VENDOR_EDEFAULT;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	protected SafetyCardDeviceDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_DEVICE_DATA;
	}

	@Override
	public int getIoInformation() {
		return ioInformation;
	}

	@Override
	public void setIoInformation(int newIoInformation) {
		int oldIoInformation = ioInformation;
		ioInformation = newIoInformation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldIoInformation, ioInformation));
	}

	@Override
	public boolean isOnOffTest() {
		return onOffTest;
	}

	@Override
	public void setOnOffTest(boolean newOnOffTest) {
		boolean oldOnOffTest = onOffTest;
		onOffTest = newOnOffTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					oldOnOffTest, onOffTest));
	}

	@Override
	public String getOrderNumber() {
		return orderNumber;
	}

	@Override
	public void setOrderNumber(String newOrderNumber) {
		String oldOrderNumber = orderNumber;
		orderNumber = newOrderNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldOrderNumber, orderNumber));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName,
					name));
	}

	@Override
	public int getFilterTime() {
		return filterTime;
	}

	@Override
	public void setFilterTime(int newFilterTime) {
		int oldFilterTime = filterTime;
		filterTime = newFilterTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldFilterTime, filterTime));
	}

	@Override
	public String getVendor() {
		return vendor;
	}

	@Override
	public void setVendor(String newVendor) {
		String oldVendor = vendor;
		vendor = newVendor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVendor,
					vendor));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldActive,
					active));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIoInformation();
			case 1:
				return isOnOffTest();
			case 2:
				return getOrderNumber();
			case 3:
				return getName();
			case 4:
				return getFilterTime();
			case 5:
				return getVendor();
			case 6:
				return isActive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setIoInformation((Integer) newValue);
				return;
			case 1:
				setOnOffTest((Boolean) newValue);
				return;
			case 2:
				setOrderNumber((String) newValue);
				return;
			case 3:
				setName((String) newValue);
				return;
			case 4:
				setFilterTime((Integer) newValue);
				return;
			case 5:
				setVendor((String) newValue);
				return;
			case 6:
				setActive((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setIoInformation(IO_INFORMATION_EDEFAULT);
				return;
			case 1:
				setOnOffTest(ON_OFF_TEST_EDEFAULT);
				return;
			case 2:
				setOrderNumber(ORDER_NUMBER_EDEFAULT);
				return;
			case 3:
				setName(NAME_EDEFAULT);
				return;
			case 4:
				setFilterTime(FILTER_TIME_EDEFAULT);
				return;
			case 5:
				setVendor(VENDOR_EDEFAULT);
				return;
			case 6:
				setActive(ACTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ioInformation != IO_INFORMATION_EDEFAULT;
			case 1:
				return onOffTest != ON_OFF_TEST_EDEFAULT;
			case 2:
				return ORDER_NUMBER_EDEFAULT == null ? orderNumber != null
						: !ORDER_NUMBER_EDEFAULT.equals(orderNumber);
			case 3:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 4:
				return filterTime != FILTER_TIME_EDEFAULT;
			case 5:
				return VENDOR_EDEFAULT == null ? vendor != null : !VENDOR_EDEFAULT.equals(vendor);
			case 6:
				return active != ACTIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ioInformation: ");
		result.append(ioInformation);
		result.append(", onOffTest: ");
		result.append(onOffTest);
		result.append(", orderNumber: ");
		result.append(orderNumber);
		result.append(", name: ");
		result.append(name);
		result.append(", filterTime: ");
		result.append(filterTime);
		result.append(", vendor: ");
		result.append(vendor);
		result.append(", active: ");
		result.append(active);
		result.append(')');
		return result.toString();
	}

} //SafetyCardDeviceDataImpl
