/*
 * Builds and holds the Ecore meta-model of the prog package: its classes, their attributes and
 * references, their supertypes and the ProgramType enum. init runs construction in a fixed order:
 * obtain an instance, make sure the framework, interface-model and system-entities packages exist,
 * create the classifiers and features, complete them, freeze, and register under eNS_URI. The
 * typed getters either return a stored classifier or pick a feature from a classifier's own
 * feature list by position. They therefore only work after createPackageContents has run, and they
 * depend on the order in which it creates features.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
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
public class ProgPackageImpl extends EPackageImpl implements ProgPackage {
	/**
	 * Classifier fields stay null until createPackageContents fills them. The getters below return
	 * them unchanged, so reading them earlier yields null.
	 */
	private EClass iEC1131ContainerEClass = null;

	private EClass pOUContainerEClass = null;

	private EClass pOUContainerFolderEClass = null;

	private EClass typeContainerEClass = null;

	private EClass typeContainerFolderEClass = null;

	private EClass pOUEClass = null;

	private EClass programEClass = null;

	private EClass globalVariablesEClass = null;

	private EClass typeDefinitionsEClass = null;

	private EClass certifyPropertyEClass = null;

	private EClass libraryInfoEClass = null;

	private EClass runtimeProgramEClass = null;

	private EClass pOUMarkerEClass = null;

	private EClass pOUMarkerTypeEClass = null;

	private EClass pOUMarkerInstanceEClass = null;

	private EEnum programTypeEEnum = null;

	/**
	 * Private so that instances come only from init. Passing ProgFactory.eINSTANCE ties this
	 * package to its factory.
	 */
	private ProgPackageImpl() {
		super(eNS_URI, ProgFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by all calls. Once it is set, init skips construction and answers from
	 * the global registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating, initializing and registering it on the first call.
	 */
	public static ProgPackage init() {
		// Later calls look the package up instead of keeping a cached field, so they return
		// whatever the registry holds for eNS_URI.
		if (isInited) {
			return (ProgPackage) EPackage.Registry.INSTANCE.getEPackage(ProgPackage.eNS_URI);
		}
		// The registry may hold a finished ProgPackageImpl or some other kind of entry for the
		// URI. Only a real ProgPackageImpl is reused; anything else leads to a new instance.
		ProgPackageImpl theProgPackage = (ProgPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ProgPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ProgPackageImpl());
		// Set before the other packages are touched, so a call to init that arrives while they
		// load returns early instead of building a second package.
		isInited = true;
		// Touching eClass forces each dependency package to initialize and register itself.
		// initializePackageContents needs this because it fetches those packages from the registry
		// by URI.
		FrameworkPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		SystementitiesPackage.eINSTANCE.eClass();
		// Creation must come before initialization, because the second step adds supertypes and
		// types to the classifiers and features the first step made.
		theProgPackage.createPackageContents();
		theProgPackage.initializePackageContents();
		// Freezing marks the meta-model as complete once both steps are done.
		theProgPackage.freeze();
		// Registration comes last, so this path never leaves a half-built package in the registry.
		EPackage.Registry.INSTANCE.put(ProgPackage.eNS_URI, theProgPackage);
		return theProgPackage;
	}

	@Override
	public EClass getIEC1131Container() {
		return iEC1131ContainerEClass;
	}

	@Override
	public EReference getIEC1131Container_ContainedObjects() {
		// Index 0 is the first feature createPackageContents added to this class. The index counts
		// only the class's own features, not inherited ones, so it differs from the feature IDs
		// used in the eGet switches.
		return (EReference) iEC1131ContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPOUContainer() {
		return pOUContainerEClass;
	}

	@Override
	public EClass getPOUContainerFolder() {
		return pOUContainerFolderEClass;
	}

	@Override
	public EClass getTypeContainer() {
		return typeContainerEClass;
	}

	@Override
	public EClass getTypeContainerFolder() {
		return typeContainerFolderEClass;
	}

	@Override
	public EClass getPOU() {
		return pOUEClass;
	}

	@Override
	public EAttribute getPOU_Source() {
		// POU's single own feature, source. Program's list starts again at 0 because the index is
		// per class.
		return (EAttribute) pOUEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getProgram() {
		return programEClass;
	}

	@Override
	public EAttribute getProgram_Type() {
		// Positions follow the create calls for Program: type 0, certifyProperty 1, hidden 2, the
		// name and date attributes at 3 and 4, and runtimePrograms 5. Reordering those calls
		// shifts every index.
		return (EAttribute) programEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProgram_CertifyProperty() {
		return (EReference) programEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProgram_Hidden() {
		return (EAttribute) programEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProgram_ReviewerName() {
		return (EAttribute) programEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProgram_ReviewDate() {
		return (EAttribute) programEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getProgram_RuntimePrograms() {
		return (EReference) programEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getGlobalVariables() {
		return globalVariablesEClass;
	}

	@Override
	public EClass getTypeDefinitions() {
		return typeDefinitionsEClass;
	}

	@Override
	public EClass getCertifyProperty() {
		return certifyPropertyEClass;
	}

	@Override
	public EAttribute getCertifyProperty_CertificateNumber() {
		// CertifyProperty has eleven own features at positions 0 to 10 in creation order, ending
		// with protectionStatus at 10.
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCertifyProperty_CertifiedBy() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCertifyProperty_CertifyAuthority() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCertifyProperty_CompanyName() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getCertifyProperty_CrcNumber() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getCertifyProperty_DateOfCertification() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getCertifyProperty_HierCrcNumber() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getCertifyProperty_Justification() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getCertifyProperty_ProtectedBy() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getCertifyProperty_ProtectedOnDate() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getCertifyProperty_ProtectionStatus() {
		return (EAttribute) certifyPropertyEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getLibraryInfo() {
		return libraryInfoEClass;
	}

	@Override
	public EAttribute getLibraryInfo_LibraryLoaded() {
		// For LibraryInfo, libraryLoaded is at 0 and libraryVersionLoaded at 1.
		return (EAttribute) libraryInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLibraryInfo_LibraryVersionLoaded() {
		return (EAttribute) libraryInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRuntimeProgram() {
		return runtimeProgramEClass;
	}

	@Override
	public EReference getRuntimeProgram_TypeRef() {
		// RuntimeProgram's only own feature; the features of its supertypes are not in this list.
		return (EReference) runtimeProgramEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPOUMarker() {
		return pOUMarkerEClass;
	}

	@Override
	public EAttribute getPOUMarker_Datatype() {
		// For POUMarker the order is datatype 0, displayName 1, interfaceName 2. POUMarkerImpl
		// reaches the same attributes through feature IDs 11 to 13 instead.
		return (EAttribute) pOUMarkerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPOUMarker_DisplayName() {
		return (EAttribute) pOUMarkerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPOUMarker_InterfaceName() {
		return (EAttribute) pOUMarkerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPOUMarkerType() {
		return pOUMarkerTypeEClass;
	}

	@Override
	public EAttribute getPOUMarkerType_InstancePaths() {
		// The only entry in POUMarkerType's own list; the three marker attributes belong to
		// POUMarker and are not counted here.
		return (EAttribute) pOUMarkerTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPOUMarkerInstance() {
		return pOUMarkerInstanceEClass;
	}

	@Override
	public EEnum getProgramType() {
		return programTypeEEnum;
	}

	@Override
	public ProgFactory getProgFactory() {
		// Returns the factory passed to the constructor, cast to its typed interface.
		return (ProgFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard. A second call, such as one on a package init reused from the registry,
	 * leaves the existing classifiers in place.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package; only the first call has an effect.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// createEClass makes the classifier with the given ID, and each createEReference or
		// createEAttribute call appends a feature to the class just made. These classifier IDs are
		// the values ProgFactoryImpl.create switches on.
		iEC1131ContainerEClass = createEClass(ProgPackage.IEC1131_CONTAINER);
		createEReference(iEC1131ContainerEClass, ProgPackage.IEC1131_CONTAINER__CONTAINED_OBJECTS);

		// Classes without features of their own, such as the containers, get only an EClass; their
		// structure comes from the supertypes added during initialization.
		pOUContainerEClass = createEClass(ProgPackage.POU_CONTAINER);

		pOUContainerFolderEClass = createEClass(ProgPackage.POU_CONTAINER_FOLDER);

		typeContainerEClass = createEClass(ProgPackage.TYPE_CONTAINER);

		typeContainerFolderEClass = createEClass(ProgPackage.TYPE_CONTAINER_FOLDER);

		pOUEClass = createEClass(ProgPackage.POU);
		createEAttribute(pOUEClass, ProgPackage.POU__SOURCE);

		programEClass = createEClass(ProgPackage.PROGRAM);
		createEAttribute(programEClass, ProgPackage.PROGRAM__TYPE);
		createEReference(programEClass, ProgPackage.PROGRAM__CERTIFY_PROPERTY);
		createEAttribute(programEClass, ProgPackage.PROGRAM__HIDDEN);
		createEAttribute(programEClass, ProgPackage.PROGRAM__REVIEWER_NAME);
		createEAttribute(programEClass, ProgPackage.PROGRAM__REVIEW_DATE);
		// The order of feature creation here fixes the positions the getters read. A new feature
		// must go at the end of its class's group, or the getter indexes have to move with it.
		createEReference(programEClass, ProgPackage.PROGRAM__RUNTIME_PROGRAMS);

		globalVariablesEClass = createEClass(ProgPackage.GLOBAL_VARIABLES);

		typeDefinitionsEClass = createEClass(ProgPackage.TYPE_DEFINITIONS);

		certifyPropertyEClass = createEClass(ProgPackage.CERTIFY_PROPERTY);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__CERTIFICATE_NUMBER);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__CERTIFIED_BY);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__CERTIFY_AUTHORITY);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__COMPANY_NAME);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__CRC_NUMBER);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__DATE_OF_CERTIFICATION);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__HIER_CRC_NUMBER);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__JUSTIFICATION);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__PROTECTED_BY);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__PROTECTED_ON_DATE);
		createEAttribute(certifyPropertyEClass, ProgPackage.CERTIFY_PROPERTY__PROTECTION_STATUS);

		libraryInfoEClass = createEClass(ProgPackage.LIBRARY_INFO);
		createEAttribute(libraryInfoEClass, ProgPackage.LIBRARY_INFO__LIBRARY_LOADED);
		createEAttribute(libraryInfoEClass, ProgPackage.LIBRARY_INFO__LIBRARY_VERSION_LOADED);

		runtimeProgramEClass = createEClass(ProgPackage.RUNTIME_PROGRAM);
		createEReference(runtimeProgramEClass, ProgPackage.RUNTIME_PROGRAM__TYPE_REF);

		pOUMarkerEClass = createEClass(ProgPackage.POU_MARKER);
		createEAttribute(pOUMarkerEClass, ProgPackage.POU_MARKER__DATATYPE);
		createEAttribute(pOUMarkerEClass, ProgPackage.POU_MARKER__DISPLAY_NAME);
		createEAttribute(pOUMarkerEClass, ProgPackage.POU_MARKER__INTERFACE_NAME);

		pOUMarkerTypeEClass = createEClass(ProgPackage.POU_MARKER_TYPE);
		createEAttribute(pOUMarkerTypeEClass, ProgPackage.POU_MARKER_TYPE__INSTANCE_PATHS);

		pOUMarkerInstanceEClass = createEClass(ProgPackage.POU_MARKER_INSTANCE);

		// The enum is only created here; its literals are added in initializePackageContents.
		programTypeEEnum = createEEnum(ProgPackage.PROGRAM_TYPE);
	}

	/**
	 * A separate guard from isCreated, so each step runs at most once even when called directly.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model; only the first call has an
	 * effect.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// The name, the "prog" prefix and eNS_URI identify this package when models are saved and
		// loaded.
		setName("prog");
		setNsPrefix("prog");
		setNsURI(eNS_URI);

		// Precondition: these packages must already be registered, as init ensures; otherwise the
		// lookups give null and the supertype and type assignments below cannot be made.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		SystementitiesPackage theSystementitiesPackage = (SystementitiesPackage) EPackage.Registry.INSTANCE.getEPackage(SystementitiesPackage.eNS_URI);

		// Supertypes shape the hierarchy: both container kinds extend IEC1131Container, each
		// folder extends its container, Program and GlobalVariables extend the abstract POU,
		// TypeDefinitions extends Program, and the two marker kinds extend POUMarker.
		iEC1131ContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pOUContainerEClass.getESuperTypes().add(this.getIEC1131Container());
		pOUContainerFolderEClass.getESuperTypes().add(this.getPOUContainer());
		typeContainerEClass.getESuperTypes().add(this.getIEC1131Container());
		typeContainerFolderEClass.getESuperTypes().add(this.getTypeContainer());
		pOUEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pOUEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		// Program is also an IMExecutionType, the type that RuntimeProgram.typeRef points to, so a
		// runtime program can refer to a Program.
		programEClass.getESuperTypes().add(this.getPOU());
		programEClass.getESuperTypes().add(theSystementitiesPackage.getHalPouSource());
		programEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecutionType());
		globalVariablesEClass.getESuperTypes().add(this.getPOU());
		globalVariablesEClass.getESuperTypes().add(theSystementitiesPackage.getHalPouSource());
		typeDefinitionsEClass.getESuperTypes().add(this.getProgram());
		libraryInfoEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		runtimeProgramEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		runtimeProgramEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		pOUMarkerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pOUMarkerTypeEClass.getESuperTypes().add(this.getPOUMarker());
		pOUMarkerInstanceEClass.getESuperTypes().add(this.getPOUMarker());

		// initEClass fills in the name, the Java interface and the flags. IS_ABSTRACT is passed
		// only for POU and POUMarker, which matches the factory having no cases for them.
		initEClass(iEC1131ContainerEClass, IEC1131Container.class, "IEC1131Container", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 0 and upper bound -1 allow any number of contained objects. As a composite
		// reference, each object lives in at most one container, and proxies are resolved on
		// access.
		initEReference(getIEC1131Container_ContainedObjects(), theFrameworkPackage.getPBaseObject(), null, "containedObjects", null, 0, -1, IEC1131Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pOUContainerEClass, POUContainer.class, "POUContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pOUContainerFolderEClass, POUContainerFolder.class, "POUContainerFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(typeContainerEClass, TypeContainer.class, "TypeContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(typeContainerFolderEClass, TypeContainerFolder.class, "TypeContainerFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pOUEClass, POU.class, "POU", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// source is an optional byte-array attribute with no default value.
		initEAttribute(getPOU_Source(), ecorePackage.getEByteArray(), "source", null, 0, 1, POU.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(programEClass, Program.class, "Program", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// type uses the ProgramType enum built in this package, which ProgFactoryImpl converts to
		// and from text.
		initEAttribute(getProgram_Type(), this.getProgramType(), "type", null, 0, 1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// certifyProperty is contained and does not resolve proxies. runtimePrograms below, in
		// contrast, are plain references to objects held elsewhere, with proxy resolution.
		initEReference(getProgram_CertifyProperty(), this.getCertifyProperty(), null, "certifyProperty", null, 0, 1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProgram_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProgram_ReviewerName(), ecorePackage.getEString(), "reviewerName", null, 0, 1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProgram_ReviewDate(), ecorePackage.getEDate(), "reviewDate", null, 0, 1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProgram_RuntimePrograms(), this.getRuntimeProgram(), null, "runtimePrograms", null, 0, -1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(globalVariablesEClass, GlobalVariables.class, "GlobalVariables", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// TypeDefinitions adds no features of its own; it inherits all of Program's through the
		// supertype added above.
		initEClass(typeDefinitionsEClass, TypeDefinitions.class, "TypeDefinitions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(certifyPropertyEClass, CertifyProperty.class, "CertifyProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCertifyProperty_CertificateNumber(), ecorePackage.getEString(), "certificateNumber", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_CertifiedBy(), ecorePackage.getEString(), "certifiedBy", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_CertifyAuthority(), ecorePackage.getEString(), "certifyAuthority", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_CompanyName(), ecorePackage.getEString(), "companyName", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_CrcNumber(), ecorePackage.getEString(), "crcNumber", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_DateOfCertification(), ecorePackage.getEDate(), "dateOfCertification", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_HierCrcNumber(), ecorePackage.getEString(), "hierCrcNumber", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_Justification(), ecorePackage.getEString(), "justification", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_ProtectedBy(), ecorePackage.getEString(), "protectedBy", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCertifyProperty_ProtectedOnDate(), ecorePackage.getEDate(), "protectedOnDate", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// protectionStatus takes its type from the system-entities package, so that package must
		// be registered before this line runs.
		initEAttribute(getCertifyProperty_ProtectionStatus(), theSystementitiesPackage.getProtectionStatus(), "protectionStatus", null, 0, 1, CertifyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(libraryInfoEClass, LibraryInfo.class, "LibraryInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both LibraryInfo attributes are single-valued and optional: a loaded flag and a version
		// string.
		initEAttribute(getLibraryInfo_LibraryLoaded(), ecorePackage.getEBoolean(), "libraryLoaded", null, 0, 1, LibraryInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryInfo_LibraryVersionLoaded(), ecorePackage.getEString(), "libraryVersionLoaded", null, 0, 1, LibraryInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeProgramEClass, RuntimeProgram.class, "RuntimeProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// typeRef is a single non-containment reference, so the execution type it names stays
		// owned by its own container.
		initEReference(getRuntimeProgram_TypeRef(), theInterfaceModelPackage.getIMExecutionType(), null, "typeRef", null, 0, 1, RuntimeProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// POUMarker is abstract here, as POUMarkerImpl is in Java; only POUMarkerType and
		// POUMarkerInstance are created by the factory.
		initEClass(pOUMarkerEClass, POUMarker.class, "POUMarker", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPOUMarker_Datatype(), ecorePackage.getEString(), "datatype", null, 0, 1, POUMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUMarker_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, POUMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUMarker_InterfaceName(), ecorePackage.getEString(), "interfaceName", null, 0, 1, POUMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pOUMarkerTypeEClass, POUMarkerType.class, "POUMarkerType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// instancePaths is many-valued (0..-1) and unique, which matches the EDataTypeUniqueEList
		// that POUMarkerTypeImpl creates for it.
		initEAttribute(getPOUMarkerType_InstancePaths(), ecorePackage.getEString(), "instancePaths", null, 0, -1, POUMarkerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pOUMarkerInstanceEClass, POUMarkerInstance.class, "POUMarkerInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Literals are added in this order: PROGRAM, FUNCTION_BLOCK, FUNCTION, TYPE.
		// ProgFactoryImpl turns text into these values through ProgramType.get.
		initEEnum(programTypeEEnum, ProgramType.class, "ProgramType");
		addEEnumLiteral(programTypeEEnum, ProgramType.PROGRAM_LITERAL);
		addEEnumLiteral(programTypeEEnum, ProgramType.FUNCTION_BLOCK_LITERAL);
		addEEnumLiteral(programTypeEEnum, ProgramType.FUNCTION_LITERAL);
		addEEnumLiteral(programTypeEEnum, ProgramType.TYPE_LITERAL);

		// Last step: puts the package into a resource named by eNS_URI, so references to its
		// classifiers can be written and resolved by that URI.
		createResource(eNS_URI);
	}
} //ProgPackageImpl
