package com.dravera.pas.motion.safetycard.common.model.dis3.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;

import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Package;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory
 * @model kind="package"
 * @generated
 */
public class Dis3PackageImpl extends EPackageImpl implements Dis3Package {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dis3SafetyCardEClass = null;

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
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Package#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private Dis3PackageImpl() {
		super(eNS_URI, Dis3Factory.eINSTANCE);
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
	 * <p>This method is used to initialize {@link Dis3Package#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static Dis3Package init() {
		if (isInited) return (Dis3Package)EPackage.Registry.INSTANCE.getEPackage(Dis3Package.eNS_URI);

		// Obtain or create and register package
		Object registeredDis3Package = EPackage.Registry.INSTANCE.get(eNS_URI);
		Dis3PackageImpl theDis3Package = registeredDis3Package instanceof Dis3PackageImpl ? (Dis3PackageImpl)registeredDis3Package : new Dis3PackageImpl();

		isInited = true;

		// Initialize simple dependencies
		DisPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDis3Package.createPackageContents();

		// Initialize created meta-data
		theDis3Package.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDis3Package.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(Dis3Package.eNS_URI, theDis3Package);
		return theDis3Package;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDIS3SafetyCard() {
		return dis3SafetyCardEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Dis3Factory getDis3Factory() {
		return (Dis3Factory)getEFactoryInstance();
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
		dis3SafetyCardEClass = createEClass(DIS3_SAFETY_CARD);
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
		DisPackage theDisPackage = (DisPackage)EPackage.Registry.INSTANCE.getEPackage(DisPackage.eNS_URI);

		// Add supertypes to classes
		dis3SafetyCardEClass.getESuperTypes().add(theDisPackage.getSafetyCard());

		// Initialize classes, features, and operations; add parameters
		initEClass(dis3SafetyCardEClass, DIS3SafetyCard.class, "DIS3SafetyCard", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //Dis3PackageImpl
