package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Password Policy</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl#getMinLength <em>Min Length</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl#getMinNumberCount <em>Min Number Count</em>}</li>
 *   <li>{@link com.dravera.pas.platform.usermanagement.impl.PasswordPolicyImpl#getMinSpecialCharCount <em>Min Special Char Count</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PasswordPolicyImpl extends PObjectImpl implements PasswordPolicy {

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getMinLength() <em>Min Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinLength()
	 * @generated
	 * @ordered
	 */
	protected static final int MIN_LENGTH_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getMinLength() <em>Min Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinLength()
	 * @generated
	 * @ordered
	 */
	protected int minLength = MIN_LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinNumberCount() <em>Min Number Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinNumberCount()
	 * @generated
	 * @ordered
	 */
	protected static final int MIN_NUMBER_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinNumberCount() <em>Min Number Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinNumberCount()
	 * @generated
	 * @ordered
	 */
	protected int minNumberCount = MIN_NUMBER_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinSpecialCharCount() <em>Min Special Char Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinSpecialCharCount()
	 * @generated
	 * @ordered
	 */
	protected static final int MIN_SPECIAL_CHAR_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinSpecialCharCount() <em>Min Special Char Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinSpecialCharCount()
	 * @generated
	 * @ordered
	 */
	protected int minSpecialCharCount = MIN_SPECIAL_CHAR_COUNT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PasswordPolicyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return UsermanagementPackage.Literals.PASSWORD_POLICY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMinLength() {
		return minLength;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMinLength(int newMinLength) {
		int oldMinLength = minLength;
		minLength = newMinLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.PASSWORD_POLICY__MIN_LENGTH, oldMinLength, minLength));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMinNumberCount() {
		return minNumberCount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMinNumberCount(int newMinNumberCount) {
		int oldMinNumberCount = minNumberCount;
		minNumberCount = newMinNumberCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.PASSWORD_POLICY__MIN_NUMBER_COUNT, oldMinNumberCount, minNumberCount));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMinSpecialCharCount() {
		return minSpecialCharCount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMinSpecialCharCount(int newMinSpecialCharCount) {
		int oldMinSpecialCharCount = minSpecialCharCount;
		minSpecialCharCount = newMinSpecialCharCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UsermanagementPackage.PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT, oldMinSpecialCharCount, minSpecialCharCount));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UsermanagementPackage.PASSWORD_POLICY__MIN_LENGTH:
				return getMinLength();
			case UsermanagementPackage.PASSWORD_POLICY__MIN_NUMBER_COUNT:
				return getMinNumberCount();
			case UsermanagementPackage.PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT:
				return getMinSpecialCharCount();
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
			case UsermanagementPackage.PASSWORD_POLICY__MIN_LENGTH:
				setMinLength((Integer)newValue);
				return;
			case UsermanagementPackage.PASSWORD_POLICY__MIN_NUMBER_COUNT:
				setMinNumberCount((Integer)newValue);
				return;
			case UsermanagementPackage.PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT:
				setMinSpecialCharCount((Integer)newValue);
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
			case UsermanagementPackage.PASSWORD_POLICY__MIN_LENGTH:
				setMinLength(MIN_LENGTH_EDEFAULT);
				return;
			case UsermanagementPackage.PASSWORD_POLICY__MIN_NUMBER_COUNT:
				setMinNumberCount(MIN_NUMBER_COUNT_EDEFAULT);
				return;
			case UsermanagementPackage.PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT:
				setMinSpecialCharCount(MIN_SPECIAL_CHAR_COUNT_EDEFAULT);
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
			case UsermanagementPackage.PASSWORD_POLICY__MIN_LENGTH:
				return minLength != MIN_LENGTH_EDEFAULT;
			case UsermanagementPackage.PASSWORD_POLICY__MIN_NUMBER_COUNT:
				return minNumberCount != MIN_NUMBER_COUNT_EDEFAULT;
			case UsermanagementPackage.PASSWORD_POLICY__MIN_SPECIAL_CHAR_COUNT:
				return minSpecialCharCount != MIN_SPECIAL_CHAR_COUNT_EDEFAULT;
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

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (minLength: ");
		result.append(minLength);
		result.append(", minNumberCount: ");
		result.append(minNumberCount);
		result.append(", minSpecialCharCount: ");
		result.append(minSpecialCharCount);
		result.append(')');
		return result.toString();
	}

} //PasswordPolicyImpl
