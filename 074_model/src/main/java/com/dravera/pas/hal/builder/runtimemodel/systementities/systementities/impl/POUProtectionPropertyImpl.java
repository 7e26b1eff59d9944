/*
 * Holds the twelve protection and certification attributes of one model object and connects them
 * to EMF's reflective access and change notification. Each typed setter stores the new value and,
 * when an adapter is listening, emits a SET notification that carries the old value, the new value
 * and a fixed feature ID from 0 to 11. eGet, eSet, eUnset and eIsSet dispatch on the same IDs to
 * the typed accessors, so the typed and reflective paths read and write the same fields. The IDs
 * must stay in the order in which SystementitiesPackageImpl creates this class's attributes,
 * because that order fixes each attribute's position in the class's feature list.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>POUProtectionProperty</b></em>'.
 */
public class POUProtectionPropertyImpl extends MinimalEObjectImpl.Container implements POUProtectionProperty {
	/**
	 * Default for protectionStatus. setProtectionStatus also stores this value when it is given
	 * null, so the field is never null.
	 */
	protected static final ProtectionStatus PROTECTION_STATUS_EDEFAULT = ProtectionStatus.NONE;

	protected ProtectionStatus protectionStatus = PROTECTION_STATUS_EDEFAULT;
	/**
	 * Every other attribute defaults to null, so for those eIsSet counts an attribute as set
	 * exactly when it is non-null.
	 */
	protected static final String PROTECTED_BY_EDEFAULT = null;

	protected String protectedBy = PROTECTED_BY_EDEFAULT;
	protected static final java.util.Date PROTECTED_ON_DATE_EDEFAULT = null;

	/**
	 * This attribute holds a Date, while protectedDate (ID 5) holds a String; the two are separate
	 * attributes with separate IDs.
	 */
	protected java.util.Date protectedOnDate = PROTECTED_ON_DATE_EDEFAULT;
	protected static final String CRC_NUMBER_EDEFAULT = null;

	protected String crcNumber = CRC_NUMBER_EDEFAULT;
	protected static final String HIER_CRC_NUMBER_EDEFAULT = null;

	protected String hierCrcNumber = HIER_CRC_NUMBER_EDEFAULT;
	protected static final String PROTECTED_DATE_EDEFAULT = null;

	protected String protectedDate = PROTECTED_DATE_EDEFAULT;
	protected static final String CERTIFIED_BY_EDEFAULT = null;

	protected String certifiedBy = CERTIFIED_BY_EDEFAULT;
	protected static final java.util.Date DATE_OF_CERTIFICATION_EDEFAULT = null;

	protected java.util.Date dateOfCertification = DATE_OF_CERTIFICATION_EDEFAULT;
	protected static final String CERTIFICATE_NUMBER_EDEFAULT = null;

	protected String certificateNumber = CERTIFICATE_NUMBER_EDEFAULT;
	protected static final String COMPANY_NAME_EDEFAULT = null;

	protected String companyName = COMPANY_NAME_EDEFAULT;
	protected static final String CERTIFY_AUTHORITY_EDEFAULT = null;

	protected String certifyAuthority = CERTIFY_AUTHORITY_EDEFAULT;
	protected static final String JUSTIFICATION_EDEFAULT = null;

	protected String justification = JUSTIFICATION_EDEFAULT;

	/**
	 * Protected, so instances are made through
	 * SystementitiesFactoryImpl.createPOUProtectionProperty rather than by callers outside the
	 * package.
	 */
	protected POUProtectionPropertyImpl() {
		super();
	}

	/**
	 * Ties every instance to the POU_PROTECTION_PROPERTY class in the package metadata, which is
	 * where the feature IDs used below are resolved to attributes.
	 */
	@Override
	protected EClass eStaticClass() {
		return SystementitiesPackage.Literals.POU_PROTECTION_PROPERTY;
	}

	@Override
	public ProtectionStatus getProtectionStatus() {
		return protectionStatus;
	}

