/*
 * Defines and registers the metadata for the library model with EMF: six model classes, five
 * enumerations, their features, supertypes and one operation. init() yields a single instance. It
 * first calls createPackageContents(), which allocates empty EClass and EEnum objects and appends
 * their features in a fixed order. It then calls initializePackageContents(), which gives them
 * names, types, bounds, defaults and literals, and then freezes the package and stores it in the
 * global registry. The many getters read these objects back, with features found by their position
 * in each class's local feature list, so the getters depend on the creation order kept in
 * createPackageContents(). Callers should go through init() so both phases run once, in that
 * order.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.Root;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LibraryManagementPackageImpl extends EPackageImpl implements LibraryManagementPackage {
	/**
	 * Metadata objects for the six model classes. Each stays null until createPackageContents()
	 * runs, so the class getters return null if called before that.
	 */
	private EClass rootEClass = null;

	private EClass libraryEClass = null;

	private EClass dependencyEClass = null;

	private EClass attachPointEClass = null;

	private EClass libraryElementEClass = null;

	private EClass projectRootEClass = null;

	/**
	 * Metadata for the five enumerations. They are created with classifier IDs 6 to 10, after the
	 * classes, and receive their literals only in initializePackageContents().
	 */
	private EEnum pointTypeEEnum = null;

	private EEnum elementLocationTypeEEnum = null;

	private EEnum paletteVisibilityEEnum = null;

	private EEnum elementTypeEEnum = null;

	private EEnum programmingLanguageTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private LibraryManagementPackageImpl() {
		// Hands the namespace URI and the model's factory singleton to the EMF base class, which
		// records them as this package's nsURI and EFactory instance. The same URI string is used
		// for every registry lookup and write in init() and again in initializePackageContents(),
		// so all of them must stay identical.
		super("http://www.dravera.com/pas/librarymanagement/1.0.0", LibraryManagementFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(). Once it is true, init() only looks the package
	 * up in the global registry and never builds a second instance.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LibraryManagementPackage init() {
		// Later calls skip construction entirely and return whatever the global registry holds
		// under the namespace URI.
		if (isInited) return (LibraryManagementPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/librarymanagement/1.0.0");

		// Obtain or create and register package
		Object registeredLibraryManagementPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/librarymanagement/1.0.0");
		// The registry may already hold an instance of this class, or another kind of entry such
		// as an EPackage.Descriptor. Only a real LibraryManagementPackageImpl is reused; in every
		// other case a fresh one is constructed.
		LibraryManagementPackageImpl theLibraryManagementPackage = registeredLibraryManagementPackage instanceof LibraryManagementPackageImpl ? (LibraryManagementPackageImpl)registeredLibraryManagementPackage : new LibraryManagementPackageImpl();

		// Set before the dependent packages are touched. If their own initialization calls back
		// into init(), the re-entrant call leaves through the early return instead of recursing
		// into a second build.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		// Reading each eINSTANCE forces that package's static initialization, which registers it.
		// initializePackageContents() later fetches the Ecore, framework and platform library
		// packages from the registry by URI and casts them, so it depends on these calls having
		// run first.
		FrameworkPackage.eINSTANCE.eClass();
		PlatformLibraryPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theLibraryManagementPackage.createPackageContents();

		// Initialize created meta-data
		theLibraryManagementPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLibraryManagementPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/librarymanagement/1.0.0", theLibraryManagementPackage);
		// The returned object is the same instance just put into the registry, so later init()
		// calls, which take the early return, hand back this instance too.
		return theLibraryManagementPackage;
	}

	@Override
	public EClass getRoot() {
		// Returns the field set by createPackageContents(); nothing is built lazily here.
		return rootEClass;
	}

	@Override
	public EReference getRoot_Libraries() {
		// Feature getters index the class's own getEStructuralFeatures() list. That list holds
		// only the features appended in createPackageContents(), in call order, not inherited
		// ones. Position 0 here is Root's single reference, so reordering the create calls would
		// make these casts return the wrong feature or throw ClassCastException.
		return (EReference)rootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLibrary() {
		return libraryEClass;
	}

	@Override
	public EReference getLibrary_Elements() {
		// List position 0 of Library, although the feature was created with feature ID 11. The
		// getters use list positions, never feature IDs.
		return (EReference)libraryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDependency() {
		return dependencyEClass;
	}

	@Override
	public EAttribute getDependency_Id() {
		// Dependency's six attributes occupy positions 0 to 5 in creation order, which here
		// coincide with their feature IDs 0 to 5.
		return (EAttribute)dependencyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDependency_Version() {
		return (EAttribute)dependencyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDependency_Name() {
		return (EAttribute)dependencyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDependency_Signature() {
		return (EAttribute)dependencyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDependency_FsChecksum() {
		return (EAttribute)dependencyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDependency_Type() {
		return (EAttribute)dependencyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getAttachPoint() {
		return attachPointEClass;
	}

	@Override
	public EAttribute getAttachPoint_VarName() {
		// AttachPoint's nine attributes occupy positions 0 to 8, matching their feature IDs 0 to
		// 8.
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAttachPoint_VarType() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAttachPoint_PointType() {
		// Position 2 is the attribute that initializePackageContents() types with the PointType
		// enum rather than a string.
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAttachPoint_Visible() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAttachPoint_DefaultValue() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAttachPoint_ExtensionOf() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAttachPoint_ExtendedBy() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAttachPoint_SafetyType() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getAttachPoint_ArrayBounds() {
		return (EAttribute)attachPointEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getLibraryElement() {
		return libraryElementEClass;
	}

	@Override
	public EAttribute getLibraryElement_SafetyState() {
		// LibraryElement's local features run from position 0 to 27, while their feature IDs run
		// from 7 to 34, so position n corresponds to ID n + 7. For example, safetyState sits at
		// position 0 with ID 7.
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLibraryElement_Dependencies() {
		// Position 1 is the first of the class's two references, so the cast to EReference holds
		// only while it stays the second feature created.
		return (EReference)libraryElementEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLibraryElement_Description() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLibraryElement_ManufacturerName() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLibraryElement_Value() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLibraryElement_Version() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getLibraryElement_Type() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLibraryElement_MinFirmwareVersion() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getLibraryElement_Elementlocation() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getLibraryElement_FsChecksum() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getLibraryElement_CustomerExclusive() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getLibraryElement_ElementName() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getLibraryElement_ToolInterfaceName() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getLibraryElement_UsedProgrammingLanguage() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getLibraryElement_DeploymentRestriction() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getLibraryElement_AttachPoints() {
		// Position 15 was created with feature ID 22, the second createEReference call for
		// LibraryElement (15 + 7 = 22).
		return (EReference)libraryElementEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getLibraryElement_ElementLocationType() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getLibraryElement_Signature() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getLibraryElement_PaletteVisibility() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getLibraryElement_SmallIcon() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getLibraryElement_LargeIcon() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getLibraryElement_ElementType() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getLibraryElement_UsedProgrammingLanguageType() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getLibraryElement_MinPASVersion() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getLibraryElement_UsedEditors() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EAttribute getLibraryElement_Comment() {
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(25);
	}

	@Override
	public EAttribute getLibraryElement_LastModificationDate() {
		// Position 26 (ID 33) is one of the two transient, non-changeable attributes configured in
		// initializePackageContents().
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(26);
	}

	@Override
	public EAttribute getLibraryElement_Metadata() {
		// Position 27 (ID 34) is the last local feature. A feature appended after it would take
		// position 28 and ID 35.
		return (EAttribute)libraryElementEClass.getEStructuralFeatures().get(27);
	}

	@Override
	public EClass getProjectRoot() {
		return projectRootEClass;
	}

	@Override
	public EAttribute getProjectRoot_ReferencedLibrary() {
		// ProjectRoot holds an attribute at position 0 and a reference at position 1, matching
		// feature IDs 0 and 1.
		return (EAttribute)projectRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProjectRoot_Library() {
		return (EReference)projectRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EEnum getPointType() {
		// The enum getters return the fields created at the end of createPackageContents(), after
		// the classes.
		return pointTypeEEnum;
	}

	@Override
	public EEnum getElementLocationType() {
		return elementLocationTypeEEnum;
	}

	@Override
	public EEnum getPaletteVisibility() {
		return paletteVisibilityEEnum;
	}

	@Override
	public EEnum getElementType() {
		return elementTypeEEnum;
	}

	@Override
	public EEnum getProgrammingLanguageType() {
		return programmingLanguageTypeEEnum;
	}

	@Override
	public LibraryManagementFactory getLibraryManagementFactory() {
		// The cast relies on the factory given to the base constructor being this model's factory
		// type.
		return (LibraryManagementFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard that makes createPackageContents() idempotent: a second call leaves the
	 * existing metadata objects untouched instead of appending duplicate features.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		rootEClass = createEClass(0);
		// createEClass takes a classifier ID, and createEReference and createEAttribute take the
		// owner and a feature ID. Each feature call appends to the owner's local list, which is
		// what the index-based getters read.
		createEReference(rootEClass, 0);

		libraryEClass = createEClass(1);
		// Library's only local feature gets feature ID 11 while sitting at list position 0, so for
		// this class the ID numbering and the position numbering differ.
		createEReference(libraryEClass, 11);

		dependencyEClass = createEClass(2);
		// Dependency's features take IDs 0 to 5 with no gap, all attributes.
		createEAttribute(dependencyEClass, 0);
		createEAttribute(dependencyEClass, 1);
		createEAttribute(dependencyEClass, 2);
		createEAttribute(dependencyEClass, 3);
		createEAttribute(dependencyEClass, 4);
		createEAttribute(dependencyEClass, 5);

		attachPointEClass = createEClass(3);
		// AttachPoint's nine attributes take IDs 0 to 8 in one run.
		createEAttribute(attachPointEClass, 0);
		createEAttribute(attachPointEClass, 1);
		createEAttribute(attachPointEClass, 2);
		createEAttribute(attachPointEClass, 3);
		createEAttribute(attachPointEClass, 4);
		createEAttribute(attachPointEClass, 5);
		createEAttribute(attachPointEClass, 6);
		createEAttribute(attachPointEClass, 7);
		createEAttribute(attachPointEClass, 8);

		libraryElementEClass = createEClass(4);
		// LibraryElement's 28 features take IDs 7 to 34 in one unbroken run. The two
		// createEReference calls, with IDs 8 and 22, must stay in these places, because the
		// getters at positions 1 and 15 cast to EReference.
		createEAttribute(libraryElementEClass, 7);
		createEReference(libraryElementEClass, 8);
		createEAttribute(libraryElementEClass, 9);
		createEAttribute(libraryElementEClass, 10);
		createEAttribute(libraryElementEClass, 11);
		createEAttribute(libraryElementEClass, 12);
		createEAttribute(libraryElementEClass, 13);
		createEAttribute(libraryElementEClass, 14);
		createEAttribute(libraryElementEClass, 15);
		createEAttribute(libraryElementEClass, 16);
		createEAttribute(libraryElementEClass, 17);
		createEAttribute(libraryElementEClass, 18);
		createEAttribute(libraryElementEClass, 19);
		createEAttribute(libraryElementEClass, 20);
		createEAttribute(libraryElementEClass, 21);
		createEReference(libraryElementEClass, 22);
		createEAttribute(libraryElementEClass, 23);
		createEAttribute(libraryElementEClass, 24);
		createEAttribute(libraryElementEClass, 25);
		createEAttribute(libraryElementEClass, 26);
		createEAttribute(libraryElementEClass, 27);
		createEAttribute(libraryElementEClass, 28);
		createEAttribute(libraryElementEClass, 29);
		createEAttribute(libraryElementEClass, 30);
		createEAttribute(libraryElementEClass, 31);
		createEAttribute(libraryElementEClass, 32);
		createEAttribute(libraryElementEClass, 33);
		createEAttribute(libraryElementEClass, 34);

		projectRootEClass = createEClass(5);
		// ProjectRoot takes IDs 0 and 1: the attribute first, then the reference, in the order its
		// getters expect.
		createEAttribute(projectRootEClass, 0);
		createEReference(projectRootEClass, 1);

		// Create enums
		pointTypeEEnum = createEEnum(6);
		// Enum classifier IDs continue after the classes' 0 to 5, so PointType is 6 and the last
		// enum is 10.
		elementLocationTypeEEnum = createEEnum(7);
		paletteVisibilityEEnum = createEEnum(8);
		elementTypeEEnum = createEEnum(9);
		programmingLanguageTypeEEnum = createEEnum(10);
	}

	/**
	 * Instance guard that makes initializePackageContents() idempotent. Repeating it would add
	 * supertypes and enum literals twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("librarymanagement");
		// The name, prefix and namespace URI identify the package in serialized models. The URI
		// repeats the constructor's, and the closing createResource call uses it again to place
		// the package in a resource, so references to these classes serialize by that URI.
		setNsPrefix("lm");
		setNsURI("http://www.dravera.com/pas/librarymanagement/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// These registry lookups return the dependent packages only because init() has already
		// forced their registration. Without it, the casts would get null and the supertype calls
		// below would throw.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		PlatformLibraryPackage thePlatformLibraryPackage = (PlatformLibraryPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/library/model/1.0.0");

		// Add supertypes to classes
		libraryEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		// Supertypes are attached only now, after every class exists. Library extends
		// PVersionObject from the framework package and LibraryElement extends LibElement from the
		// platform library package, so their instances also carry those classes' features.
		libraryElementEClass.getESuperTypes().add(thePlatformLibraryPackage.getLibElement());

		// Initialize classes and features; add operations and parameters
		initEClass(rootEClass, Root.class, "Root", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Root.libraries is a list with bounds 0 to -1 (unbounded) of Library objects. It is not a
		// containment, so it only references libraries held elsewhere, and proxies are resolved on
		// access, so those libraries may live in other resources.
		initEReference(getRoot_Libraries(), this.getLibrary(), null, "libraries", null, 0, -1, Root.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(libraryEClass, Library.class, "Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Library.elements is transient, so it is never written when the model is saved. It is
		// also unordered, and like Root.libraries it references rather than contains its
		// LibraryElement objects.
		initEReference(getLibrary_Elements(), this.getLibraryElement(), null, "elements", null, 0, -1, Library.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(dependencyEClass, Dependency.class, "Dependency", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every Dependency attribute is single-valued (0 to 1), and none carries the ID flag, so
		// EMF does not use any of them as an object identifier.
		initEAttribute(getDependency_Id(), theEcorePackage.getEString(), "id", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDependency_Version(), theEcorePackage.getEString(), "version", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name is the only Dependency attribute with a default literal, the empty string; the
		// other Dependency attributes default to null.
		initEAttribute(getDependency_Name(), ecorePackage.getEString(), "name", "", 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDependency_Signature(), ecorePackage.getEString(), "signature", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDependency_FsChecksum(), theEcorePackage.getEString(), "fsChecksum", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type is the one Dependency attribute taking a literal of the ElementType enum instead of
		// a string.
		initEAttribute(getDependency_Type(), this.getElementType(), "type", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attachPointEClass, AttachPoint.class, "AttachPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAttachPoint_VarName(), theEcorePackage.getEString(), "varName", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_VarType(), theEcorePackage.getEString(), "varType", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_PointType(), this.getPointType(), "pointType", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// visible is a boolean defaulting to true, so a new AttachPoint counts as visible until it
		// is set otherwise.
		initEAttribute(getAttachPoint_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_DefaultValue(), theEcorePackage.getEString(), "defaultValue", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_ExtensionOf(), theEcorePackage.getEString(), "extensionOf", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_ExtendedBy(), theEcorePackage.getEString(), "extendedBy", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_SafetyType(), theEcorePackage.getEString(), "safetyType", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttachPoint_ArrayBounds(), theEcorePackage.getEString(), "arrayBounds", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(libraryElementEClass, LibraryElement.class, "LibraryElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLibraryElement_SafetyState(), theEcorePackage.getEString(), "safetyState", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dependencies is a containment list. Each Dependency belongs to one LibraryElement, is
		// saved inside it, and is removed from any earlier container when added here. Proxy
		// resolution is off for this list.
		initEReference(getLibraryElement_Dependencies(), this.getDependency(), null, "dependencies", null, 0, -1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_Description(), theEcorePackage.getEString(), "description", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_ManufacturerName(), theEcorePackage.getEString(), "manufacturerName", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// value is an int defaulting to 0. The string attributes around it mix defaults: version,
		// type and elementName default to the empty string, while description and manufacturerName
		// default to null.
		initEAttribute(getLibraryElement_Value(), theEcorePackage.getEInt(), "value", "0", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_Version(), theEcorePackage.getEString(), "version", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_Type(), theEcorePackage.getEString(), "type", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_MinFirmwareVersion(), theEcorePackage.getEString(), "minFirmwareVersion", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_Elementlocation(), theEcorePackage.getEString(), "elementlocation", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_FsChecksum(), theEcorePackage.getEString(), "fsChecksum", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_CustomerExclusive(), theEcorePackage.getEString(), "customerExclusive", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_ElementName(), theEcorePackage.getEString(), "elementName", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_ToolInterfaceName(), theEcorePackage.getEString(), "toolInterfaceName", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// usedProgrammingLanguage is a plain string defaulting to "IL". It is kept apart from the
		// enum-typed usedProgrammingLanguageType further down, whose literals also include IL.
		initEAttribute(getLibraryElement_UsedProgrammingLanguage(), theEcorePackage.getEString(), "usedProgrammingLanguage", "IL", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_DeploymentRestriction(), theEcorePackage.getEString(), "deploymentRestriction", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// attachPoints is a containment list of AttachPoint objects, configured the same way as
		// dependencies.
		initEReference(getLibraryElement_AttachPoints(), this.getAttachPoint(), null, "attachPoints", null, 0, -1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_ElementLocationType(), this.getElementLocationType(), "elementLocationType", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_Signature(), ecorePackage.getEString(), "signature", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// paletteVisibility is the only enum-typed attribute here with a non-empty default
		// literal, "Default"; it must match a literal string of the PaletteVisibility enum.
		initEAttribute(getLibraryElement_PaletteVisibility(), this.getPaletteVisibility(), "paletteVisibility", "Default", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_SmallIcon(), ecorePackage.getEString(), "smallIcon", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_LargeIcon(), ecorePackage.getEString(), "largeIcon", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_ElementType(), this.getElementType(), "elementType", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_UsedProgrammingLanguageType(), this.getProgrammingLanguageType(), "usedProgrammingLanguageType", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_MinPASVersion(), theEcorePackage.getEString(), "minPASVersion", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibraryElement_UsedEditors(), theEcorePackage.getEString(), "usedEditors", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// comment and lastModificationDate are the only transient, non-changeable attributes of
		// LibraryElement. They are not saved with the model, and the metadata marks them read-only
		// for reflective editing.
		initEAttribute(getLibraryElement_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, LibraryElement.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// lastModificationDate is the class's only attribute typed as a date.
		initEAttribute(getLibraryElement_LastModificationDate(), theEcorePackage.getEDate(), "lastModificationDate", null, 0, 1, LibraryElement.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// metadata is the final feature and matches position 27 in the getters.
		initEAttribute(getLibraryElement_Metadata(), theEcorePackage.getEString(), "metadata", "", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares one parameterless operation, getLogicalAddress, whose result is an optional
		// string. Only its signature is recorded in the metadata.
		addEOperation(libraryElementEClass, theEcorePackage.getEString(), "getLogicalAddress", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(projectRootEClass, ProjectRoot.class, "ProjectRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProjectRoot_ReferencedLibrary(), theEcorePackage.getEString(), "referencedLibrary", null, 0, 1, ProjectRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ProjectRoot.library is a single Library reference that is not a containment and resolves
		// proxies, so a project can point at a library stored in another resource.
		initEReference(getProjectRoot_Library(), this.getLibrary(), null, "library", null, 0, 1, ProjectRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(pointTypeEEnum, PointType.class, "PointType");
		// Literals are appended in the order given, which becomes the order of the EEnum's literal
		// list. PointType gets five literals, three inbound and two outbound.
		addEEnumLiteral(pointTypeEEnum, PointType.IN_PARAMETER_POINT);
		addEEnumLiteral(pointTypeEEnum, PointType.IN_CONNECTION_POINT);
		addEEnumLiteral(pointTypeEEnum, PointType.IN_HARDWARE_POINT);
		addEEnumLiteral(pointTypeEEnum, PointType.OUT_POINT);
		addEEnumLiteral(pointTypeEEnum, PointType.OUT_HARDWARE_POINT);

		initEEnum(elementLocationTypeEEnum, ElementLocationType.class, "ElementLocationType");
		// ElementLocationType receives eleven literals, starting with UNDEFINED and ending with
		// ROBOTICS_CONTROL_BLOCKS.
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.UNDEFINED);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.HARDWARE_RELATED_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.GENERAL_FS_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.GENERAL_ST_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.PRESS_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.DOPPELMAYR_EXCLUSIVE_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.PSS4000_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.USER_DEFINED);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.BURNER_MANAGEMENT_BLOCKS);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.PILZ_DERIVED_DATA_TYPES);
		addEEnumLiteral(elementLocationTypeEEnum, ElementLocationType.ROBOTICS_CONTROL_BLOCKS);

		initEEnum(paletteVisibilityEEnum, PaletteVisibility.class, "PaletteVisibility");
		// PaletteVisibility has three literals, NEVER, DEFAULT and ALWAYS, in that order.
		addEEnumLiteral(paletteVisibilityEEnum, PaletteVisibility.NEVER);
		addEEnumLiteral(paletteVisibilityEEnum, PaletteVisibility.DEFAULT);
		addEEnumLiteral(paletteVisibilityEEnum, PaletteVisibility.ALWAYS);

		initEEnum(elementTypeEEnum, ElementType.class, "ElementType");
		// ElementType's three literals serve both Dependency.type and LibraryElement.elementType.
		addEEnumLiteral(elementTypeEEnum, ElementType.FUNCTION_BLOCK);
		addEEnumLiteral(elementTypeEEnum, ElementType.FUNCTION);
		addEEnumLiteral(elementTypeEEnum, ElementType.TYPE);

		initEEnum(programmingLanguageTypeEEnum, ProgrammingLanguageType.class, "ProgrammingLanguageType");
		// ProgrammingLanguageType types usedProgrammingLanguageType and has three literals: IL,
		// STL and LD.
		addEEnumLiteral(programmingLanguageTypeEEnum, ProgrammingLanguageType.IL);
		addEEnumLiteral(programmingLanguageTypeEEnum, ProgrammingLanguageType.STL);
		addEEnumLiteral(programmingLanguageTypeEEnum, ProgrammingLanguageType.LD);

		// Create resource
		createResource("http://www.dravera.com/pas/librarymanagement/1.0.0");
	}

} //LibraryManagementPackageImpl
