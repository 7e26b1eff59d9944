package com.dravera.pas.platform.control.model.impl;

import com.dravera.pas.platform.control.model.ControlAspect;
import com.dravera.pas.platform.control.model.ControlFactory;
import com.dravera.pas.platform.control.model.ControlPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ControlPackageImpl extends EPackageImpl implements ControlPackage {
	private EClass controlAspectEClass = null;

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
     * @see com.dravera.pas.platform.control.model.ControlPackage#eNS_URI
     * @see #init()
     * @generated
     */
	private ControlPackageImpl() {
		super(eNS_URI, ControlFactory.eINSTANCE);
	}

	/**
     * <!-- begin-user-doc -->
     * Flag indicates if the basic package creation/initialization methods have run. 
     * <!-- end-user-doc -->
     * @generated
     */
	private static boolean isInited = false;

	/**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
     * dependencies are satisfied by calling this method on all dependent packages before doing anything else.  This method drives
     * initialization for interdependent packages directly, in parallel with this package, itself.
     * <p>Of this package and its interdependencies, all packages that have not yet been registered by their URI values are first created
     * and registered.  The packages are then initialized in two steps: meta-model objects for all of the packages are created before any
     * are initialized, since one package's meta-model objects may refer to those of another.
     * <p>Invocation of this method will not affect any packages that have already been initialized.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
	public static ControlPackage init() {
		if (ControlPackageImpl.isInited) return (ControlPackage)EPackage.Registry.INSTANCE.getEPackage(ControlPackage.eNS_URI);

		// Obtain or create and register package
		ControlPackageImpl theControlPackage = (ControlPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ControlPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ControlPackageImpl());

		ControlPackageImpl.isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theControlPackage.createPackageContents();

		// Initialize created meta-data
		theControlPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theControlPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ControlPackage.eNS_URI, theControlPackage);
		return theControlPackage;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public EClass getControlAspect() {
		return controlAspectEClass;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public ControlFactory getControlFactory() {
		return (ControlFactory)getEFactoryInstance();
	}

	/**
     * <!-- begin-user-doc -->
     * Flag indicates if the package contents have already been created.
     * <!-- end-user-doc -->
     * @generated
     */
	private boolean isCreated = false;

	/**
     * <!-- begin-user-doc -->
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- end-user-doc -->
     * @generated
     */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		controlAspectEClass = createEClass(CONTROL_ASPECT);
	}

	/**
     * <!-- begin-user-doc -->
     * Flag indicates if the package contents have already been initialized.
     * <!-- end-user-doc -->
     * @generated
     */
	private boolean isInitialized = false;

	/**
     * <!-- begin-user-doc -->
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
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
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Add supertypes to classes
		controlAspectEClass.getESuperTypes().add(theFrameworkPackage.getAspect());

		// Initialize classes, features, and operations; add parameters
		initEClass(controlAspectEClass, ControlAspect.class, "ControlAspect", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //ControlPackageImpl