	@Override
	public void setProtectionStatus(ProtectionStatus newProtectionStatus) {
		ProtectionStatus oldProtectionStatus = protectionStatus;
		// Null is replaced by NONE. For example, setProtectionStatus(null) on an object holding
		// READ stores NONE, and the notification reports old READ and new NONE.
		protectionStatus = newProtectionStatus == null ? PROTECTION_STATUS_EDEFAULT : newProtectionStatus;
		// eNotificationRequired is false when no adapters are attached, which skips building the
		// notification. When it is true, a notification is sent even if the new value equals the
		// old one.
		if (eNotificationRequired()) {
			// 0 is the feature ID of protectionStatus and matches case 0 in the reflective methods
			// below.
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProtectionStatus, protectionStatus));
		}
	}

	@Override
	public String getProtectedBy() {
		return protectedBy;
	}

	@Override
	public void setProtectedBy(String newProtectedBy) {
		String oldProtectedBy = protectedBy;
		// Null is stored as given and makes eIsSet(1) return false, which is the same state
		// eUnset(1) produces.
		protectedBy = newProtectedBy;
		if (eNotificationRequired()) {
			// Feature ID 1. Every later setter follows this same pattern with its own ID, from 2
			// up to 11.
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldProtectedBy, protectedBy));
		}
	}

	@Override
	public java.util.Date getProtectedOnDate() {
		return protectedOnDate;
	}

	@Override
	public void setProtectedOnDate(java.util.Date newProtectedOnDate) {
		java.util.Date oldProtectedOnDate = protectedOnDate;
		protectedOnDate = newProtectedOnDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldProtectedOnDate, protectedOnDate));
		}
	}

	@Override
	public String getCrcNumber() {
		return crcNumber;
	}

	@Override
	public void setCrcNumber(String newCrcNumber) {
		String oldCrcNumber = crcNumber;
		// The CRC values are kept as plain strings; nothing here checks their format or recomputes
		// them.
		crcNumber = newCrcNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCrcNumber, crcNumber));
		}
	}

	@Override
	public String getHierCrcNumber() {
		return hierCrcNumber;
	}

	@Override
	public void setHierCrcNumber(String newHierCrcNumber) {
		String oldHierCrcNumber = hierCrcNumber;
		hierCrcNumber = newHierCrcNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldHierCrcNumber, hierCrcNumber));
		}
	}

	@Override
	public String getProtectedDate() {
		return protectedDate;
	}

	@Override
	public void setProtectedDate(String newProtectedDate) {
		String oldProtectedDate = protectedDate;
		// Stored as free text, with no parsing into a Date and no link to protectedOnDate.
		protectedDate = newProtectedDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldProtectedDate, protectedDate));
		}
	}

	@Override
	public String getCertifiedBy() {
		return certifiedBy;
	}

	@Override
	public void setCertifiedBy(String newCertifiedBy) {
		String oldCertifiedBy = certifiedBy;
		certifiedBy = newCertifiedBy;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCertifiedBy, certifiedBy));
		}
	}

	@Override
	public java.util.Date getDateOfCertification() {
		return dateOfCertification;
	}

	@Override
	public void setDateOfCertification(java.util.Date newDateOfCertification) {
		java.util.Date oldDateOfCertification = dateOfCertification;
		// The Date object is stored by reference exactly as passed in.
		dateOfCertification = newDateOfCertification;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDateOfCertification, dateOfCertification));
		}
	}

	@Override
	public String getCertificateNumber() {
		return certificateNumber;
	}

	@Override
	public void setCertificateNumber(String newCertificateNumber) {
		String oldCertificateNumber = certificateNumber;
		certificateNumber = newCertificateNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCertificateNumber, certificateNumber));
		}
	}

	@Override
	public String getCompanyName() {
		return companyName;
	}

	@Override
	public void setCompanyName(String newCompanyName) {
		String oldCompanyName = companyName;
		companyName = newCompanyName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCompanyName, companyName));
		}
	}

	@Override
	public String getCertifyAuthority() {
		return certifyAuthority;
	}

	@Override
	public void setCertifyAuthority(String newCertifyAuthority) {
		String oldCertifyAuthority = certifyAuthority;
		certifyAuthority = newCertifyAuthority;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCertifyAuthority, certifyAuthority));
		}
	}

	@Override
	public String getJustification() {
		return justification;
	}

	@Override
	public void setJustification(String newJustification) {
		String oldJustification = justification;
		justification = newJustification;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldJustification, justification));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Maps a feature ID to its getter. resolve and coreType make no difference here because
		// every feature of this class is an attribute, not a reference.
		switch (featureID) {
		case 0:
			return getProtectionStatus();
		case 1:
			return getProtectedBy();
		case 2:
			return getProtectedOnDate();
		case 3:
			return getCrcNumber();
		case 4:
			return getHierCrcNumber();
		case 5:
			return getProtectedDate();
		case 6:
			return getCertifiedBy();
		case 7:
			return getDateOfCertification();
		case 8:
			return getCertificateNumber();
		case 9:
			return getCompanyName();
		case 10:
			return getCertifyAuthority();
		case 11:
			return getJustification();
		}
		// IDs outside 0 to 11 go to MinimalEObjectImpl, which handles any features this class does
		// not declare itself.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each value is cast to its attribute's type, so a value of the wrong type throws
		// ClassCastException. Null is accepted in every case, and in case 0 the setter turns it
		// into NONE.
		switch (featureID) {
		case 0:
			setProtectionStatus((ProtectionStatus) newValue);
			return;
		case 1:
			setProtectedBy((String) newValue);
			return;
		case 2:
			setProtectedOnDate((java.util.Date) newValue);
			return;
		case 3:
			setCrcNumber((String) newValue);
			return;
		case 4:
			setHierCrcNumber((String) newValue);
			return;
		case 5:
			setProtectedDate((String) newValue);
			return;
		case 6:
			setCertifiedBy((String) newValue);
			return;
		case 7:
			setDateOfCertification((java.util.Date) newValue);
			return;
		case 8:
			setCertificateNumber((String) newValue);
			return;
		case 9:
			setCompanyName((String) newValue);
			return;
		case 10:
			setCertifyAuthority((String) newValue);
			return;
		case 11:
			setJustification((String) newValue);
			return;
		}
		// IDs that are not handled here fall through to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting calls the typed setters with the default value. Listeners therefore receive a
		// SET notification rather than an UNSET one, and eIsSet returns false afterwards.
		switch (featureID) {
		case 0:
			setProtectionStatus(PROTECTION_STATUS_EDEFAULT);
			return;
		case 1:
			setProtectedBy(PROTECTED_BY_EDEFAULT);
			return;
		case 2:
			setProtectedOnDate(PROTECTED_ON_DATE_EDEFAULT);
			return;
		case 3:
			setCrcNumber(CRC_NUMBER_EDEFAULT);
			return;
		case 4:
			setHierCrcNumber(HIER_CRC_NUMBER_EDEFAULT);
			return;
		case 5:
			setProtectedDate(PROTECTED_DATE_EDEFAULT);
			return;
		case 6:
			setCertifiedBy(CERTIFIED_BY_EDEFAULT);
			return;
		case 7:
			setDateOfCertification(DATE_OF_CERTIFICATION_EDEFAULT);
			return;
		case 8:
			setCertificateNumber(CERTIFICATE_NUMBER_EDEFAULT);
			return;
		case 9:
			setCompanyName(COMPANY_NAME_EDEFAULT);
			return;
		case 10:
			setCertifyAuthority(CERTIFY_AUTHORITY_EDEFAULT);
			return;
		case 11:
			setJustification(JUSTIFICATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// An attribute counts as set when it differs from its default. All eleven other defaults
		// are null constants, so the null branch of each comparison is the one that runs.
		// protectionStatus is compared by identity, which works for enum literals: after
		// setProtectionStatus(READ) case 0 returns true, and after eUnset(0) it returns false.
		switch (featureID) {
		case 0:
			return protectionStatus != PROTECTION_STATUS_EDEFAULT;
		case 1:
			return PROTECTED_BY_EDEFAULT == null ? protectedBy != null : !PROTECTED_BY_EDEFAULT.equals(protectedBy);
		case 2:
			return PROTECTED_ON_DATE_EDEFAULT == null ? protectedOnDate != null : !PROTECTED_ON_DATE_EDEFAULT.equals(protectedOnDate);
		case 3:
			return CRC_NUMBER_EDEFAULT == null ? crcNumber != null : !CRC_NUMBER_EDEFAULT.equals(crcNumber);
		case 4:
			return HIER_CRC_NUMBER_EDEFAULT == null ? hierCrcNumber != null : !HIER_CRC_NUMBER_EDEFAULT.equals(hierCrcNumber);
		case 5:
			return PROTECTED_DATE_EDEFAULT == null ? protectedDate != null : !PROTECTED_DATE_EDEFAULT.equals(protectedDate);
		case 6:
			return CERTIFIED_BY_EDEFAULT == null ? certifiedBy != null : !CERTIFIED_BY_EDEFAULT.equals(certifiedBy);
		case 7:
			return DATE_OF_CERTIFICATION_EDEFAULT == null ? dateOfCertification != null : !DATE_OF_CERTIFICATION_EDEFAULT.equals(dateOfCertification);
		case 8:
			return CERTIFICATE_NUMBER_EDEFAULT == null ? certificateNumber != null : !CERTIFICATE_NUMBER_EDEFAULT.equals(certificateNumber);
		case 9:
			return COMPANY_NAME_EDEFAULT == null ? companyName != null : !COMPANY_NAME_EDEFAULT.equals(companyName);
		case 10:
			return CERTIFY_AUTHORITY_EDEFAULT == null ? certifyAuthority != null : !CERTIFY_AUTHORITY_EDEFAULT.equals(certifyAuthority);
		case 11:
			return JUSTIFICATION_EDEFAULT == null ? justification != null : !JUSTIFICATION_EDEFAULT.equals(justification);
		}
		// Unknown IDs are answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy has not loaded its attribute values, so only the base description is
		// printed.
		if (eIsProxy()) {
			return super.toString();
		}
		// Appends every attribute in feature-ID order after the base description. For a fresh
		// instance, every field except protectionStatus prints as null, and Dates print through
		// Date.toString.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (protectionStatus: ");
		result.append(protectionStatus);
		result.append(", protectedBy: ");
		result.append(protectedBy);
		result.append(", protectedOnDate: ");
		result.append(protectedOnDate);
		result.append(", crcNumber: ");
		result.append(crcNumber);
		result.append(", hierCrcNumber: ");
		result.append(hierCrcNumber);
		result.append(", protectedDate: ");
		result.append(protectedDate);
		result.append(", certifiedBy: ");
		result.append(certifiedBy);
		result.append(", dateOfCertification: ");
		result.append(dateOfCertification);
		result.append(", certificateNumber: ");
		result.append(certificateNumber);
		result.append(", companyName: ");
		result.append(companyName);
		result.append(", certifyAuthority: ");
		result.append(certifyAuthority);
		result.append(", justification: ");
		result.append(justification);
		result.append(')');
		return result.toString();
	}
} //POUProtectionPropertyImpl
