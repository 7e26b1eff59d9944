package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>POUProtectionProperty</b></em>'.
 */
public interface POUProtectionProperty extends EObject {
	/**
	 * Returns the value of the '<em><b>protectionStatus</b></em>' attribute.
	 */
	ProtectionStatus getProtectionStatus();

	/**
	 * Sets the value of the '<em><b>protectionStatus</b></em>' attribute.
	 */
	void setProtectionStatus(ProtectionStatus value);

	/**
	 * Returns the value of the '<em><b>protectedBy</b></em>' attribute.
	 */
	String getProtectedBy();

	/**
	 * Sets the value of the '<em><b>protectedBy</b></em>' attribute.
	 */
	void setProtectedBy(String value);

	/**
	 * Returns the value of the '<em><b>protectedOnDate</b></em>' attribute.
	 */
	java.util.Date getProtectedOnDate();

	/**
	 * Sets the value of the '<em><b>protectedOnDate</b></em>' attribute.
	 */
	void setProtectedOnDate(java.util.Date value);

	/**
	 * Returns the value of the '<em><b>crcNumber</b></em>' attribute.
	 */
	String getCrcNumber();

	/**
	 * Sets the value of the '<em><b>crcNumber</b></em>' attribute.
	 */
	void setCrcNumber(String value);

	/**
	 * Returns the value of the '<em><b>hierCrcNumber</b></em>' attribute.
	 */
	String getHierCrcNumber();

	/**
	 * Sets the value of the '<em><b>hierCrcNumber</b></em>' attribute.
	 */
	void setHierCrcNumber(String value);

	/**
	 * Returns the value of the '<em><b>protectedDate</b></em>' attribute.
	 */
	String getProtectedDate();

	/**
	 * Sets the value of the '<em><b>protectedDate</b></em>' attribute.
	 */
	void setProtectedDate(String value);

	/**
	 * Returns the value of the '<em><b>certifiedBy</b></em>' attribute.
	 */
	String getCertifiedBy();

	/**
	 * Sets the value of the '<em><b>certifiedBy</b></em>' attribute.
	 */
	void setCertifiedBy(String value);

	/**
	 * Returns the value of the '<em><b>dateOfCertification</b></em>' attribute.
	 */
	java.util.Date getDateOfCertification();

	/**
	 * Sets the value of the '<em><b>dateOfCertification</b></em>' attribute.
	 */
	void setDateOfCertification(java.util.Date value);

	/**
	 * Returns the value of the '<em><b>certificateNumber</b></em>' attribute.
	 */
	String getCertificateNumber();

	/**
	 * Sets the value of the '<em><b>certificateNumber</b></em>' attribute.
	 */
	void setCertificateNumber(String value);

	/**
	 * Returns the value of the '<em><b>companyName</b></em>' attribute.
	 */
	String getCompanyName();

	/**
	 * Sets the value of the '<em><b>companyName</b></em>' attribute.
	 */
	void setCompanyName(String value);

	/**
	 * Returns the value of the '<em><b>certifyAuthority</b></em>' attribute.
	 */
	String getCertifyAuthority();

	/**
	 * Sets the value of the '<em><b>certifyAuthority</b></em>' attribute.
	 */
	void setCertifyAuthority(String value);

	/**
	 * Returns the value of the '<em><b>justification</b></em>' attribute.
	 */
	String getJustification();

	/**
	 * Sets the value of the '<em><b>justification</b></em>' attribute.
	 */
	void setJustification(String value);
} // POUProtectionProperty
