package com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl;

import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PASunitTransferLoggerPackageImpl extends EPackageImpl implements PASunitTransferLoggerPackage {
	/**
	 * @generated
	 */
	private EClass transactionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private PASunitTransferLoggerPackageImpl() {
		super(eNS_URI, PASunitTransferLoggerFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link PASunitTransferLoggerPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static PASunitTransferLoggerPackage init() {
		if (isInited) return (PASunitTransferLoggerPackage)EPackage.Registry.INSTANCE.getEPackage(PASunitTransferLoggerPackage.eNS_URI);

		// Obtain or create and register package
		PASunitTransferLoggerPackageImpl thePASunitTransferLoggerPackage = (PASunitTransferLoggerPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PASunitTransferLoggerPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PASunitTransferLoggerPackageImpl());

		isInited = true;

		// Make sure the cost package is initialized
		CostPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePASunitTransferLoggerPackage.createPackageContents();

		// Initialize created meta-data
		thePASunitTransferLoggerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePASunitTransferLoggerPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PASunitTransferLoggerPackage.eNS_URI, thePASunitTransferLoggerPackage);
		return thePASunitTransferLoggerPackage;
	}


	/**
	 * @generated
	 */
	public EClass getTransaction() {
		return transactionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getTransaction_LicenseId() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getTransaction_Amount() {
		return (EReference)transactionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getTransaction_Date() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getTransaction_WindowLoginID() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getTransaction_PasUserID() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getTransaction_Destination() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getTransaction_Source() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public PASunitTransferLoggerFactory getPASunitTransferLoggerFactory() {
		return (PASunitTransferLoggerFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		transactionEClass = createEClass(TRANSACTION);
		createEAttribute(transactionEClass, TRANSACTION__LICENSE_ID);
		createEReference(transactionEClass, TRANSACTION__AMOUNT);
		createEAttribute(transactionEClass, TRANSACTION__DATE);
		createEAttribute(transactionEClass, TRANSACTION__WINDOW_LOGIN_ID);
		createEAttribute(transactionEClass, TRANSACTION__PAS_USER_ID);
		createEAttribute(transactionEClass, TRANSACTION__DESTINATION);
		createEAttribute(transactionEClass, TRANSACTION__SOURCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		CostPackage theCostPackage = (CostPackage)EPackage.Registry.INSTANCE.getEPackage("http://com/dravera/pas/platform/cost/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Initialize classes, features, and operations; add parameters
		initEClass(transactionEClass, Transaction.class, "Transaction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransaction_LicenseId(), ecorePackage.getEString(), "licenseId", null, 1, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransaction_Amount(), theCostPackage.getPASunit(), null, "amount", null, 1, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_Date(), ecorePackage.getEDate(), "date", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_WindowLoginID(), theEcorePackage.getEString(), "windowLoginID", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_PasUserID(), theEcorePackage.getEString(), "pasUserID", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_Destination(), theEcorePackage.getEString(), "destination", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_Source(), theEcorePackage.getEString(), "source", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //PASunitTransferLoggerPackageImpl
