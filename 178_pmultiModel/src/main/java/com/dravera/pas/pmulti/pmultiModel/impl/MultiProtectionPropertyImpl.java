/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Multi Protection Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl#getProtectionStatus <em>Protection Status</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl#getProtectedBy <em>Protected By</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl#getProtectedOnDate <em>Protected On Date</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MultiProtectionPropertyImpl extends MinimalEObjectImpl.Container implements MultiProtectionProperty {
	/**
	 * The default value of the '{@link #getProtectionStatus() <em>Protection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectionStatus()
	 * @generated
	 * @ordered
	 */
	protected static final ProtectionStatus PROTECTION_STATUS_EDEFAULT = ProtectionStatus.NONE;

	/**
	 * The cached value of the '{@link #getProtectionStatus() <em>Protection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectionStatus()
	 * @generated
	 * @ordered
	 */
	protected ProtectionStatus protectionStatus = PROTECTION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectedBy() <em>Protected By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String PROTECTED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProtectedBy() <em>Protected By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedBy()
	 * @generated
	 * @ordered
	 */
	protected String protectedBy = PROTECTED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectedOnDate() <em>Protected On Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedOnDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date PROTECTED_ON_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProtectedOnDate() <em>Protected On Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedOnDate()
	 * @generated
	 * @ordered
	 */
	protected Date protectedOnDate = PROTECTED_ON_DATE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MultiProtectionPropertyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.MULTI_PROTECTION_PROPERTY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProtectionStatus getProtectionStatus() {
		return protectionStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProtectionStatus(ProtectionStatus newProtectionStatus) {
		ProtectionStatus oldProtectionStatus = protectionStatus;
		protectionStatus = newProtectionStatus == null ? PROTECTION_STATUS_EDEFAULT : newProtectionStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS, oldProtectionStatus, protectionStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProtectedBy() {
		return protectedBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProtectedBy(String newProtectedBy) {
		String oldProtectedBy = protectedBy;
		protectedBy = newProtectedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_BY, oldProtectedBy, protectedBy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getProtectedOnDate() {
		return protectedOnDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProtectedOnDate(Date newProtectedOnDate) {
		Date oldProtectedOnDate = protectedOnDate;
		protectedOnDate = newProtectedOnDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE, oldProtectedOnDate, protectedOnDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS:
				return getProtectionStatus();
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_BY:
				return getProtectedBy();
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE:
				return getProtectedOnDate();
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
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS:
				setProtectionStatus((ProtectionStatus)newValue);
				return;
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_BY:
				setProtectedBy((String)newValue);
				return;
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE:
				setProtectedOnDate((Date)newValue);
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
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS:
				setProtectionStatus(PROTECTION_STATUS_EDEFAULT);
				return;
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_BY:
				setProtectedBy(PROTECTED_BY_EDEFAULT);
				return;
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE:
				setProtectedOnDate(PROTECTED_ON_DATE_EDEFAULT);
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
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTION_STATUS:
				return protectionStatus != PROTECTION_STATUS_EDEFAULT;
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_BY:
				return PROTECTED_BY_EDEFAULT == null ? protectedBy != null : !PROTECTED_BY_EDEFAULT.equals(protectedBy);
			case PmultiPackage.MULTI_PROTECTION_PROPERTY__PROTECTED_ON_DATE:
				return PROTECTED_ON_DATE_EDEFAULT == null ? protectedOnDate != null : !PROTECTED_ON_DATE_EDEFAULT.equals(protectedOnDate);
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
		result.append(" (protectionStatus: ");
		result.append(protectionStatus);
		result.append(", protectedBy: ");
		result.append(protectedBy);
		result.append(", protectedOnDate: ");
		result.append(protectedOnDate);
		result.append(')');
		return result.toString();
	}

} //MultiProtectionPropertyImpl
