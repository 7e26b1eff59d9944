package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.diag.did.model.ModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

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
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass diagnosticIDInfoEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private EClass diagnosticIDEClass = null;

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
     * @see com.dravera.pas.diag.did.model.ModelPackage#eNS_URI
     * @see #init()
     * @generated
     */
    private ModelPackageImpl() {
        super("http://www.dravera.com/pas/diag/did/model/1.0.0",
                ModelFactory.eINSTANCE);
    }


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * 
     * <p>This method is used to initialize {@link ModelPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static ModelPackage init() {
        if (isInited) {
            return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
        }

        // Obtain or create and register package
        ModelPackageImpl theModelPackage = 
            (ModelPackageImpl)(EPackage.Registry.INSTANCE
                .get(eNS_URI) instanceof 
                    ModelPackageImpl ? EPackage.Registry.INSTANCE
                .get(eNS_URI) : new ModelPackageImpl());

        isInited = true;

        // Obtain or create and register interdependencies
        FrameworkPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theModelPackage.createPackageContents();

        // Initialize created meta-data
        theModelPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theModelPackage.freeze();

    
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
        return theModelPackage;
    }


    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getDiagnosticIDInfo() {
        return diagnosticIDInfoEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getDiagnosticIDInfo_UsedDIDInProjectList() {
        return (EReference)diagnosticIDInfoEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getDiagnosticIDInfo_UsedDIDInLastBuildList() {
        return (EReference)diagnosticIDInfoEClass.getEStructuralFeatures().get(1);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getDiagnosticID() {
        return diagnosticIDEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getDiagnosticID_KindPart() {
        return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getDiagnosticID_ClassPart() {
        return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(1);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getDiagnosticID_NumberPart() {
        return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(2);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ModelFactory getModelFactory() {
        return (ModelFactory)getEFactoryInstance();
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
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features
        diagnosticIDInfoEClass = createEClass(DIAGNOSTIC_ID_INFO);
        createEReference(diagnosticIDInfoEClass, DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST);
        createEReference(diagnosticIDInfoEClass, DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST);

        diagnosticIDEClass = createEClass(DIAGNOSTIC_ID);
        createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__KIND_PART);
        createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__CLASS_PART);
        createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__NUMBER_PART);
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
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        FrameworkPackage theFrameworkPackage = 
            (FrameworkPackage)EPackage.Registry.INSTANCE
                .getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
        EcorePackage theEcorePackage = 
            (EcorePackage)EPackage.Registry.INSTANCE
                .getEPackage(EcorePackage.eNS_URI);

        // Add supertypes to classes
       diagnosticIDInfoEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

        // Initialize classes, features, and operations; add parameters
        initEClass(
            diagnosticIDInfoEClass, 
            DiagnosticIDInfo.class, 
            "DiagnosticIDInfo", 
            !IS_ABSTRACT, 
            !IS_INTERFACE, 
            IS_GENERATED_INSTANCE_CLASS);
        initEReference(
            getDiagnosticIDInfo_UsedDIDInProjectList(), 
            this.getDiagnosticID(), 
            null, 
            "usedDIDInProjectList", 
            null, 
            0, 
            -1, 
            DiagnosticIDInfo.class, 
            !IS_TRANSIENT, 
            !IS_VOLATILE, 
            IS_CHANGEABLE, 
            IS_COMPOSITE, 
            !IS_RESOLVE_PROXIES, 
            !IS_UNSETTABLE, 
            IS_UNIQUE, 
            !IS_DERIVED, 
            IS_ORDERED);
        initEReference(
            getDiagnosticIDInfo_UsedDIDInLastBuildList(), 
            this.getDiagnosticID(), 
            null, 
            "usedDIDInLastBuildList", 
            null, 
            0, 
            -1, 
            DiagnosticIDInfo.class, 
            !IS_TRANSIENT, 
            !IS_VOLATILE, 
            IS_CHANGEABLE, 
            IS_COMPOSITE, 
            !IS_RESOLVE_PROXIES, 
            !IS_UNSETTABLE, 
            IS_UNIQUE, 
            !IS_DERIVED, 
            IS_ORDERED);

        initEClass(
            diagnosticIDEClass, 
            DiagnosticID.class, 
            "DiagnosticID", 
            !IS_ABSTRACT, 
            !IS_INTERFACE, 
            IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(
            getDiagnosticID_KindPart(), 
            theEcorePackage.getEChar(), 
            "kindPart", 
            "'C'", 
            0, 
            1, 
            DiagnosticID.class, 
            !IS_TRANSIENT, 
            !IS_VOLATILE, 
            IS_CHANGEABLE, 
            !IS_UNSETTABLE, 
            !IS_ID, 
            IS_UNIQUE, 
            !IS_DERIVED, 
            IS_ORDERED);
        initEAttribute(
            getDiagnosticID_ClassPart(), 
            theEcorePackage.getEString(), 
            "classPart", 
            null, 
            0, 
            1, 
            DiagnosticID.class, 
            !IS_TRANSIENT, 
            !IS_VOLATILE, 
            IS_CHANGEABLE, 
            !IS_UNSETTABLE, 
            !IS_ID, 
            IS_UNIQUE, 
            !IS_DERIVED, 
            IS_ORDERED);
        initEAttribute(
            getDiagnosticID_NumberPart(), 
            theEcorePackage.getEString(), 
            "numberPart", 
            null, 
            0, 
            1, 
            DiagnosticID.class, 
            !IS_TRANSIENT, 
            !IS_VOLATILE, 
            IS_CHANGEABLE, 
            !IS_UNSETTABLE, 
            !IS_ID, 
            IS_UNIQUE, 
            !IS_DERIVED, 
            IS_ORDERED);

        // Create resource
        createResource(eNS_URI);
    }

} //ModelPackageImpl
