package com.dravera.pas.platform.license.pasUnitTransferLogger.model;

import com.dravera.pas.platform.cost.model.PASunit;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Transaction</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getLicenseId <em>License Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getAmount <em>Amount</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDate <em>Date</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getWindowLoginID <em>Window Login ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getPasUserID <em>Pas User ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDestination <em>Destination</em>}</li>
 *   <li>{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getSource <em>Source</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction()
 * @model
 * @generated
 */
public interface Transaction extends EObject {
	/**
	 * Returns the value of the '<em><b>License Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>License Id</em>' attribute.
	 * @see #setLicenseId(String)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_LicenseId()
	 * @model required="true"
	 * @generated
	 */
	String getLicenseId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getLicenseId <em>License Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>License Id</em>' attribute.
	 * @see #getLicenseId()
	 * @generated
	 */
	void setLicenseId(String value);

	/**
	 * Returns the value of the '<em><b>Amount</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Amount</em>' containment reference.
	 * @see #setAmount(PASunit)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_Amount()
	 * @model containment="true" required="true"
	 * @generated
	 */
	PASunit getAmount();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getAmount <em>Amount</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Amount</em>' containment reference.
	 * @see #getAmount()
	 * @generated
	 */
	void setAmount(PASunit value);

	/**
	 * Returns the value of the '<em><b>Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Date</em>' attribute.
	 * @see #setDate(Date)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_Date()
	 * @model
	 * @generated
	 */
	Date getDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDate <em>Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Date</em>' attribute.
	 * @see #getDate()
	 * @generated
	 */
	void setDate(Date value);

	/**
	 * Returns the value of the '<em><b>Window Login ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Window Login ID</em>' attribute.
	 * @see #setWindowLoginID(String)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_WindowLoginID()
	 * @model
	 * @generated
	 */
	String getWindowLoginID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getWindowLoginID <em>Window Login ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Window Login ID</em>' attribute.
	 * @see #getWindowLoginID()
	 * @generated
	 */
	void setWindowLoginID(String value);

	/**
	 * Returns the value of the '<em><b>Pas User ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pas User ID</em>' attribute.
	 * @see #setPasUserID(String)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_PasUserID()
	 * @model
	 * @generated
	 */
	String getPasUserID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getPasUserID <em>Pas User ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pas User ID</em>' attribute.
	 * @see #getPasUserID()
	 * @generated
	 */
	void setPasUserID(String value);

	/**
	 * Returns the value of the '<em><b>Destination</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Destination</em>' attribute.
	 * @see #setDestination(String)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_Destination()
	 * @model
	 * @generated
	 */
	String getDestination();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDestination <em>Destination</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Destination</em>' attribute.
	 * @see #getDestination()
	 * @generated
	 */
	void setDestination(String value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source</em>' attribute.
	 * @see #setSource(String)
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#getTransaction_Source()
	 * @model
	 * @generated
	 */
	String getSource();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getSource <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source</em>' attribute.
	 * @see #getSource()
	 * @generated
	 */
	void setSource(String value);

} // Transaction
