package com.dravera.common.engtoolexport.engtoolexport.impl;

import com.dravera.common.engtoolexport.common.CommonPackage;
import com.dravera.common.engtoolexport.engtoolexport.Device;
import com.dravera.common.engtoolexport.engtoolexport.EngToolExport;
import com.dravera.common.engtoolexport.engtoolexport.EngToolProject;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportFactory;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class EngtoolexportPackageImpl extends EPackageImpl implements EngtoolexportPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass engToolExportEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass engToolProjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass deviceEClass = null;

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
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngtoolexportPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private EngtoolexportPackageImpl() {
		super(eNS_URI, EngtoolexportFactory.eINSTANCE);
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
	 * <p>This method is used to initialize {@link EngtoolexportPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static EngtoolexportPackage init() {
		if (isInited) return (EngtoolexportPackage)EPackage.Registry.INSTANCE.getEPackage(EngtoolexportPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredEngtoolexportPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		EngtoolexportPackageImpl theEngtoolexportPackage = registeredEngtoolexportPackage instanceof EngtoolexportPackageImpl ? (EngtoolexportPackageImpl)registeredEngtoolexportPackage : new EngtoolexportPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		CommonPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theEngtoolexportPackage.createPackageContents();

		// Initialize created meta-data
		theEngtoolexportPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEngtoolexportPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(EngtoolexportPackage.eNS_URI, theEngtoolexportPackage);
		return theEngtoolexportPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getEngToolExport() {
		return engToolExportEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEngToolExport_ExportDate() {
		return (EAttribute)engToolExportEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getEngToolExport_FileSource() {
		return (EReference)engToolExportEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getEngToolExport_EngToolProject() {
		return (EReference)engToolExportEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getEngToolProject() {
		return engToolProjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEngToolProject_Name() {
		return (EAttribute)engToolProjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEngToolProject_Comment() {
		return (EAttribute)engToolProjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEngToolProject_ProjectInterfaceCrc() {
		return (EAttribute)engToolProjectEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getEngToolProject_DeviceList() {
		return (EReference)engToolProjectEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDevice() {
		return deviceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDevice_VariableList() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EngtoolexportFactory getEngtoolexportFactory() {
		return (EngtoolexportFactory)getEFactoryInstance();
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
		engToolExportEClass = createEClass(ENG_TOOL_EXPORT);
		createEAttribute(engToolExportEClass, ENG_TOOL_EXPORT__EXPORT_DATE);
		createEReference(engToolExportEClass, ENG_TOOL_EXPORT__FILE_SOURCE);
		createEReference(engToolExportEClass, ENG_TOOL_EXPORT__ENG_TOOL_PROJECT);

		engToolProjectEClass = createEClass(ENG_TOOL_PROJECT);
		createEAttribute(engToolProjectEClass, ENG_TOOL_PROJECT__NAME);
		createEAttribute(engToolProjectEClass, ENG_TOOL_PROJECT__COMMENT);
		createEAttribute(engToolProjectEClass, ENG_TOOL_PROJECT__PROJECT_INTERFACE_CRC);
		createEReference(engToolProjectEClass, ENG_TOOL_PROJECT__DEVICE_LIST);

		deviceEClass = createEClass(DEVICE);
		createEReference(deviceEClass, DEVICE__VARIABLE_LIST);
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
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

		// Add supertypes to classes
		deviceEClass.getESuperTypes().add(theCommonPackage.getBaseDevice());

		// Initialize classes, features, and operations; add parameters
		initEClass(engToolExportEClass, EngToolExport.class, "EngToolExport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEngToolExport_ExportDate(), ecorePackage.getEString(), "exportDate", null, 0, 1, EngToolExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEngToolExport_FileSource(), theCommonPackage.getFileSource(), null, "fileSource", null, 0, 1, EngToolExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEngToolExport_EngToolProject(), this.getEngToolProject(), null, "engToolProject", null, 0, 1, EngToolExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(engToolProjectEClass, EngToolProject.class, "EngToolProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEngToolProject_Name(), ecorePackage.getEString(), "name", null, 0, 1, EngToolProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEngToolProject_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, EngToolProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEngToolProject_ProjectInterfaceCrc(), ecorePackage.getEString(), "projectInterfaceCrc", null, 0, 1, EngToolProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEngToolProject_DeviceList(), this.getDevice(), null, "deviceList", null, 0, -1, EngToolProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDevice_VariableList(), theCommonPackage.getVariable(), null, "variableList", null, 0, -1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //EngtoolexportPackageImpl
