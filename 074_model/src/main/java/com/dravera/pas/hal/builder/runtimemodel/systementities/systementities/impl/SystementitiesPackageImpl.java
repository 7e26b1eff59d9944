/*
 * Builds and registers the EMF metadata for the systementities package: the HalPouSource and
 * POUProtectionProperty classes, their attributes and one containment reference, and the
 * POULanguage and ProtectionStatus enums. init runs once, in a fixed order. It obtains the package
 * object, makes sure FrameworkPackage is loaded, calls createPackageContents to make empty
 * metadata objects, and calls initializePackageContents to fill in names, types and bounds. It
 * then freezes the package and puts it in the global registry. The typed getters read features by
 * position, so they depend on the order in which createPackageContents adds the features.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SystementitiesPackageImpl extends EPackageImpl implements SystementitiesPackage {
	/**
	 * These four fields stay null until createPackageContents runs. Before then, the class and
	 * enum getters return null and the feature getters throw NullPointerException.
	 */
	private EClass halPouSourceEClass = null;

	private EClass pOUProtectionPropertyEClass = null;

	private EEnum pOULanguageEEnum = null;

	private EEnum protectionStatusEEnum = null;

	/**
	 * Private, so init is the only way to obtain an instance.
	 */
	private SystementitiesPackageImpl() {
		super(eNS_URI, SystementitiesFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards the whole class. Once it is true, every later init call only looks the
	 * package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating, initializing and registering it on the first call.
	 */
	public static SystementitiesPackage init() {
		if (isInited) {
			return (SystementitiesPackage) EPackage.Registry.INSTANCE.getEPackage(SystementitiesPackage.eNS_URI);
		}
		// An instance already registered under the namespace URI is reused only if it is this
		// implementation. Otherwise a new instance is built, and it replaces the registry entry at
		// the end.
		SystementitiesPackageImpl theSystementitiesPackage = (SystementitiesPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SystementitiesPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SystementitiesPackageImpl());
		// Set before the contents are built, so that a nested init call made during building
		// returns early instead of building a second package.
		isInited = true;
		// Touching FrameworkPackage forces it to initialize. initializePackageContents later
		// fetches it from the registry to use its PObject class as the supertype of HalPouSource.
		FrameworkPackage.eINSTANCE.eClass();
		// Creation must come before initialization, because initialization reaches the features
		// through the positional getters, which need the feature lists built here.
		theSystementitiesPackage.createPackageContents();
		theSystementitiesPackage.initializePackageContents();
		// Freezing marks the metadata as complete once both build steps have run.
		theSystementitiesPackage.freeze();
		// Registering the finished instance under the namespace URI lets later init calls, and the
		// factory's registry lookup, find it.
		EPackage.Registry.INSTANCE.put(SystementitiesPackage.eNS_URI, theSystementitiesPackage);
		return theSystementitiesPackage;
	}

	@Override
	public EClass getHalPouSource() {
		return halPouSourceEClass;
	}

	@Override
	public EAttribute getHalPouSource_Language() {
		// Index 0 is the first feature added to halPouSourceEClass in createPackageContents. The
		// four HalPouSource getters use indices 0 to 3 in that order.
		return (EAttribute) halPouSourceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHalPouSource_SourceFileLocation() {
		return (EAttribute) halPouSourceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHalPouSource_VarFileLocation() {
		return (EAttribute) halPouSourceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getHalPouSource_PouProtectionProperty() {
		return (EReference) halPouSourceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPOUProtectionProperty() {
		return pOUProtectionPropertyEClass;
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectionStatus() {
		// Indices 0 to 11 follow the createEAttribute order below and match the feature IDs
		// hard-coded in POUProtectionPropertyImpl. Reordering either side breaks the mapping
		// between them.
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectedBy() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectedOnDate() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPOUProtectionProperty_CrcNumber() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPOUProtectionProperty_HierCrcNumber() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPOUProtectionProperty_ProtectedDate() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getPOUProtectionProperty_CertifiedBy() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getPOUProtectionProperty_DateOfCertification() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getPOUProtectionProperty_CertificateNumber() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getPOUProtectionProperty_CompanyName() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getPOUProtectionProperty_CertifyAuthority() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getPOUProtectionProperty_Justification() {
		return (EAttribute) pOUProtectionPropertyEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EEnum getPOULanguage() {
		return pOULanguageEEnum;
	}

	@Override
	public EEnum getProtectionStatus() {
		return protectionStatusEEnum;
	}

	@Override
	public SystementitiesFactory getSystementitiesFactory() {
		return (SystementitiesFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package; only the first call has an effect.
	 */
	public void createPackageContents() {
		// Guarded by an instance flag, so a second call leaves the existing metadata objects as
		// they are.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Each create call appends a feature to the class just created, so the four HalPouSource
		// features take positions 0 to 3 in this order.
		halPouSourceEClass = createEClass(SystementitiesPackage.HAL_POU_SOURCE);
		createEAttribute(halPouSourceEClass, SystementitiesPackage.HAL_POU_SOURCE__LANGUAGE);
		createEAttribute(halPouSourceEClass, SystementitiesPackage.HAL_POU_SOURCE__SOURCE_FILE_LOCATION);
		createEAttribute(halPouSourceEClass, SystementitiesPackage.HAL_POU_SOURCE__VAR_FILE_LOCATION);
		createEReference(halPouSourceEClass, SystementitiesPackage.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY);

		// The twelve attributes take positions 0 to 11 in exactly this order; for example,
		// crcNumber is 3 and justification is 11.
		pOUProtectionPropertyEClass = createEClass(SystementitiesPackage.POU_PROTECTION_PROPERTY);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__PROTECTION_STATUS);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__PROTECTED_BY);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__PROTECTED_ON_DATE);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__CRC_NUMBER);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__HIER_CRC_NUMBER);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__PROTECTED_DATE);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__CERTIFIED_BY);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__DATE_OF_CERTIFICATION);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__CERTIFICATE_NUMBER);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__COMPANY_NAME);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__CERTIFY_AUTHORITY);
		createEAttribute(pOUProtectionPropertyEClass, SystementitiesPackage.POU_PROTECTION_PROPERTY__JUSTIFICATION);

		// The enums are created empty here; their literals are added during initialization.
		pOULanguageEEnum = createEEnum(SystementitiesPackage.POU_LANGUAGE);
		protectionStatusEEnum = createEEnum(SystementitiesPackage.PROTECTION_STATUS);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model; only the first call has an
	 * effect.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents because it fills in the objects that method made.
		// The flag stops a second call from adding supertypes, literals or a resource again.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName("systementities");
		setNsPrefix("systementities");
		setNsURI(eNS_URI);

		// Relies on FrameworkPackage already being registered, which init ensures by touching
		// FrameworkPackage.eINSTANCE first.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);

		// Makes HalPouSource a subtype of the framework's PObject class.
		halPouSourceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// HalPouSource is declared abstract and an interface, so the factory has no create case
		// for it. POUProtectionProperty, below, is the instantiable class.
		initEClass(halPouSourceEClass, HalPouSource.class, "HalPouSource", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make each attribute optional and single-valued. No attribute is
		// unsettable, so eIsSet in the implementation decides "set" only by comparing the value
		// with its default.
		initEAttribute(getHalPouSource_Language(), this.getPOULanguage(), "language", null, 0, 1, HalPouSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHalPouSource_SourceFileLocation(), ecorePackage.getEString(), "sourceFileLocation", null, 0, 1, HalPouSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHalPouSource_VarFileLocation(), ecorePackage.getEString(), "varFileLocation", null, 0, 1, HalPouSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The reference to POUProtectionProperty is composite, holds at most one object and does
		// not resolve proxies, so the property object is contained by its HalPouSource.
		initEReference(getHalPouSource_PouProtectionProperty(), this.getPOUProtectionProperty(), null, "pouProtectionProperty", null, 0, 1, HalPouSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pOUProtectionPropertyEClass, POUProtectionProperty.class, "POUProtectionProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// No default literal is given for protectionStatus. POUProtectionPropertyImpl uses NONE,
		// which is the first literal added to ProtectionStatus below.
		initEAttribute(getPOUProtectionProperty_ProtectionStatus(), this.getProtectionStatus(), "protectionStatus", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_ProtectedBy(), ecorePackage.getEString(), "protectedBy", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// protectedOnDate and dateOfCertification are typed EDate, while protectedDate is typed
		// EString.
		initEAttribute(getPOUProtectionProperty_ProtectedOnDate(), ecorePackage.getEDate(), "protectedOnDate", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_CrcNumber(), ecorePackage.getEString(), "crcNumber", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_HierCrcNumber(), ecorePackage.getEString(), "hierCrcNumber", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_ProtectedDate(), ecorePackage.getEString(), "protectedDate", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_CertifiedBy(), ecorePackage.getEString(), "certifiedBy", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_DateOfCertification(), ecorePackage.getEDate(), "dateOfCertification", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_CertificateNumber(), ecorePackage.getEString(), "certificateNumber", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_CompanyName(), ecorePackage.getEString(), "companyName", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_CertifyAuthority(), ecorePackage.getEString(), "certifyAuthority", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUProtectionProperty_Justification(), ecorePackage.getEString(), "justification", null, 0, 1, POUProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in the order listed here.
		initEEnum(pOULanguageEEnum, POULanguage.class, "POULanguage");
		addEEnumLiteral(pOULanguageEEnum, POULanguage.IL);
		addEEnumLiteral(pOULanguageEEnum, POULanguage.ST);
		addEEnumLiteral(pOULanguageEEnum, POULanguage.LD);
		addEEnumLiteral(pOULanguageEEnum, POULanguage.SFC);
		addEEnumLiteral(pOULanguageEEnum, POULanguage.FBD);

		initEEnum(protectionStatusEEnum, ProtectionStatus.class, "ProtectionStatus");
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.NONE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.WRITE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ_CERTIFY);

		// Wraps the package in a resource under its namespace URI, so that its classifiers can be
		// addressed by URI.
		createResource(eNS_URI);
	}
} //SystementitiesPackageImpl
