package com.dravera.pas.platform.license.pasUnitTransferLogger.model;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.PASunitTransferLoggerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory
 * @model kind="package"
 * @generated
 */
public interface PASunitTransferLoggerPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://com/dravera/pas/platform/license/transferLogger/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.license.model.transferLogger";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PASunitTransferLoggerPackage eINSTANCE = PASunitTransferLoggerPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl <em>Transaction</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.PASunitTransferLoggerPackageImpl#getTransaction()
	 * @generated
	 */
	int TRANSACTION = 0;

	/**
	 * The feature id for the '<em><b>License Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__LICENSE_ID = 0;

	/**
	 * The feature id for the '<em><b>Amount</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__AMOUNT = 1;

	/**
	 * The feature id for the '<em><b>Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__DATE = 2;

	/**
	 * The feature id for the '<em><b>Window Login ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__WINDOW_LOGIN_ID = 3;

	/**
	 * The feature id for the '<em><b>Pas User ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__PAS_USER_ID = 4;

	/**
	 * The feature id for the '<em><b>Destination</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__DESTINATION = 5;

	/**
	 * The feature id for the '<em><b>Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION__SOURCE = 6;

	/**
	 * The number of structural features of the '<em>Transaction</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TRANSACTION_FEATURE_COUNT = 7;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction <em>Transaction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Transaction</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction
	 * @generated
	 */
	EClass getTransaction();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getLicenseId <em>License Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>License Id</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getLicenseId()
	 * @see #getTransaction()
	 * @generated
	 */
	EAttribute getTransaction_LicenseId();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getAmount <em>Amount</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Amount</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getAmount()
	 * @see #getTransaction()
	 * @generated
	 */
	EReference getTransaction_Amount();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDate <em>Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Date</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDate()
	 * @see #getTransaction()
	 * @generated
	 */
	EAttribute getTransaction_Date();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getWindowLoginID <em>Window Login ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Window Login ID</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getWindowLoginID()
	 * @see #getTransaction()
	 * @generated
	 */
	EAttribute getTransaction_WindowLoginID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getPasUserID <em>Pas User ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pas User ID</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getPasUserID()
	 * @see #getTransaction()
	 * @generated
	 */
	EAttribute getTransaction_PasUserID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDestination <em>Destination</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Destination</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getDestination()
	 * @see #getTransaction()
	 * @generated
	 */
	EAttribute getTransaction_Destination();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getSource <em>Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Source</em>'.
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction#getSource()
	 * @see #getTransaction()
	 * @generated
	 */
	EAttribute getTransaction_Source();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PASunitTransferLoggerFactory getPASunitTransferLoggerFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl <em>Transaction</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.TransactionImpl
		 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.PASunitTransferLoggerPackageImpl#getTransaction()
		 * @generated
		 */
		EClass TRANSACTION = eINSTANCE.getTransaction();

		/**
		 * The meta object literal for the '<em><b>License Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TRANSACTION__LICENSE_ID = eINSTANCE.getTransaction_LicenseId();

		/**
		 * The meta object literal for the '<em><b>Amount</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TRANSACTION__AMOUNT = eINSTANCE.getTransaction_Amount();

		/**
		 * The meta object literal for the '<em><b>Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TRANSACTION__DATE = eINSTANCE.getTransaction_Date();

		/**
		 * The meta object literal for the '<em><b>Window Login ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TRANSACTION__WINDOW_LOGIN_ID = eINSTANCE.getTransaction_WindowLoginID();

		/**
		 * The meta object literal for the '<em><b>Pas User ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TRANSACTION__PAS_USER_ID = eINSTANCE.getTransaction_PasUserID();

		/**
		 * The meta object literal for the '<em><b>Destination</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TRANSACTION__DESTINATION = eINSTANCE.getTransaction_Destination();

		/**
		 * The meta object literal for the '<em><b>Source</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TRANSACTION__SOURCE = eINSTANCE.getTransaction_Source();

	}

} //PASunitTransferLoggerPackage
