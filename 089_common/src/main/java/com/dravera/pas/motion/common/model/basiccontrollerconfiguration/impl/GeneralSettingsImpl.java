package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>General Settings</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getNumberOfChannels <em>Number Of Channels</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getOperationMode <em>Operation Mode</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getRs232Handshake <em>Rs232 Handshake</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getRs422configuration <em>Rs422configuration</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getStartupDelay <em>Startup Delay</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getDisplayMode <em>Display Mode</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#getRs422Usage <em>Rs422 Usage</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#isErrorMessageOffset <em>Error Message Offset</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#isSynchronizeTimeDate <em>Synchronize Time Date</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.GeneralSettingsImpl#isChanged <em>Changed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GeneralSettingsImpl extends EObjectImpl implements GeneralSettings {
	/**
	 * The default value of the '{@link #getNumberOfChannels() <em>Number Of Channels</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannels()
	 * @generated
	 * @ordered
	 */
	protected static final String NUMBER_OF_CHANNELS_EDEFAULT = "10";

	/**
	 * The cached value of the '{@link #getNumberOfChannels() <em>Number Of Channels</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannels()
	 * @generated
	 * @ordered
	 */
	protected String numberOfChannels = NUMBER_OF_CHANNELS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOperationMode() <em>Operation Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperationMode()
	 * @generated
	 * @ordered
	 */
	protected static final Integer OPERATION_MODE_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getOperationMode() <em>Operation Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperationMode()
	 * @generated
	 * @ordered
	 */
	protected Integer operationMode = OPERATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRs232Handshake() <em>Rs232 Handshake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRs232Handshake()
	 * @generated
	 * @ordered
	 */
	protected static final Integer RS232_HANDSHAKE_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getRs232Handshake() <em>Rs232 Handshake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRs232Handshake()
	 * @generated
	 * @ordered
	 */
	protected Integer rs232Handshake = RS232_HANDSHAKE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRs422configuration() <em>Rs422configuration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRs422configuration()
	 * @generated
	 * @ordered
	 */
	protected static final Integer RS422CONFIGURATION_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getRs422configuration() <em>Rs422configuration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRs422configuration()
	 * @generated
	 * @ordered
	 */
	protected Integer rs422configuration = RS422CONFIGURATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartupDelay() <em>Startup Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartupDelay()
	 * @generated
	 * @ordered
	 */
	protected static final Integer STARTUP_DELAY_EDEFAULT = new Integer(360);

	/**
	 * The cached value of the '{@link #getStartupDelay() <em>Startup Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartupDelay()
	 * @generated
	 * @ordered
	 */
	protected Integer startupDelay = STARTUP_DELAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayMode() <em>Display Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayMode()
	 * @generated
	 * @ordered
	 */
	protected static final Integer DISPLAY_MODE_EDEFAULT = new Integer(1);

	/**
	 * The cached value of the '{@link #getDisplayMode() <em>Display Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayMode()
	 * @generated
	 * @ordered
	 */
	protected Integer displayMode = DISPLAY_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRs422Usage() <em>Rs422 Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRs422Usage()
	 * @generated
	 * @ordered
	 */
	protected static final Integer RS422_USAGE_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getRs422Usage() <em>Rs422 Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRs422Usage()
	 * @generated
	 * @ordered
	 */
	protected Integer rs422Usage = RS422_USAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isErrorMessageOffset() <em>Error Message Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isErrorMessageOffset()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ERROR_MESSAGE_OFFSET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isErrorMessageOffset() <em>Error Message Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isErrorMessageOffset()
	 * @generated
	 * @ordered
	 */
	protected boolean errorMessageOffset = ERROR_MESSAGE_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #isSynchronizeTimeDate() <em>Synchronize Time Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSynchronizeTimeDate()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SYNCHRONIZE_TIME_DATE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSynchronizeTimeDate() <em>Synchronize Time Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSynchronizeTimeDate()
	 * @generated
	 * @ordered
	 */
	protected boolean synchronizeTimeDate = SYNCHRONIZE_TIME_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	protected GeneralSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BasiccontrollerconfigurationPackage.Literals.GENERAL_SETTINGS;
	}

	public String getNumberOfChannels() {
		return numberOfChannels;
	}

	public void setNumberOfChannels(String newNumberOfChannels) {
		String oldNumberOfChannels = numberOfChannels;
		numberOfChannels = newNumberOfChannels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__NUMBER_OF_CHANNELS, oldNumberOfChannels, numberOfChannels));
	}

	public Integer getOperationMode() {
		return operationMode;
	}

	public void setOperationMode(Integer newOperationMode) {
		Integer oldOperationMode = operationMode;
		operationMode = newOperationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__OPERATION_MODE, oldOperationMode, operationMode));
	}

	public Integer getRs232Handshake() {
		return rs232Handshake;
	}

	public void setRs232Handshake(Integer newRs232Handshake) {
		Integer oldRs232Handshake = rs232Handshake;
		rs232Handshake = newRs232Handshake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS232_HANDSHAKE, oldRs232Handshake, rs232Handshake));
	}

	public Integer getRs422configuration() {
		return rs422configuration;
	}

	public void setRs422configuration(Integer newRs422configuration) {
		Integer oldRs422configuration = rs422configuration;
		rs422configuration = newRs422configuration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422CONFIGURATION, oldRs422configuration, rs422configuration));
	}

	public Integer getStartupDelay() {
		return startupDelay;
	}

	public void setStartupDelay(Integer newStartupDelay) {
		Integer oldStartupDelay = startupDelay;
		startupDelay = newStartupDelay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__STARTUP_DELAY, oldStartupDelay, startupDelay));
	}

	public Integer getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(Integer newDisplayMode) {
		Integer oldDisplayMode = displayMode;
		displayMode = newDisplayMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__DISPLAY_MODE, oldDisplayMode, displayMode));
	}

	public Integer getRs422Usage() {
		return rs422Usage;
	}

	public void setRs422Usage(Integer newRs422Usage) {
		Integer oldRs422Usage = rs422Usage;
		rs422Usage = newRs422Usage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422_USAGE, oldRs422Usage, rs422Usage));
	}

	public boolean isErrorMessageOffset() {
		return errorMessageOffset;
	}

	public void setErrorMessageOffset(boolean newErrorMessageOffset) {
		boolean oldErrorMessageOffset = errorMessageOffset;
		errorMessageOffset = newErrorMessageOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET, oldErrorMessageOffset, errorMessageOffset));
	}

	public boolean isSynchronizeTimeDate() {
		return synchronizeTimeDate;
	}

	public void setSynchronizeTimeDate(boolean newSynchronizeTimeDate) {
		boolean oldSynchronizeTimeDate = synchronizeTimeDate;
		synchronizeTimeDate = newSynchronizeTimeDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE, oldSynchronizeTimeDate, synchronizeTimeDate));
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean newChanged) {
		boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__CHANGED, oldChanged, changed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__NUMBER_OF_CHANNELS:
				return getNumberOfChannels();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__OPERATION_MODE:
				return getOperationMode();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS232_HANDSHAKE:
				return getRs232Handshake();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422CONFIGURATION:
				return getRs422configuration();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__STARTUP_DELAY:
				return getStartupDelay();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__DISPLAY_MODE:
				return getDisplayMode();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422_USAGE:
				return getRs422Usage();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET:
				return isErrorMessageOffset();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE:
				return isSynchronizeTimeDate();
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__CHANGED:
				return isChanged();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__NUMBER_OF_CHANNELS:
				setNumberOfChannels((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__OPERATION_MODE:
				setOperationMode((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS232_HANDSHAKE:
				setRs232Handshake((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422CONFIGURATION:
				setRs422configuration((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__STARTUP_DELAY:
				setStartupDelay((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__DISPLAY_MODE:
				setDisplayMode((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422_USAGE:
				setRs422Usage((Integer)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET:
				setErrorMessageOffset((Boolean)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE:
				setSynchronizeTimeDate((Boolean)newValue);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__CHANGED:
				setChanged((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__NUMBER_OF_CHANNELS:
				setNumberOfChannels(NUMBER_OF_CHANNELS_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__OPERATION_MODE:
				setOperationMode(OPERATION_MODE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS232_HANDSHAKE:
				setRs232Handshake(RS232_HANDSHAKE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422CONFIGURATION:
				setRs422configuration(RS422CONFIGURATION_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__STARTUP_DELAY:
				setStartupDelay(STARTUP_DELAY_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__DISPLAY_MODE:
				setDisplayMode(DISPLAY_MODE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422_USAGE:
				setRs422Usage(RS422_USAGE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET:
				setErrorMessageOffset(ERROR_MESSAGE_OFFSET_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE:
				setSynchronizeTimeDate(SYNCHRONIZE_TIME_DATE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__CHANGED:
				setChanged(CHANGED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__NUMBER_OF_CHANNELS:
				return NUMBER_OF_CHANNELS_EDEFAULT == null ? numberOfChannels != null : !NUMBER_OF_CHANNELS_EDEFAULT.equals(numberOfChannels);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__OPERATION_MODE:
				return OPERATION_MODE_EDEFAULT == null ? operationMode != null : !OPERATION_MODE_EDEFAULT.equals(operationMode);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS232_HANDSHAKE:
				return RS232_HANDSHAKE_EDEFAULT == null ? rs232Handshake != null : !RS232_HANDSHAKE_EDEFAULT.equals(rs232Handshake);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422CONFIGURATION:
				return RS422CONFIGURATION_EDEFAULT == null ? rs422configuration != null : !RS422CONFIGURATION_EDEFAULT.equals(rs422configuration);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__STARTUP_DELAY:
				return STARTUP_DELAY_EDEFAULT == null ? startupDelay != null : !STARTUP_DELAY_EDEFAULT.equals(startupDelay);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__DISPLAY_MODE:
				return DISPLAY_MODE_EDEFAULT == null ? displayMode != null : !DISPLAY_MODE_EDEFAULT.equals(displayMode);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__RS422_USAGE:
				return RS422_USAGE_EDEFAULT == null ? rs422Usage != null : !RS422_USAGE_EDEFAULT.equals(rs422Usage);
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET:
				return errorMessageOffset != ERROR_MESSAGE_OFFSET_EDEFAULT;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE:
				return synchronizeTimeDate != SYNCHRONIZE_TIME_DATE_EDEFAULT;
			case BasiccontrollerconfigurationPackage.GENERAL_SETTINGS__CHANGED:
				return changed != CHANGED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberOfChannels: ");
		result.append(numberOfChannels);
		result.append(", operationMode: ");
		result.append(operationMode);
		result.append(", rs232Handshake: ");
		result.append(rs232Handshake);
		result.append(", rs422configuration: ");
		result.append(rs422configuration);
		result.append(", startupDelay: ");
		result.append(startupDelay);
		result.append(", displayMode: ");
		result.append(displayMode);
		result.append(", rs422Usage: ");
		result.append(rs422Usage);
		result.append(", errorMessageOffset: ");
		result.append(errorMessageOffset);
		result.append(", synchronizeTimeDate: ");
		result.append(synchronizeTimeDate);
		result.append(", changed: ");
		result.append(changed);
		result.append(')');
		return result.toString();
	}

} //GeneralSettingsImpl
