package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Information</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getCrc <em>Crc</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getCardID <em>Card ID</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getPasswordLevel <em>Password Level</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getOrderNumber <em>Order Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getDeviceid <em>Deviceid</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInformationImpl#getAxisCount <em>Axis Count</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardInformationImpl extends MinimalEObjectImpl.Container implements SafetyCardInformation {

	/**
	 * The default value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected static final String CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCrc() <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrc()
	 * @generated
	 * @ordered
	 */
	protected String crc = CRC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCardID() <em>Card ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCardID()
	 * @generated
	 * @ordered
	 */
	protected static final String CARD_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCardID() <em>Card ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCardID()
	 * @generated
	 * @ordered
	 */
	protected String cardID = CARD_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasswordLevel() <em>Password Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswordLevel()
	 * @generated
	 * @ordered
	 */
	protected static final PasswordLevel PASSWORD_LEVEL_EDEFAULT = PasswordLevel.NONE;

	/**
	 * The cached value of the '{@link #getPasswordLevel() <em>Password Level</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPasswordLevel()
	 * @generated
	 * @ordered
	 */
	protected PasswordLevel passwordLevel = PASSWORD_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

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
	 * The default value of the '{@link #getOrderNumber() <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String ORDER_NUMBER_EDEFAULT = null;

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
	 * The default value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerialNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String SERIAL_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSerialNumber() <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSerialNumber()
	 * @generated
	 * @ordered
	 */
	protected String serialNumber = SERIAL_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceid() <em>Deviceid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceid()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICEID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceid() <em>Deviceid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceid()
	 * @generated
	 * @ordered
	 */
	protected String deviceid = DEVICEID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAxisCount() <em>Axis Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAxisCount()
	 * @generated
	 * @ordered
	 */
	protected static final int AXIS_COUNT_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getAxisCount() <em>Axis Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAxisCount()
	 * @generated
	 * @ordered
	 */
	protected int axisCount = AXIS_COUNT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyCardInformationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_INFORMATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCrc() {
		return crc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCrc(String newCrc) {
		String oldCrc = crc;
		crc = newCrc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__CRC, oldCrc, crc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCardID() {
		return cardID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCardID(String newCardID) {
		String oldCardID = cardID;
		cardID = newCardID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__CARD_ID, oldCardID, cardID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PasswordLevel getPasswordLevel() {
		return passwordLevel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPasswordLevel(PasswordLevel newPasswordLevel) {
		PasswordLevel oldPasswordLevel = passwordLevel;
		passwordLevel = newPasswordLevel == null ? PASSWORD_LEVEL_EDEFAULT : newPasswordLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__PASSWORD_LEVEL, oldPasswordLevel, passwordLevel));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOrderNumber(String newOrderNumber) {
		String oldOrderNumber = orderNumber;
		orderNumber = newOrderNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__ORDER_NUMBER, oldOrderNumber, orderNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSerialNumber(String newSerialNumber) {
		String oldSerialNumber = serialNumber;
		serialNumber = newSerialNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__SERIAL_NUMBER, oldSerialNumber, serialNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDeviceid() {
		return deviceid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceid(String newDeviceid) {
		String oldDeviceid = deviceid;
		deviceid = newDeviceid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__DEVICEID, oldDeviceid, deviceid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getAxisCount() {
		return axisCount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAxisCount(int newAxisCount) {
		int oldAxisCount = axisCount;
		axisCount = newAxisCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.SAFETY_CARD_INFORMATION__AXIS_COUNT, oldAxisCount, axisCount));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_INFORMATION__CRC:
				return getCrc();
			case DisPackage.SAFETY_CARD_INFORMATION__CARD_ID:
				return getCardID();
			case DisPackage.SAFETY_CARD_INFORMATION__PASSWORD_LEVEL:
				return getPasswordLevel();
			case DisPackage.SAFETY_CARD_INFORMATION__NAME:
				return getName();
			case DisPackage.SAFETY_CARD_INFORMATION__ORDER_NUMBER:
				return getOrderNumber();
			case DisPackage.SAFETY_CARD_INFORMATION__SERIAL_NUMBER:
				return getSerialNumber();
			case DisPackage.SAFETY_CARD_INFORMATION__VERSION:
				return getVersion();
			case DisPackage.SAFETY_CARD_INFORMATION__DEVICEID:
				return getDeviceid();
			case DisPackage.SAFETY_CARD_INFORMATION__AXIS_COUNT:
				return getAxisCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_INFORMATION__CRC:
				setCrc((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__CARD_ID:
				setCardID((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__PASSWORD_LEVEL:
				setPasswordLevel((PasswordLevel)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__NAME:
				setName((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__ORDER_NUMBER:
				setOrderNumber((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__SERIAL_NUMBER:
				setSerialNumber((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__VERSION:
				setVersion((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__DEVICEID:
				setDeviceid((String)newValue);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__AXIS_COUNT:
				setAxisCount((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_INFORMATION__CRC:
				setCrc(CRC_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__CARD_ID:
				setCardID(CARD_ID_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__PASSWORD_LEVEL:
				setPasswordLevel(PASSWORD_LEVEL_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__ORDER_NUMBER:
				setOrderNumber(ORDER_NUMBER_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__SERIAL_NUMBER:
				setSerialNumber(SERIAL_NUMBER_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__DEVICEID:
				setDeviceid(DEVICEID_EDEFAULT);
				return;
			case DisPackage.SAFETY_CARD_INFORMATION__AXIS_COUNT:
				setAxisCount(AXIS_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_INFORMATION__CRC:
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
			case DisPackage.SAFETY_CARD_INFORMATION__CARD_ID:
				return CARD_ID_EDEFAULT == null ? cardID != null : !CARD_ID_EDEFAULT.equals(cardID);
			case DisPackage.SAFETY_CARD_INFORMATION__PASSWORD_LEVEL:
				return passwordLevel != PASSWORD_LEVEL_EDEFAULT;
			case DisPackage.SAFETY_CARD_INFORMATION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DisPackage.SAFETY_CARD_INFORMATION__ORDER_NUMBER:
				return ORDER_NUMBER_EDEFAULT == null ? orderNumber != null : !ORDER_NUMBER_EDEFAULT.equals(orderNumber);
			case DisPackage.SAFETY_CARD_INFORMATION__SERIAL_NUMBER:
				return SERIAL_NUMBER_EDEFAULT == null ? serialNumber != null : !SERIAL_NUMBER_EDEFAULT.equals(serialNumber);
			case DisPackage.SAFETY_CARD_INFORMATION__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case DisPackage.SAFETY_CARD_INFORMATION__DEVICEID:
				return DEVICEID_EDEFAULT == null ? deviceid != null : !DEVICEID_EDEFAULT.equals(deviceid);
			case DisPackage.SAFETY_CARD_INFORMATION__AXIS_COUNT:
				return axisCount != AXIS_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ICRC.class) {
			switch (derivedFeatureID) {
				case DisPackage.SAFETY_CARD_INFORMATION__CRC: return DisPackage.ICRC__CRC;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ICRC.class) {
			switch (baseFeatureID) {
				case DisPackage.ICRC__CRC: return DisPackage.SAFETY_CARD_INFORMATION__CRC;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (crc: ");
		result.append(crc);
		result.append(", cardID: ");
		result.append(cardID);
		result.append(", passwordLevel: ");
		result.append(passwordLevel);
		result.append(", name: ");
		result.append(name);
		result.append(", orderNumber: ");
		result.append(orderNumber);
		result.append(", serialNumber: ");
		result.append(serialNumber);
		result.append(", version: ");
		result.append(version);
		result.append(", deviceid: ");
		result.append(deviceid);
		result.append(", axisCount: ");
		result.append(axisCount);
		result.append(')');
		return result.toString();
	}

} //SafetyCardInformationImpl
