package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Reset</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.ResetImpl#getSs1_reset <em>Ss1 Reset</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.ResetImpl#getClrfault_reset <em>Clrfault Reset</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ResetImpl extends MinimalEObjectImpl.Container implements Reset {

	/**
	 * The default value of the '{@link #getSs1_reset() <em>Ss1 Reset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSs1_reset()
	 * @generated
	 * @ordered
	 */
	protected static final String SS1_RESET_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSs1_reset() <em>Ss1 Reset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSs1_reset()
	 * @generated
	 * @ordered
	 */
	protected String ss1_reset = SS1_RESET_EDEFAULT;

	/**
	 * The default value of the '{@link #getClrfault_reset() <em>Clrfault Reset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClrfault_reset()
	 * @generated
	 * @ordered
	 */
	protected static final String CLRFAULT_RESET_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getClrfault_reset() <em>Clrfault Reset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClrfault_reset()
	 * @generated
	 * @ordered
	 */
	protected String clrfault_reset = CLRFAULT_RESET_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ResetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.RESET;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSs1_reset() {
		return ss1_reset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSs1_reset(String newSs1_reset) {
		String oldSs1_reset = ss1_reset;
		ss1_reset = newSs1_reset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.RESET__SS1_RESET, oldSs1_reset, ss1_reset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getClrfault_reset() {
		return clrfault_reset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setClrfault_reset(String newClrfault_reset) {
		String oldClrfault_reset = clrfault_reset;
		clrfault_reset = newClrfault_reset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.RESET__CLRFAULT_RESET, oldClrfault_reset, clrfault_reset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.RESET__SS1_RESET:
				return getSs1_reset();
			case Dis3transferPackage.RESET__CLRFAULT_RESET:
				return getClrfault_reset();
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
			case Dis3transferPackage.RESET__SS1_RESET:
				setSs1_reset((String)newValue);
				return;
			case Dis3transferPackage.RESET__CLRFAULT_RESET:
				setClrfault_reset((String)newValue);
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
			case Dis3transferPackage.RESET__SS1_RESET:
				setSs1_reset(SS1_RESET_EDEFAULT);
				return;
			case Dis3transferPackage.RESET__CLRFAULT_RESET:
				setClrfault_reset(CLRFAULT_RESET_EDEFAULT);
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
			case Dis3transferPackage.RESET__SS1_RESET:
				return SS1_RESET_EDEFAULT == null ? ss1_reset != null : !SS1_RESET_EDEFAULT.equals(ss1_reset);
			case Dis3transferPackage.RESET__CLRFAULT_RESET:
				return CLRFAULT_RESET_EDEFAULT == null ? clrfault_reset != null : !CLRFAULT_RESET_EDEFAULT.equals(clrfault_reset);
		}
		return super.eIsSet(featureID);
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
		result.append(" (ss1_reset: ");
		result.append(ss1_reset);
		result.append(", clrfault_reset: ");
		result.append(clrfault_reset);
		result.append(')');
		return result.toString();
	}

} //ResetImpl
