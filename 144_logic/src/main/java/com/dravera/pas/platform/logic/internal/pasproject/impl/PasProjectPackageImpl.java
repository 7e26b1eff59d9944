package com.dravera.pas.platform.logic.internal.pasproject.impl;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PasProjectPackageImpl extends EPackageImpl implements PasProjectPackage {
	/**
	 * @generated
	 */
	private EClass projectPropertiesEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * @see #init()
	 * @generated
	 */
	private PasProjectPackageImpl() {
		super(eNS_URI, PasProjectFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @generated
	 */
	public static PasProjectPackage init() {
		if (isInited) return (PasProjectPackage)EPackage.Registry.INSTANCE.getEPackage(PasProjectPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredPasProjectPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		PasProjectPackageImpl thePasProjectPackage = registeredPasProjectPackage instanceof PasProjectPackageImpl ? (PasProjectPackageImpl)registeredPasProjectPackage : new PasProjectPackageImpl();

		isInited = true;

		// Create package meta-data objects
		thePasProjectPackage.createPackageContents();

		// Initialize created meta-data
		thePasProjectPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePasProjectPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PasProjectPackage.eNS_URI, thePasProjectPackage);
		return thePasProjectPackage;
	}

	/**
	 * @generated
	 */
	public EClass getProjectProperties() {
		return projectPropertiesEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_Name() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_Comment() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_Active() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_ObjectType() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_Author() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_ProjectDirectory() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_BuildCRC() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_LockedByUserName() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_Version() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_ApprovedBy() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_CreationDate() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_LastDownloadDate() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_FsProjectChecksum() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_FsProjectChecksumParametersOnly() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_FsProjectChecksumExcludingParameterValues() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_LastModifiedDate() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_VersionBuiltWith() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_DiagnosticLanguage() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_DisableOnlineChange() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_PasConnectSubProject() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_PasConnectExchangeFolder() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_PasConnectVersion() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_ApplyDownloadSource() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_DownloadSourceDevice() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_DownloadSourcePassword() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * @generated
	 */
	public EAttribute getProjectProperties_BuildTime() {
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * @generated
	 */
	public PasProjectFactory getPasProjectFactory() {
		return (PasProjectFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		projectPropertiesEClass = createEClass(PROJECT_PROPERTIES);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__NAME);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__COMMENT);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__ACTIVE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__OBJECT_TYPE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__AUTHOR);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__PROJECT_DIRECTORY);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__BUILD_CRC);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__LOCKED_BY_USER_NAME);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__VERSION);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__APPROVED_BY);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__CREATION_DATE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__LAST_MODIFIED_DATE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__VERSION_BUILT_WITH);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__PAS_CONNECT_VERSION);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD);
		createEAttribute(projectPropertiesEClass, PROJECT_PROPERTIES__BUILD_TIME);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(projectPropertiesEClass, ProjectProperties.class, "ProjectProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProjectProperties_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_ObjectType(), ecorePackage.getEString(), "objectType", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_Author(), ecorePackage.getEString(), "author", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_ProjectDirectory(), ecorePackage.getEString(), "projectDirectory", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_BuildCRC(), ecorePackage.getEString(), "buildCRC", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_LockedByUserName(), ecorePackage.getEString(), "lockedByUserName", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_Version(), ecorePackage.getEString(), "version", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_ApprovedBy(), ecorePackage.getEString(), "approvedBy", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_CreationDate(), ecorePackage.getEString(), "creationDate", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_LastDownloadDate(), ecorePackage.getEString(), "lastDownloadDate", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_FsProjectChecksum(), ecorePackage.getEString(), "fsProjectChecksum", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_FsProjectChecksumParametersOnly(), ecorePackage.getEString(), "fsProjectChecksumParametersOnly", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_FsProjectChecksumExcludingParameterValues(), ecorePackage.getEString(), "fsProjectChecksumExcludingParameterValues", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_LastModifiedDate(), ecorePackage.getEString(), "lastModifiedDate", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_VersionBuiltWith(), ecorePackage.getEString(), "versionBuiltWith", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_DiagnosticLanguage(), ecorePackage.getEString(), "diagnosticLanguage", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_DisableOnlineChange(), ecorePackage.getEString(), "disableOnlineChange", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_PasConnectSubProject(), ecorePackage.getEString(), "pasConnectSubProject", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_PasConnectExchangeFolder(), ecorePackage.getEString(), "pasConnectExchangeFolder", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_PasConnectVersion(), ecorePackage.getEString(), "pasConnectVersion", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_ApplyDownloadSource(), ecorePackage.getEString(), "applyDownloadSource", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_DownloadSourceDevice(), ecorePackage.getEString(), "downloadSourceDevice", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_DownloadSourcePassword(), ecorePackage.getEString(), "downloadSourcePassword", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectProperties_BuildTime(), ecorePackage.getEString(), "buildTime", null, 0, 1, ProjectProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //PasProjectPackageImpl
