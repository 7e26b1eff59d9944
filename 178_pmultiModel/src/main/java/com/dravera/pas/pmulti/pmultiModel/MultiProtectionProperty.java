/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Multi Protection Property</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectionStatus <em>Protection Status</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedBy <em>Protected By</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedOnDate <em>Protected On Date</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getMultiProtectionProperty()
 * @model
 * @generated
 */
public interface MultiProtectionProperty extends EObject {
	/**
	 * Returns the value of the '<em><b>Protection Status</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.pmulti.pmultiModel.ProtectionStatus}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Protection Status</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.ProtectionStatus
	 * @see #setProtectionStatus(ProtectionStatus)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getMultiProtectionProperty_ProtectionStatus()
	 * @model
	 * @generated
	 */
	ProtectionStatus getProtectionStatus();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectionStatus <em>Protection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Protection Status</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.ProtectionStatus
	 * @see #getProtectionStatus()
	 * @generated
	 */
	void setProtectionStatus(ProtectionStatus value);

	/**
	 * Returns the value of the '<em><b>Protected By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Protected By</em>' attribute.
	 * @see #setProtectedBy(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getMultiProtectionProperty_ProtectedBy()
	 * @model
	 * @generated
	 */
	String getProtectedBy();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedBy <em>Protected By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Protected By</em>' attribute.
	 * @see #getProtectedBy()
	 * @generated
	 */
	void setProtectedBy(String value);

	/**
	 * Returns the value of the '<em><b>Protected On Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Protected On Date</em>' attribute.
	 * @see #setProtectedOnDate(Date)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getMultiProtectionProperty_ProtectedOnDate()
	 * @model
	 * @generated
	 */
	Date getProtectedOnDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty#getProtectedOnDate <em>Protected On Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Protected On Date</em>' attribute.
	 * @see #getProtectedOnDate()
	 * @generated
	 */
	void setProtectedOnDate(Date value);

} // MultiProtectionProperty
