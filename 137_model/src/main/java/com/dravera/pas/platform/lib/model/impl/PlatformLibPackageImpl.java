/*
 * Builds and registers the Ecore metamodel for the library model: a library, abstract library
 * elements, typed library data entries, a string-keyed map entry that links names to data, and an
 * element-dependence holder. init() produces one instance of the package and registers it under
 * its namespace URI. It runs createPackageContents, which allocates classes and features by ID,
 * then initializePackageContents, which wires supertypes, operations, types and annotations. The
 * feature getters read by position in each class's own feature list, so they rely on the order in
 * which features are created.
 */
package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.DoubleLibData;
import com.dravera.pas.platform.lib.model.FloatLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.LongLibData;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class PlatformLibPackageImpl extends EPackageImpl implements PlatformLibPackage
{
	/**
	 * Each EClass field stays null until createPackageContents runs, so every getter returns null
	 * or throws on a package that was constructed but not built.
	 */
	private EClass libraryEClass = null;
	private EClass libraryElementEClass = null;
	private EClass componentLibElementEClass = null;
	private EClass libraryDataEClass = null;
	private EClass stringLibDataEClass = null;
	private EClass dateLibDataEClass = null;
	private EClass integerLibDataEClass = null;
	private EClass doubleLibDataEClass = null;
	private EClass longLibDataEClass = null;
	private EClass floatLibDataEClass = null;
	private EClass stringToLibraryDataEClass = null;
	private EClass libElementDependenceEClass = null;
	/**
	 * Private so that instances come only through init(), which also builds and registers them.
	 */
	private PlatformLibPackageImpl()
	{
		super("http://www.dravera.com/pas/platform/lib/model/1.0.0", PlatformLibFactory.eINSTANCE);
	}
	/**
	 * Static guard: after the first init() call, later calls skip building and return whatever the
	 * global registry holds for the namespace URI.
	 */
	private static boolean isInited = false;
	public static PlatformLibPackage init()
	{
		if (isInited) return (PlatformLibPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/lib/model/1.0.0");
		// Reuses an instance of this class already in the registry, otherwise constructs one; any
		// other registered value for the URI is overwritten by the put below.
		PlatformLibPackageImpl thePlatformLibPackage = (PlatformLibPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/lib/model/1.0.0") instanceof PlatformLibPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/lib/model/1.0.0") : new PlatformLibPackageImpl());
		// Set before the contents are built, so a repeated init() during building goes straight to
		// the registry lookup instead of building again.
		isInited = true;
		// Forces the framework package to load and register; initializePackageContents fetches it
		// from the registry by URI to get the PObject supertype, and would get null without this
		// step.
		FrameworkPackage.eINSTANCE.eClass();
		thePlatformLibPackage.createPackageContents();
		thePlatformLibPackage.initializePackageContents();
		// Freezing marks the metamodel as complete once both build phases have run.
		thePlatformLibPackage.freeze();
  
		// Registering under the namespace URI is what lets later init() calls and registry lookups
		// find this instance.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/lib/model/1.0.0", thePlatformLibPackage);
		return thePlatformLibPackage;
	}
	public EClass getLibrary()
	{
		return libraryEClass;
	}
	public EClass getLibraryElement()
	{
		return libraryElementEClass;
	}
	/**
	 * Index 0 holds because propertyItems is the only feature created on this class; the list
	 * index is not the feature ID (6) passed to createEReference.
	 */
	public EReference getLibraryElement_PropertyItems()
	{
		return (EReference)libraryElementEClass.getEStructuralFeatures().get(0);
	}
	public EClass getComponentLibElement()
	{
		return componentLibElementEClass;
	}
	public EClass getLibraryData()
	{
		return libraryDataEClass;
	}
	public EAttribute getLibraryData_Data()
	{
		// data is created first on LibraryData and propertyId second, so they sit at indexes 0 and
		// 1; reordering the createEAttribute calls would swap these getters.
		return (EAttribute)libraryDataEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getLibraryData_PropertyId()
	{
		return (EAttribute)libraryDataEClass.getEStructuralFeatures().get(1);
	}
	public EClass getStringLibData()
	{
		return stringLibDataEClass;
	}
	public EClass getDateLibData()
	{
		return dateLibDataEClass;
	}
	public EClass getIntegerLibData()
	{
		return integerLibDataEClass;
	}
	public EClass getDoubleLibData()
	{
		return doubleLibDataEClass;
	}
	public EClass getLongLibData()
	{
		return longLibDataEClass;
	}
	public EClass getFloatLibData()
	{
		return floatLibDataEClass;
	}
	public EClass getStringToLibraryData()
	{
		return stringToLibraryDataEClass;
	}
	public EAttribute getStringToLibraryData_Key()
	{
		// Map-entry features are created key first, then value, matching indexes 0 and 1 here and
		// in the next getter.
		return (EAttribute)stringToLibraryDataEClass.getEStructuralFeatures().get(0);
	}
	public EReference getStringToLibraryData_Value()
	{
		return (EReference)stringToLibraryDataEClass.getEStructuralFeatures().get(1);
	}
	public EClass getLibElementDependence()
	{
		return libElementDependenceEClass;
	}
	public EReference getLibElementDependence_Dependencies()
	{
		return (EReference)libElementDependenceEClass.getEStructuralFeatures().get(0);
	}
	public PlatformLibFactory getPlatformLibFactory()
	{
		// Returns the factory passed to the constructor, cast to the model's own factory
		// interface.
		return (PlatformLibFactory)getEFactoryInstance();
	}
	private boolean isCreated = false;
	public void createPackageContents()
	{
		// Guard makes the call idempotent; a second call would otherwise replace every EClass
		// field with new objects.
		if (isCreated) return;
		isCreated = true;

		// Class IDs run 0 to 11 in declaration order. Feature IDs on classes that get PObject or
		// another library type as supertype start at 6, while the map entry class, which gets no
		// supertype, uses 0 and 1.
		libraryEClass = createEClass(0);
		libraryElementEClass = createEClass(1);
		createEReference(libraryElementEClass, 6);
		componentLibElementEClass = createEClass(2);
		libraryDataEClass = createEClass(3);
		createEAttribute(libraryDataEClass, 6);
		createEAttribute(libraryDataEClass, 7);
		stringLibDataEClass = createEClass(4);
		dateLibDataEClass = createEClass(5);
		integerLibDataEClass = createEClass(6);
		doubleLibDataEClass = createEClass(7);
		longLibDataEClass = createEClass(8);
		floatLibDataEClass = createEClass(9);
		stringToLibraryDataEClass = createEClass(10);
		createEAttribute(stringToLibraryDataEClass, 0);
		createEReference(stringToLibraryDataEClass, 1);
		libElementDependenceEClass = createEClass(11);
		createEReference(libElementDependenceEClass, 6);
	}
	private boolean isInitialized = false;
	public void initializePackageContents()
	{
		// Same one-time guard as createPackageContents, which must run first because every call
		// below reads the EClass fields it fills.
		if (isInitialized) return;
		isInitialized = true;

		setName("model");
		setNsPrefix("com.dravera.pas.platform.lib.model");
		setNsURI("http://www.dravera.com/pas/platform/lib/model/1.0.0");

		// Requires the framework package to be registered already, which init() ensures before
		// calling this method.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// Library, LibraryElement, LibraryData and LibElementDependence extend PObject;
		// ComponentLibElement extends LibraryElement and the six typed data classes extend
		// LibraryData, inheriting its data, propertyId and isValid.
		libraryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		libraryElementEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		componentLibElementEClass.getESuperTypes().add(this.getLibraryElement());
		libraryDataEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		stringLibDataEClass.getESuperTypes().add(this.getLibraryData());
		dateLibDataEClass.getESuperTypes().add(this.getLibraryData());
		integerLibDataEClass.getESuperTypes().add(this.getLibraryData());
		doubleLibDataEClass.getESuperTypes().add(this.getLibraryData());
		longLibDataEClass.getESuperTypes().add(this.getLibraryData());
		floatLibDataEClass.getESuperTypes().add(this.getLibraryData());
		libElementDependenceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		initEClass(libraryEClass, Library.class, "Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Library.search returns at most one LibraryElement and takes any number of property IDs
		// (upper bound -1 means unbounded) plus an optional search object.
		EOperation op = addEOperation(libraryEClass, this.getLibraryElement(), "search", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "propertyIds", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, !IS_ORDERED);

		initEClass(libraryElementEClass, LibraryElement.class, "LibraryElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// propertyItems is a composite, many-valued reference to the map-entry class, so each
		// element owns its entries and EMF presents them as a string-keyed map.
		initEReference(this.getLibraryElement_PropertyItems(), this.getStringToLibraryData(), null, "propertyItems", null, 0, -1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Unlike the Library operation, this search returns a required boolean (bounds 1..1) and
		// takes only the search object.
		op = addEOperation(libraryElementEClass, ecorePackage.getEBoolean(), "search", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, !IS_ORDERED);

		initEClass(componentLibElementEClass, ComponentLibElement.class, "ComponentLibElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// ComponentLibElement declares its own boolean search that also takes the property ID
		// list.
		op = addEOperation(componentLibElementEClass, ecorePackage.getEBoolean(), "search", 1, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "propertyIds", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(libraryDataEClass, LibraryData.class, "LibraryData", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// data is a single byte array; propertyId below is a single int; neither is unsettable,
		// derived or transient, so both are stored.
		initEAttribute(this.getLibraryData_Data(), ecorePackage.getEByteArray(), "data", null, 0, 1, LibraryData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(this.getLibraryData_PropertyId(), ecorePackage.getEInt(), "propertyId", null, 0, 1, LibraryData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// isValid is declared on the abstract class and redeclared with the same signature on each
		// typed subclass below.
		op = addEOperation(libraryDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(stringLibDataEClass, StringLibData.class, "StringLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(stringLibDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dateLibDataEClass, DateLibData.class, "DateLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(dateLibDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(integerLibDataEClass, IntegerLibData.class, "IntegerLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(integerLibDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(doubleLibDataEClass, DoubleLibData.class, "DoubleLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(doubleLibDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(longLibDataEClass, LongLibData.class, "LongLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(longLibDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(floatLibDataEClass, FloatLibData.class, "FloatLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(floatLibDataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, !IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "searchData", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Uses Map.Entry as the instance class with no generated interface, which is how EMF
		// identifies a class as a map entry for EMap features.
		initEClass(stringToLibraryDataEClass, Map.Entry.class, "StringToLibraryData", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(this.getStringToLibraryData_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value reference is not composite, so the entry points at a LibraryData without
		// containing it.
		initEReference(this.getStringToLibraryData_Value(), this.getLibraryData(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(libElementDependenceEClass, LibElementDependence.class, "LibElementDependence", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// dependencies is an unbounded, non-composite list of LibraryElement references, so
		// listing an element here does not move it into this object.
		initEReference(this.getLibElementDependence_Dependencies(), this.getLibraryElement(), null, "dependencies", null, 0, -1, LibElementDependence.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Places the package in a resource at its namespace URI so references into this metamodel
		// can be resolved.
		createResource("http://www.dravera.com/pas/platform/lib/model/1.0.0");
		createLobAnnotations();
		createColumnAnnotations();
	}
	protected void createLobAnnotations()
	{
		// Annotation with no details that flags the data attribute as a large object for the
		// mapper reading this source.
		String source = "http://ejb.elver.org/Lob";
		addAnnotation
		  (getLibraryData_Data(), 
		   source, 
		   new String[] 
		   {
		   });
	}
	protected void createColumnAnnotations()
	{
		String source = "http://ejb.elver.org/Column";
		// Sets the column length for data to 67108864, which is 64 × 1024 × 1024.
		addAnnotation
		  (getLibraryData_Data(), 
		   source, 
		   new String[] 
		   {
			 "length", "67108864"
		   });
	}
} //PlatformLibPackageImpl
