/*
 * Builds and registers the Ecore metamodel for the library model: eleven classes covering a
 * Library, an element tree (an element interface, an abstract element and two concrete element
 * kinds) and a data interface with five typed value holders. The static init() is the entry point:
 * it reuses or constructs the package instance, makes sure the framework package is loaded, then
 * runs createPackageContents, which creates each class and its features in a fixed order, and
 * initializePackageContents, which sets supertypes, types, bounds, defaults and operations. The
 * package is then frozen and put in the global registry under its namespace URI. The typed getters
 * read classes from fields and features by position in each class's own feature list, so they only
 * give usable results after createPackageContents has run.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.library.model.AbstractLibElement;
import com.dravera.pas.platform.library.model.ILibData;
import com.dravera.pas.platform.library.model.ILibElement;
import com.dravera.pas.platform.library.model.LibBinary;
import com.dravera.pas.platform.library.model.LibBoolean;
import com.dravera.pas.platform.library.model.LibDouble;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.LibInteger;
import com.dravera.pas.platform.library.model.LibReference;
import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.Library;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class PlatformLibraryPackageImpl extends EPackageImpl implements PlatformLibraryPackage {

    /**
     * Each EClass field stays null until createPackageContents assigns it, and the getters below
     * hand these same objects out, so callers must go through init() first.
     */
    private EClass libraryEClass = null;

    private EClass iLibElementEClass = null;

    private EClass iLibDataEClass = null;

    private EClass libStringEClass = null;

    private EClass libIntegerEClass = null;

    private EClass libDoubleEClass = null;

    private EClass libBinaryEClass = null;

    private EClass libElementEClass = null;

    private EClass libReferenceEClass = null;

    private EClass libBooleanEClass = null;


    /**
     * Abstract base shared by LibElement and LibReference, holding the reference count, name and
     * element id; it in turn extends ILibElement.
     */
    private EClass abstractLibElementEClass = null;

    /**
     * Creates an instance of the model <b>Package</b>.
     *
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private PlatformLibraryPackageImpl() {
        // Passes the namespace URI and the factory singleton to EPackageImpl, which makes that
        // factory the one getPlatformLibraryFactory later returns.
        super("http://www.dravera.com/pas/platform/library/model/1.0.0", PlatformLibraryFactory.eINSTANCE);
    }

    /**
     * A flag indicating if the package has been initialized.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     */
    public static PlatformLibraryPackage init() {
        // Once a first init() has begun, every later call only looks the package up in the
        // registry instead of building it again.
        if (isInited) {
            return (PlatformLibraryPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/library/model/1.0.0");
        }

        // A PlatformLibraryPackageImpl already in the registry under this URI is reused; any other
        // entry, or none, leads to a new instance, which the put below then replaces the entry
        // with.
        PlatformLibraryPackageImpl thePlatformLibraryPackage =
                (PlatformLibraryPackageImpl) (EPackage.Registry.INSTANCE.get(
                        "http://www.dravera.com/pas/platform/library/model/1.0.0") instanceof PlatformLibraryPackageImpl
                        ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/library/model/1.0.0")
                        : new PlatformLibraryPackageImpl());

        // The flag is set before any contents are built, so a nested init() call made while the
        // framework package loads takes the registry branch above rather than starting a second
        // build.
        isInited = true;

        // Touching the framework package's singleton ensures it exists before
        // initializePackageContents looks it up by URI and uses its PBaseObject as a supertype.
        FrameworkPackage.eINSTANCE.eClass();


        // Creation must come before initialization, because initializePackageContents reads
        // features through getters that index the lists built here.
        thePlatformLibraryPackage.createPackageContents();

        thePlatformLibraryPackage.initializePackageContents();

        // Freezing marks the finished metamodel as fixed before it is published to the registry.
        thePlatformLibraryPackage.freeze();

        // Registering under the namespace URI is what lets the early-return branch and other
        // packages' URI lookups find this instance.
        EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/library/model/1.0.0", thePlatformLibraryPackage);

        return thePlatformLibraryPackage;

    }

    @Override
    public EClass getLibrary() {
        return libraryEClass;
    }

    @Override
    public EAttribute getLibrary_Name() {
        // Index 0 is the first feature created for Library in createPackageContents; this getter
        // and its siblings depend on that creation order, so reordering the create calls would
        // make them return the wrong feature or fail the cast.
        return (EAttribute) libraryEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getLibrary_RootElement() {
        return (EReference) libraryEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getLibrary_Version() {
        return (EAttribute) libraryEClass.getEStructuralFeatures().get(2);
    }


    @Override
    public EClass getILibElement() {
        return iLibElementEClass;
    }

    @Override
    public EClass getILibData() {
        return iLibDataEClass;
    }

    @Override
    public EClass getLibString() {
        return libStringEClass;
    }

    @Override
    public EAttribute getLibString_Value() {
        // Each value-holder class has a single feature, created first, so index 0 is its value
        // attribute.
        return (EAttribute) libStringEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLibInteger() {
        return libIntegerEClass;
    }

    @Override
    public EAttribute getLibInteger_Value() {
        return (EAttribute) libIntegerEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLibDouble() {
        return libDoubleEClass;
    }

    @Override
    public EAttribute getLibDouble_Value() {
        return (EAttribute) libDoubleEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLibBinary() {
        return libBinaryEClass;
    }

    @Override
    public EAttribute getLibBinary_Value() {
        return (EAttribute) libBinaryEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLibElement() {
        return libElementEClass;
    }

    @Override
    public EReference getLibElement_Data() {
        // LibElement and LibReference each own one reference, so index 0 is that reference;
        // inherited features are not in this list.
        return (EReference) libElementEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLibReference() {
        return libReferenceEClass;
    }

    @Override
    public EReference getLibReference_ReferencedElement() {
        return (EReference) libReferenceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getLibBoolean() {
        return libBooleanEClass;
    }

    @Override
    public EAttribute getLibBoolean_Value() {
        return (EAttribute) libBooleanEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getAbstractLibElement() {
        return abstractLibElementEClass;
    }

    @Override
    public EAttribute getAbstractLibElement_ReferenceCount() {
        // The order 0, 1, 2 here must match the three createEAttribute calls for
        // AbstractLibElement: referenceCount, then name, then libElementId.
        return (EAttribute) abstractLibElementEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getAbstractLibElement_Name() {
        return (EAttribute) abstractLibElementEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getAbstractLibElement_LibElementId() {
        return (EAttribute) abstractLibElementEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public PlatformLibraryFactory getPlatformLibraryFactory() {
        // The cast holds because the constructor passed PlatformLibraryFactory.eINSTANCE as this
        // package's factory instance.
        return (PlatformLibraryFactory) getEFactoryInstance();
    }

    /**
     * A flag to indicate if the package contents have been created.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no effect on any invocation but its first.
     */
    public void createPackageContents() {
        // The guard is per instance, so a reused registry instance that was already built is not
        // given a second set of classes.
        if (isCreated) {
            return;
        }
        isCreated = true;


        // The numbers given to createEClass are classifier ids 0 to 10 in creation order; the
        // number given to each feature call is its feature id, while the getters above use only
        // the position in the class's own list.
        libraryEClass = createEClass(0);
        // Library's three features take ids 3, 4 and 5 in the order name, rootElement, version,
        // matching get(0), get(1) and get(2) above.
        createEAttribute(libraryEClass, 3);
        createEReference(libraryEClass, 4);
        createEAttribute(libraryEClass, 5);

        iLibElementEClass = createEClass(1);

        iLibDataEClass = createEClass(2);

        libStringEClass = createEClass(3);
        createEAttribute(libStringEClass, 3);

        libIntegerEClass = createEClass(4);
        createEAttribute(libIntegerEClass, 3);

        libDoubleEClass = createEClass(5);
        createEAttribute(libDoubleEClass, 3);

        libBinaryEClass = createEClass(6);
        createEAttribute(libBinaryEClass, 3);

        libElementEClass = createEClass(7);
        // LibElement's reference takes id 6, one past the ids 3 to 5 of AbstractLibElement, which
        // becomes its supertype during initialization; the ids thus count inherited features too.
        createEReference(libElementEClass, 6);

        libReferenceEClass = createEClass(8);
        createEReference(libReferenceEClass, 6);

        libBooleanEClass = createEClass(9);
        createEAttribute(libBooleanEClass, 3);


        abstractLibElementEClass = createEClass(10);
        // These three attributes, ids 3 to 5, are referenceCount, name and libElementId, in the
        // order their getters index them.
        createEAttribute(abstractLibElementEClass, 3);
        createEAttribute(abstractLibElementEClass, 4);
        createEAttribute(abstractLibElementEClass, 5);
    }


    /**
     * A flag to indicate if the package contents have been initialized.
     */
    private boolean isInitialized = false;

    /**
     * Initializes the package contents after they have been created.
     * This method is guarded to have no effect on any invocation but its first.
     */
    public void initializePackageContents() {
        // Guarded like createPackageContents; a second call would otherwise add supertypes and
        // operations again.
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        setName("model");
        setNsPrefix("com.dravera.pas.platform.library.mode");
        setNsURI("http://www.dravera.com/pas/platform/library/model/1.0.0");
        // The framework package is found through the registry, which init() made sure holds it by
        // touching its singleton first.
        FrameworkPackage theFrameworkPackage =
                (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
        EcorePackage theEcorePackage =
                (EcorePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

        // Library, ILibElement and ILibData share the framework's PBaseObject as supertype; every
        // other class reaches it through ILibData or through AbstractLibElement and ILibElement.
        libraryEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
        iLibElementEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
        iLibDataEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
        // The five value holders all extend ILibData, which is what lets LibElement's data
        // reference hold any one of them.
        libStringEClass.getESuperTypes().add(this.getILibData());
        libIntegerEClass.getESuperTypes().add(this.getILibData());
        libDoubleEClass.getESuperTypes().add(this.getILibData());
        libBinaryEClass.getESuperTypes().add(this.getILibData());
        libElementEClass.getESuperTypes().add(this.getAbstractLibElement());
        libReferenceEClass.getESuperTypes().add(this.getAbstractLibElement());
        libBooleanEClass.getESuperTypes().add(this.getILibData());

        abstractLibElementEClass.getESuperTypes().add(this.getILibElement());

        // Library is a concrete class bound to the Library interface, so the factory can create
        // it.
        initEClass(libraryEClass, Library.class, "Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Library's name and version default to an empty string rather than null and are optional
        // (0..1).
        initEAttribute(getLibrary_Name(), ecorePackage.getEString(), "name", "", 0, 1, Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // rootElement is not composite and resolves proxies, so a Library points at its root
        // LibElement without containing it, and the root may live in another resource.
        initEReference(getLibrary_RootElement(), this.getLibElement(), null, "rootElement", null, 0, 1, Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getLibrary_Version(), ecorePackage.getEString(), "version", "", 0, 1, Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // ILibElement is abstract and an interface, so it declares behaviour only; its operations
        // below are implemented by concrete element classes.
        initEClass(iLibElementEClass, ILibElement.class, "ILibElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // createChild is declared in four overloads: name plus data here, name only next, then
        // name plus id plus data and name plus id further down.
        EOperation op = addEOperation(iLibElementEClass, this.getILibElement(), "createChild", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "elementName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getILibData(), "data", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iLibElementEClass, this.getILibElement(), "createChild", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "elementName", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iLibElementEClass, this.getILibElement(), "createReference", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "referenceName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getILibElement(), "referenceElement", 0, 1, IS_UNIQUE, IS_ORDERED);

        // Operations meant to return a list are added with a null type and then given an
        // EEList<ILibElement> generic return type through initEOperation, since a plain classifier
        // cannot carry the type argument.
        op = addEOperation(iLibElementEClass, null, "findElementsByName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "namePattern", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);
        EGenericType g1 = createEGenericType(theEcorePackage.getEEList());
        EGenericType g2 = createEGenericType(this.getILibElement());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        // This overload takes its name pattern as an EObject rather than a string and has no case
        // flag.
        op = addEOperation(iLibElementEClass, null, "findElementsByName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEObject(), "namePattern", 0, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(theEcorePackage.getEEList());
        g2 = createEGenericType(this.getILibElement());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        // getData returns ILibData, the same type LibElement's data reference holds.
        op = addEOperation(iLibElementEClass, this.getILibData(), "getData", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iLibElementEClass, this.getILibElement(), "getFirstElement", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "elementPath", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);
        op = addEOperation(iLibElementEClass, theEcorePackage.getEString(), "getName", 0, 1, IS_UNIQUE, IS_ORDERED);
        op = addEOperation(iLibElementEClass, theEcorePackage.getEBoolean(), "hasData", 0, 1, IS_UNIQUE, IS_ORDERED);
        op = addEOperation(iLibElementEClass, theEcorePackage.getEBoolean(), "hasChildren", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iLibElementEClass, theEcorePackage.getEBoolean(), "removeChild", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "elementName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);

        // These three operations have a null type and no later initEOperation, so they return
        // nothing.
        op = addEOperation(iLibElementEClass, null, "increaseReferenceCount", 0, 1, IS_UNIQUE, IS_ORDERED);
        op = addEOperation(iLibElementEClass, null, "decreaseReferenceCount", 0, 1, IS_UNIQUE, IS_ORDERED);
        op = addEOperation(iLibElementEClass, null, "removeReferences", 0, 1, IS_UNIQUE, IS_ORDERED);

        // The name-and-id, id-only and name-or-id searches all take a case flag and return
        // EEList<ILibElement>, built the same way as findElementsByName.
        op = addEOperation(iLibElementEClass, null, "findElementsByNameAndId", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "nameCriteria", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "idCriteria", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(theEcorePackage.getEEList());
        g2 = createEGenericType(this.getILibElement());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = addEOperation(iLibElementEClass, null, "findElementsById", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "idCriteria", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(theEcorePackage.getEEList());
        g2 = createEGenericType(this.getILibElement());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = addEOperation(iLibElementEClass, null, "findElementsByNameOrId", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "nameCriteria", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "idCriteria", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(theEcorePackage.getEEList());
        g2 = createEGenericType(this.getILibElement());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = addEOperation(iLibElementEClass, this.getILibElement(), "createChild", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "elementName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getILibData(), "data", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iLibElementEClass, this.getILibElement(), "createChild", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "elementName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);

        // getElements takes the same path and case arguments as getFirstElement but returns the
        // list type instead of a single element.
        op = addEOperation(iLibElementEClass, null, "getElements", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEString(), "elementPath", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theEcorePackage.getEBoolean(), "caseSensitive", 0, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(theEcorePackage.getEEList());
        g2 = createEGenericType(this.getILibElement());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = addEOperation(iLibElementEClass, theEcorePackage.getEString(), "getLibElementId", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iLibElementEClass, null, "setData", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getILibData(), "data", 0, 1, IS_UNIQUE, IS_ORDERED);

        // ILibData declares no features or operations; it only serves as the common type for the
        // value holders.
        initEClass(iLibDataEClass, ILibData.class, "ILibData", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(libStringEClass, LibString.class, "LibString", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Each value attribute is optional with a null default, so a new holder has no value until
        // one is set.
        initEAttribute(getLibString_Value(), theEcorePackage.getEString(), "value", null, 0, 1, LibString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(libIntegerEClass, LibInteger.class, "LibInteger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // LibInteger stores an EBigInteger and LibDouble an EBigDecimal, so values are not bound
        // to the range or precision of int or double.
        initEAttribute(getLibInteger_Value(), theEcorePackage.getEBigInteger(), "value", null, 0, 1, LibInteger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(libDoubleEClass, LibDouble.class, "LibDouble", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getLibDouble_Value(), ecorePackage.getEBigDecimal(), "value", null, 0, 1, LibDouble.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(libBinaryEClass, LibBinary.class, "LibBinary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // LibBinary keeps its value as a byte array.
        initEAttribute(getLibBinary_Value(), theEcorePackage.getEByteArray(), "value", null, 0, 1, LibBinary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(libElementEClass, LibElement.class, "LibElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // data is composite and does not resolve proxies, so a LibElement contains its data
        // object, which must sit in the same resource and has that element as its container.
        initEReference(getLibElement_Data(), this.getILibData(), null, "data", null, 0, 1, LibElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(libReferenceEClass, LibReference.class, "LibReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // referencedElement is not composite and resolves proxies, so a LibReference points at any
        // ILibElement without owning it, and the target may be in another resource.
        initEReference(getLibReference_ReferencedElement(), this.getILibElement(), null, "referencedElement", null, 0, 1, LibReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(libBooleanEClass, LibBoolean.class, "LibBoolean", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getLibBoolean_Value(), theEcorePackage.getEBoolean(), "value", null, 0, 1, LibBoolean.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


        // AbstractLibElement is abstract but not an interface, so it carries the shared attributes
        // yet cannot be created on its own.
        initEClass(abstractLibElementEClass, AbstractLibElement.class, "AbstractLibElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // referenceCount is an int defaulting to 0 and is unsettable, so an unset count can be
        // told apart from one explicitly set to 0.
        initEAttribute(getAbstractLibElement_ReferenceCount(), theEcorePackage.getEInt(), "referenceCount", "0", 0, 1, AbstractLibElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An element's name defaults to null, while libElementId below defaults to an empty
        // string.
        initEAttribute(getAbstractLibElement_Name(), theEcorePackage.getEString(), "name", null, 0, 1, AbstractLibElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAbstractLibElement_LibElementId(), theEcorePackage.getEString(), "libElementId", "", 0, 1, AbstractLibElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // isReferenced is declared on AbstractLibElement only, returning a boolean.
        op = addEOperation(abstractLibElementEClass, theEcorePackage.getEBoolean(), "isReferenced", 0, 1, IS_UNIQUE, IS_ORDERED);

        // Placing the package in a resource under its namespace URI lets objects that refer to
        // these classes be saved with references to that URI.
        createResource("http://www.dravera.com/pas/platform/library/model/1.0.0");

    }

} //PlatformLibraryPackageImpl
