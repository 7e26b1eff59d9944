package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.CompareStatus;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.FirmwareVersion;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Firmware Version</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.FirmwareVersionImpl#getMainversion
 * <em>Mainversion</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.FirmwareVersionImpl#getSubversion
 * <em>Subversion</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.FirmwareVersionImpl#getSuffix
 * <em>Suffix</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.FirmwareVersionImpl#getTestVersion
 * <em>Test Version</em>}</li>
 * <li>{@link com.dravera.pas.motion.common.model.impl.FirmwareVersionImpl#getFirmwareString
 * <em>Firmware String</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class FirmwareVersionImpl extends EObjectImpl implements FirmwareVersion {
	/**
	 * The default value of the '{@link #getMainversion() <em>Mainversion</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMainversion()
	 * @generated
	 * @ordered
	 */
	protected static final String MAINVERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMainversion() <em>Mainversion</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMainversion()
	 * @generated
	 * @ordered
	 */
	protected String mainversion = MAINVERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubversion() <em>Subversion</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSubversion()
	 * @generated
	 * @ordered
	 */
	protected static final String SUBVERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubversion() <em>Subversion</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSubversion()
	 * @generated
	 * @ordered
	 */
	protected String subversion = SUBVERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSuffix() <em>Suffix</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuffix()
	 * @generated
	 * @ordered
	 */
	protected static final String SUFFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSuffix() <em>Suffix</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuffix()
	 * @generated
	 * @ordered
	 */
	protected String suffix = SUFFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #getTestVersion() <em>Test
	 * Version</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTestVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String TEST_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTestVersion() <em>Test Version</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTestVersion()
	 * @generated
	 * @ordered
	 */
	protected String testVersion = TEST_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFirmwareString() <em>Firmware
	 * String</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFirmwareString()
	 * @generated
	 * @ordered
	 */
	protected static final String FIRMWARE_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFirmwareString()
	 * <em>Firmware String</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getFirmwareString()
	 * @generated
	 * @ordered
	 */
	protected String firmwareString = FIRMWARE_STRING_EDEFAULT;

	protected FirmwareVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.FIRMWARE_VERSION;
	}

	@Override
	public String getMainversion() {
		return mainversion;
	}

	@Override
	public void setMainversion(String newMainversion) {
		String oldMainversion = mainversion;
		mainversion = newMainversion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldMainversion, mainversion));
	}

	@Override
	public String getSubversion() {
		return subversion;
	}

	@Override
	public void setSubversion(String newSubversion) {
		String oldSubversion = subversion;
		subversion = newSubversion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldSubversion, subversion));
	}

	@Override
	public String getSuffix() {
		return suffix;
	}

	@Override
	public void setSuffix(String newSuffix) {
		String oldSuffix = suffix;
		suffix = newSuffix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldSuffix, suffix));
	}

	@Override
	public String getTestVersion() {
		return testVersion;
	}

	@Override
	public void setTestVersion(String newTestVersion) {
		String oldTestVersion = testVersion;
		testVersion = newTestVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldTestVersion, testVersion));
	}

	@Override
	public String getFirmwareString() {
		return firmwareString;
	}

	@Override
	public void setFirmwareString(String newFirmwareString) {
		String oldFirmwareString = firmwareString;
		firmwareString = newFirmwareString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					4,
					oldFirmwareString, firmwareString));
	}

	@Override
	public CompareStatus compare(FirmwareVersion firmwareVersion) {
		// TODO: implement this method
		throw new UnsupportedOperationException();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getMainversion();
		case 1:
			return getSubversion();
		case 2:
			return getSuffix();
		case 3:
			return getTestVersion();
		case 4:
			return getFirmwareString();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setMainversion((String) newValue);
			return;
		case 1:
			setSubversion((String) newValue);
			return;
		case 2:
			setSuffix((String) newValue);
			return;
		case 3:
			setTestVersion((String) newValue);
			return;
		case 4:
			setFirmwareString((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setMainversion(MAINVERSION_EDEFAULT);
			return;
		case 1:
			setSubversion(SUBVERSION_EDEFAULT);
			return;
		case 2:
			setSuffix(SUFFIX_EDEFAULT);
			return;
		case 3:
			setTestVersion(TEST_VERSION_EDEFAULT);
			return;
		case 4:
			setFirmwareString(FIRMWARE_STRING_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return MAINVERSION_EDEFAULT == null ? mainversion != null
					: !MAINVERSION_EDEFAULT.equals(mainversion);
		case 1:
			return SUBVERSION_EDEFAULT == null ? subversion != null
					: !SUBVERSION_EDEFAULT.equals(subversion);
		case 2:
			return SUFFIX_EDEFAULT == null ? suffix != null : !SUFFIX_EDEFAULT
					.equals(suffix);
		case 3:
			return TEST_VERSION_EDEFAULT == null ? testVersion != null
					: !TEST_VERSION_EDEFAULT.equals(testVersion);
		case 4:
			return FIRMWARE_STRING_EDEFAULT == null ? firmwareString != null
					: !FIRMWARE_STRING_EDEFAULT.equals(firmwareString);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (mainversion: ");
		result.append(mainversion);
		result.append(", subversion: ");
		result.append(subversion);
		result.append(", suffix: ");
		result.append(suffix);
		result.append(", testVersion: ");
		result.append(testVersion);
		result.append(", firmwareString: ");
		result.append(firmwareString);
		result.append(')');
		return result.toString();
	}

} // FirmwareVersionImpl
