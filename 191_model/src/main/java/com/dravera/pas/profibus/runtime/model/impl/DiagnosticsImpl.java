package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostics</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isDeviceError <em>Device Error</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isModulbusError <em>Modulbus Error</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isStSnpError <em>St Snp Error</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isInvalidData <em>Invalid Data</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isDeviceWarning <em>Device Warning</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isFsForceingActive <em>Fs Forceing Active</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isFsSnpError <em>Fs Snp Error</em>}</li>
 *   <li>{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl#isStForcingActive <em>St Forcing Active</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DiagnosticsImpl extends EObjectImpl implements Diagnostics {
	/**
	 * The default value of the '{@link #isDeviceError() <em>Device Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeviceError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEVICE_ERROR_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isDeviceError() <em>Device Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeviceError()
	 * @generated
	 * @ordered
	 */
	protected boolean deviceError = DEVICE_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #isModulbusError() <em>Modulbus Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isModulbusError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MODULBUS_ERROR_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isModulbusError() <em>Modulbus Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isModulbusError()
	 * @generated
	 * @ordered
	 */
	protected boolean modulbusError = MODULBUS_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #isStSnpError() <em>St Snp Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStSnpError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ST_SNP_ERROR_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isStSnpError() <em>St Snp Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStSnpError()
	 * @generated
	 * @ordered
	 */
	protected boolean stSnpError = ST_SNP_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #isInvalidData() <em>Invalid Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvalidData()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INVALID_DATA_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isInvalidData() <em>Invalid Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInvalidData()
	 * @generated
	 * @ordered
	 */
	protected boolean invalidData = INVALID_DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeviceWarning() <em>Device Warning</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeviceWarning()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEVICE_WARNING_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isDeviceWarning() <em>Device Warning</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeviceWarning()
	 * @generated
	 * @ordered
	 */
	protected boolean deviceWarning = DEVICE_WARNING_EDEFAULT;

	/**
	 * The default value of the '{@link #isFsForceingActive() <em>Fs Forceing Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFsForceingActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FS_FORCEING_ACTIVE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isFsForceingActive() <em>Fs Forceing Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFsForceingActive()
	 * @generated
	 * @ordered
	 */
	protected boolean fsForceingActive = FS_FORCEING_ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #isFsSnpError() <em>Fs Snp Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFsSnpError()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FS_SNP_ERROR_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isFsSnpError() <em>Fs Snp Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFsSnpError()
	 * @generated
	 * @ordered
	 */
	protected boolean fsSnpError = FS_SNP_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #isStForcingActive() <em>St Forcing Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStForcingActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ST_FORCING_ACTIVE_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isStForcingActive() <em>St Forcing Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStForcingActive()
	 * @generated
	 * @ordered
	 */
	protected boolean stForcingActive = ST_FORCING_ACTIVE_EDEFAULT;

	protected DiagnosticsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.DIAGNOSTICS;
	}

	@Override
	public boolean isDeviceError() {
		return deviceError;
	}

	@Override
	public void setDeviceError(boolean newDeviceError) {
		boolean oldDeviceError = deviceError;
		deviceError = newDeviceError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__DEVICE_ERROR, oldDeviceError, deviceError));
	}

	@Override
	public boolean isModulbusError() {
		return modulbusError;
	}

	@Override
	public void setModulbusError(boolean newModulbusError) {
		boolean oldModulbusError = modulbusError;
		modulbusError = newModulbusError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__MODULBUS_ERROR, oldModulbusError, modulbusError));
	}

	@Override
	public boolean isStSnpError() {
		return stSnpError;
	}

	@Override
	public void setStSnpError(boolean newStSnpError) {
		boolean oldStSnpError = stSnpError;
		stSnpError = newStSnpError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__ST_SNP_ERROR, oldStSnpError, stSnpError));
	}

	@Override
	public boolean isInvalidData() {
		return invalidData;
	}

	@Override
	public void setInvalidData(boolean newInvalidData) {
		boolean oldInvalidData = invalidData;
		invalidData = newInvalidData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__INVALID_DATA, oldInvalidData, invalidData));
	}

	@Override
	public boolean isDeviceWarning() {
		return deviceWarning;
	}

	@Override
	public void setDeviceWarning(boolean newDeviceWarning) {
		boolean oldDeviceWarning = deviceWarning;
		deviceWarning = newDeviceWarning;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__DEVICE_WARNING, oldDeviceWarning, deviceWarning));
	}

	@Override
	public boolean isFsForceingActive() {
		return fsForceingActive;
	}

	@Override
	public void setFsForceingActive(boolean newFsForceingActive) {
		boolean oldFsForceingActive = fsForceingActive;
		fsForceingActive = newFsForceingActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__FS_FORCEING_ACTIVE, oldFsForceingActive, fsForceingActive));
	}

	@Override
	public boolean isFsSnpError() {
		return fsSnpError;
	}

	@Override
	public void setFsSnpError(boolean newFsSnpError) {
		boolean oldFsSnpError = fsSnpError;
		fsSnpError = newFsSnpError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__FS_SNP_ERROR, oldFsSnpError, fsSnpError));
	}

	@Override
	public boolean isStForcingActive() {
		return stForcingActive;
	}

	@Override
	public void setStForcingActive(boolean newStForcingActive) {
		boolean oldStForcingActive = stForcingActive;
		stForcingActive = newStForcingActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimePackage.DIAGNOSTICS__ST_FORCING_ACTIVE, oldStForcingActive, stForcingActive));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RuntimePackage.DIAGNOSTICS__DEVICE_ERROR:
				return isDeviceError();
			case RuntimePackage.DIAGNOSTICS__MODULBUS_ERROR:
				return isModulbusError();
			case RuntimePackage.DIAGNOSTICS__ST_SNP_ERROR:
				return isStSnpError();
			case RuntimePackage.DIAGNOSTICS__INVALID_DATA:
				return isInvalidData();
			case RuntimePackage.DIAGNOSTICS__DEVICE_WARNING:
				return isDeviceWarning();
			case RuntimePackage.DIAGNOSTICS__FS_FORCEING_ACTIVE:
				return isFsForceingActive();
			case RuntimePackage.DIAGNOSTICS__FS_SNP_ERROR:
				return isFsSnpError();
			case RuntimePackage.DIAGNOSTICS__ST_FORCING_ACTIVE:
				return isStForcingActive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RuntimePackage.DIAGNOSTICS__DEVICE_ERROR:
				setDeviceError((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__MODULBUS_ERROR:
				setModulbusError((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__ST_SNP_ERROR:
				setStSnpError((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__INVALID_DATA:
				setInvalidData((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__DEVICE_WARNING:
				setDeviceWarning((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__FS_FORCEING_ACTIVE:
				setFsForceingActive((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__FS_SNP_ERROR:
				setFsSnpError((Boolean)newValue);
				return;
			case RuntimePackage.DIAGNOSTICS__ST_FORCING_ACTIVE:
				setStForcingActive((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RuntimePackage.DIAGNOSTICS__DEVICE_ERROR:
				setDeviceError(DEVICE_ERROR_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__MODULBUS_ERROR:
				setModulbusError(MODULBUS_ERROR_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__ST_SNP_ERROR:
				setStSnpError(ST_SNP_ERROR_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__INVALID_DATA:
				setInvalidData(INVALID_DATA_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__DEVICE_WARNING:
				setDeviceWarning(DEVICE_WARNING_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__FS_FORCEING_ACTIVE:
				setFsForceingActive(FS_FORCEING_ACTIVE_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__FS_SNP_ERROR:
				setFsSnpError(FS_SNP_ERROR_EDEFAULT);
				return;
			case RuntimePackage.DIAGNOSTICS__ST_FORCING_ACTIVE:
				setStForcingActive(ST_FORCING_ACTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RuntimePackage.DIAGNOSTICS__DEVICE_ERROR:
				return deviceError != DEVICE_ERROR_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__MODULBUS_ERROR:
				return modulbusError != MODULBUS_ERROR_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__ST_SNP_ERROR:
				return stSnpError != ST_SNP_ERROR_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__INVALID_DATA:
				return invalidData != INVALID_DATA_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__DEVICE_WARNING:
				return deviceWarning != DEVICE_WARNING_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__FS_FORCEING_ACTIVE:
				return fsForceingActive != FS_FORCEING_ACTIVE_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__FS_SNP_ERROR:
				return fsSnpError != FS_SNP_ERROR_EDEFAULT;
			case RuntimePackage.DIAGNOSTICS__ST_FORCING_ACTIVE:
				return stForcingActive != ST_FORCING_ACTIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceError: ");
		result.append(deviceError);
		result.append(", modulbusError: ");
		result.append(modulbusError);
		result.append(", stSnpError: ");
		result.append(stSnpError);
		result.append(", invalidData: ");
		result.append(invalidData);
		result.append(", deviceWarning: ");
		result.append(deviceWarning);
		result.append(", fsForceingActive: ");
		result.append(fsForceingActive);
		result.append(", fsSnpError: ");
		result.append(fsSnpError);
		result.append(", stForcingActive: ");
		result.append(stForcingActive);
		result.append(')');
		return result.toString();
	}

} //DiagnosticsImpl
