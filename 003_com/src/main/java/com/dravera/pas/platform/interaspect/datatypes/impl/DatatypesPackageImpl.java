/*
 * Builds the Ecore metadata for a set of interface data types and registers it in the global
 * EPackage registry under one namespace URI. The static init method reuses a package instance
 * already in the registry or makes one. It runs createPackageContents to create 38 bare EClasses
 * with fixed numeric IDs, then initializePackageContents to name them, link supertypes, type their
 * features and declare operations, then freezes and registers the package. The getters return
 * objects made in the first phase, so they yield null or fail before it runs. A static flag lets
 * init build only once, and two instance flags make each phase run once per instance.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeVisitable;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyPoint;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatatypesPackageImpl extends EPackageImpl implements
		DatatypesPackage
{
	/**
	 * Specifies whether the package and its sub-packages have been created.
	 */
	private boolean				isCreated					= false;

	/**
	 * Specifies whether the package and its sub-packages have been initialized.
	 */
	private boolean				isInitialized				= false;

	/**
	 * Specifies whether {@link #init()} has already run.
	 */
	private static boolean		isInited					= false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * or returns the registered package if it was already initialized.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DatatypesPackage init()
	{
		// Once a first call has passed this point, later calls skip building and return whatever
		// the registry holds for the namespace URI; getEPackage resolves a registered descriptor
		// to its package.
		if (isInited)
		{
			// The cast expects the registry entry for this URI to be a DatatypesPackage, which
			// holds after the put at the end of the first completed call.
			return (DatatypesPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
		}
		// Obtain or create and register package
		Object registeredDatatypesPackage = EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
		// The raw map entry may be a descriptor rather than a package, so an existing
		// DatatypesPackageImpl is reused only when the entry already is one; otherwise the private
		// constructor makes a fresh instance.
		DatatypesPackageImpl theDatatypesPackage = registeredDatatypesPackage instanceof DatatypesPackageImpl ? (DatatypesPackageImpl) registeredDatatypesPackage
				: new DatatypesPackageImpl();
		// The flag is set before the contents are built, so a call to init made while building is
		// under way takes the early return above instead of starting a second build.
		isInited = true;

		// Create package meta-data objects
		theDatatypesPackage.createPackageContents();

		// Initialize created meta-data
		theDatatypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatatypesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0",
				theDatatypesPackage);
		// The returned object is the one now stored in the registry, so later calls to init and
		// registry lookups by the same URI yield this instance.
		return theDatatypesPackage;
	}

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace
	 * URI.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DatatypesPackageImpl()
	{
		// The URI passed here is the same string init uses for registry lookups and setNsURI sets
		// again during initialization; DatatypesFactory.eINSTANCE becomes the factory instance
		// that getDatatypesFactory casts and returns.
		super("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0", DatatypesFactory.eINSTANCE);
	}

	/**
	 * Initialize a private EClass<AIfaceDataType>
	 */
	private EClass						aIfaceDataTypeEClass		= null;

	/**
	 * Initialize a private EClass<IIfaceDataTypeVisitable>
	 */
	private EClass						iIfaceDataTypeVisitableEClass	= null;

	/**
	 * Initialize a private EClass<IIfaceDataTypeSwitch>
	 */
	private EClass						iIfaceDataTypeSwitchEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeBool>
	 */
	private EClass						ifaceDataTypeBoolEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeSInt>
	 */
	private EClass						ifaceDataTypeSIntEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeInt>
	 */
	private EClass						ifaceDataTypeIntEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeDInt>
	 */
	private EClass						ifaceDataTypeDIntEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeUSInt>
	 */
	private EClass						ifaceDataTypeUSIntEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeUInt>
	 */
	private EClass						ifaceDataTypeUIntEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeUDInt>
	 */
	private EClass						ifaceDataTypeUDIntEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeVisitor>
	 */
	private EClass						ifaceDataTypeVisitorEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeByte>
	 */
	private EClass						ifaceDataTypeByteEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeWord>
	 */
	private EClass						ifaceDataTypeWordEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeDWord>
	 */
	private EClass						ifaceDataTypeDWordEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeReal>
	 */
	private EClass						ifaceDataTypeRealEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeTime>
	 */
	private EClass						ifaceDataTypeTimeEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeDate>
	 */
	private EClass						ifaceDataTypeDateEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeTimeOfDay>
	 */
	private EClass						ifaceDataTypeTimeOfDayEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeDateAndTime>
	 */
	private EClass						ifaceDataTypeDateAndTimeEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeUserDefined>
	 */
	private EClass						ifaceDataTypeUserDefinedEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeLWord>
	 */
	private EClass						ifaceDataTypeLWordEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeLInt>
	 */
	private EClass						ifaceDataTypeLIntEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeULInt>
	 */
	private EClass						ifaceDataTypeULIntEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeFixed>
	 */
	private EClass						ifaceDataTypeFixedEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeLFixed>
	 */
	private EClass						ifaceDataTypeLFixedEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeLReal>
	 */
	private EClass						ifaceDataTypeLRealEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeArray>
	 */
	private EClass						ifaceDataTypeArrayEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAny>
	 */
	private EClass						ifaceDataTypeAnyEClass		= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyBit>
	 */
	private EClass						ifaceDataTypeAnyBitEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyElementary>
	 */
	private EClass						ifaceDataTypeAnyElementaryEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyInt>
	 */
	private EClass						ifaceDataTypeAnyIntEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyDate>
	 */
	private EClass						ifaceDataTypeAnyDateEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyReal>
	 */
	private EClass						ifaceDataTypeAnyRealEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyNum>
	 */
	private EClass						ifaceDataTypeAnyNumEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyMagnitude>
	 */
	private EClass						ifaceDataTypeAnyMagnitudeEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyDerived>
	 */
	private EClass						ifaceDataTypeAnyDerivedEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyPoint>
	 */
	private EClass						ifaceDataTypeAnyPointEClass	= null;

	/**
	 * Initialize a private EClass<IfaceDataTypeAnyFixed>
	 */
	private EClass						ifaceDataTypeAnyFixedEClass	= null;

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getAIfaceDataType()
	{
		// Null until createPackageContents has run; init runs that phase before returning the
		// package it builds, so callers who go through init get the class created with ID 0.
		return aIfaceDataTypeEClass;
	}

	/**
	 * Get the specified EAttribute
	 */
	@Override
	public EAttribute getAIfaceDataType_Safe()
	{
		// Index 0 is the first feature appended to this class's own list in createPackageContents,
		// the 'safe' attribute; reordering the create calls there would make this cast pick
		// another feature or throw.
		return (EAttribute) aIfaceDataTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIIfaceDataTypeVisitable()
	{
		// Holds the interface with ID 1; during initialization AIfaceDataType takes it as
		// supertype and it declares its own apply operation.
		return iIfaceDataTypeVisitableEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIIfaceDataTypeSwitch()
	{
		// Holds the interface with ID 2, which types the visitor_p parameter of each apply
		// operation and is the supertype of the visitor class.
		return iIfaceDataTypeSwitchEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeBool()
	{
		// Holds the Bool class with ID 3; besides its own apply operation, it is the parameter
		// type of the visitor's inBool, visitBool and outBool operations.
		return ifaceDataTypeBoolEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeSInt()
	{
		return ifaceDataTypeSIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeInt()
	{
		// Holds the Int class with ID 5, the parameter type of the visitor's inInt, visitInt and
		// outInt operations.
		return ifaceDataTypeIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeDInt()
	{
		return ifaceDataTypeDIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeUSInt()
	{
		return ifaceDataTypeUSIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeUInt()
	{
		return ifaceDataTypeUIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeUDInt()
	{
		return ifaceDataTypeUDIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeVisitor()
	{
		// Holds the visitor class with ID 10, the only class here whose supertype is
		// IIfaceDataTypeSwitch instead of AIfaceDataType.
		return ifaceDataTypeVisitorEClass;
	}

	/**
	 * Get the specified EAttribute
	 */
	@Override
	public EAttribute getIfaceDataTypeVisitor__stopVisiting()
	{
		// The visitor's own list holds just the attribute created with ID 0, the _stopVisiting
		// flag, because its supertype IIfaceDataTypeSwitch brings no features that would be
		// counted first.
		return (EAttribute) ifaceDataTypeVisitorEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeByte()
	{
		return ifaceDataTypeByteEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeWord()
	{
		return ifaceDataTypeWordEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeDWord()
	{
		return ifaceDataTypeDWordEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeReal()
	{
		return ifaceDataTypeRealEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeTime()
	{
		return ifaceDataTypeTimeEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeDate()
	{
		return ifaceDataTypeDateEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeTimeOfDay()
	{
		return ifaceDataTypeTimeOfDayEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeDateAndTime()
	{
		return ifaceDataTypeDateAndTimeEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeUserDefined()
	{
		// Holds the class with ID 19, which adds a name attribute and a containedTypes reference
		// to the 'safe' attribute it inherits.
		return ifaceDataTypeUserDefinedEClass;
	}

	/**
	 * Get the specified EAttribute
	 */
	@Override
	public EAttribute getIfaceDataTypeUserDefined_Name()
	{
		// Local index 0 is the name attribute; its feature ID is 1, one more than this index,
		// because the IDs passed in createPackageContents count the inherited 'safe' attribute at
		// 0 first.
		return (EAttribute) ifaceDataTypeUserDefinedEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Get the specified EReference
	 */
	@Override
	public EReference getIfaceDataTypeUserDefined_ContainedTypes()
	{
		// Local index 1 is the containedTypes reference, created second with feature ID 2; it is a
		// containment list of AIfaceDataType objects, so a user-defined type owns the types it
		// lists.
		return (EReference) ifaceDataTypeUserDefinedEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeLWord()
	{
		return ifaceDataTypeLWordEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeLInt()
	{
		return ifaceDataTypeLIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeULInt()
	{
		return ifaceDataTypeULIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeFixed()
	{
		return ifaceDataTypeFixedEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeLFixed()
	{
		return ifaceDataTypeLFixedEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeLReal()
	{
		return ifaceDataTypeLRealEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeArray()
	{
		// Holds the class with ID 26, which like the user-defined class carries features of its
		// own besides the inherited 'safe' attribute.
		return ifaceDataTypeArrayEClass;
	}

	/**
	 * Get the specified EReference
	 */
	@Override
	public EReference getIfaceDataTypeArray_ArrayType()
	{
		// Local index 0 is arrayType, because createPackageContents creates the reference before
		// the attribute; it holds at most one contained AIfaceDataType.
		return (EReference) ifaceDataTypeArrayEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Get the specified EAttribute
	 */
	@Override
	public EAttribute getIfaceDataTypeArray_ArraySize()
	{
		// Local index 1 is arraySize, a many-valued string attribute; as for the user-defined
		// class, the creation IDs 1 and 2 sit after the inherited 'safe' attribute at 0.
		return (EAttribute) ifaceDataTypeArrayEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAny()
	{
		// Holds the class with ID 27, the first of the 'Any' classes that take IDs 27 to 37 and
		// have no features of their own.
		return ifaceDataTypeAnyEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyBit()
	{
		return ifaceDataTypeAnyBitEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyElementary()
	{
		return ifaceDataTypeAnyElementaryEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyInt()
	{
		return ifaceDataTypeAnyIntEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyDate()
	{
		return ifaceDataTypeAnyDateEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyReal()
	{
		return ifaceDataTypeAnyRealEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyNum()
	{
		return ifaceDataTypeAnyNumEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyMagnitude()
	{
		return ifaceDataTypeAnyMagnitudeEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyDerived()
	{
		return ifaceDataTypeAnyDerivedEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyPoint()
	{
		return ifaceDataTypeAnyPointEClass;
	}

	/**
	 * Get the specified EClass
	 */
	@Override
	public EClass getIfaceDataTypeAnyFixed()
	{
		return ifaceDataTypeAnyFixedEClass;
	}

	/**
	 * Get the specified EFactory
	 */
	@Override
	public DatatypesFactory getDatatypesFactory()
	{
		// The cast holds because the private constructor hands DatatypesFactory.eINSTANCE to the
		// superclass as this package's factory instance.
		return (DatatypesFactory) getEFactoryInstance();
	}

	/**
	 * Create all package EClasses and their EAttributes and EReferences
	 */
	public void createPackageContents()
	{
		// A second run would append a second set of classifiers to the package and overwrite each
		// EClass field, so later calls return at once.
		if (isCreated)
		{
			return;
		}
		// Set before any work, so the guard above also covers a direct second call that bypasses
		// init.
		isCreated = true;

		// createEClass stores the classifier ID and appends the new class to the package's
		// classifier list, and the feature create calls append to the owning class's feature list;
		// the index-based feature getters read those lists, so creation order matters.
		aIfaceDataTypeEClass = createEClass(0);
		// The 'safe' attribute gets feature ID 0 here; its name, type and bounds are only set
		// later by initEAttribute.
		createEAttribute(aIfaceDataTypeEClass, 0);

		// The two interfaces take IDs 1 and 2 and get no features; their operations are added
		// during initialization.
		iIfaceDataTypeVisitableEClass = createEClass(1);

		iIfaceDataTypeSwitchEClass = createEClass(2);

		// Bool through UDInt take IDs 3 to 9 and are created bare; their later metadata is a
		// supertype and an apply operation.
		ifaceDataTypeBoolEClass = createEClass(3);

		ifaceDataTypeSIntEClass = createEClass(4);

		ifaceDataTypeIntEClass = createEClass(5);

		ifaceDataTypeDIntEClass = createEClass(6);

		ifaceDataTypeUSIntEClass = createEClass(7);

		ifaceDataTypeUIntEClass = createEClass(8);

		ifaceDataTypeUDIntEClass = createEClass(9);

		// The visitor sits at ID 10, between the unsigned integer types and Byte, so classifier
		// IDs do not follow the supertype grouping.
		ifaceDataTypeVisitorEClass = createEClass(10);
		// Feature ID 0, not 1, because the visitor's supertype IIfaceDataTypeSwitch has no
		// features counted ahead of this one.
		createEAttribute(ifaceDataTypeVisitorEClass,
				0);

		// Byte through DateAndTime take IDs 11 to 18, again without features.
		ifaceDataTypeByteEClass = createEClass(11);

		ifaceDataTypeWordEClass = createEClass(12);

		ifaceDataTypeDWordEClass = createEClass(13);

		ifaceDataTypeRealEClass = createEClass(14);

		ifaceDataTypeTimeEClass = createEClass(15);

		ifaceDataTypeDateEClass = createEClass(16);

		ifaceDataTypeTimeOfDayEClass = createEClass(17);

		ifaceDataTypeDateAndTimeEClass = createEClass(18);

		ifaceDataTypeUserDefinedEClass = createEClass(19);
		// Feature ID 1 because ID 0 is taken by 'safe', inherited from AIfaceDataType; this object
		// becomes the name attribute.
		createEAttribute(ifaceDataTypeUserDefinedEClass,
				1);
		// Feature ID 2 becomes the containedTypes reference; attributes and references share one
		// ID sequence within a class.
		createEReference(ifaceDataTypeUserDefinedEClass,
				2);

		// LWord through LReal take IDs 20 to 25 and have no features.
		ifaceDataTypeLWordEClass = createEClass(20);

		ifaceDataTypeLIntEClass = createEClass(21);

		ifaceDataTypeULIntEClass = createEClass(22);

		ifaceDataTypeFixedEClass = createEClass(23);

		ifaceDataTypeLFixedEClass = createEClass(24);

		ifaceDataTypeLRealEClass = createEClass(25);

		ifaceDataTypeArrayEClass = createEClass(26);
		// The reference is created first, so it sits at local index 0 with feature ID 1;
		// getIfaceDataTypeArray_ArrayType depends on this order.
		createEReference(ifaceDataTypeArrayEClass,
				1);
		// The attribute follows at local index 1 with feature ID 2, which
		// getIfaceDataTypeArray_ArraySize reads.
		createEAttribute(ifaceDataTypeArrayEClass,
				2);

		// IDs 27 to 37 go to the 'Any' classes, each created without features.
		ifaceDataTypeAnyEClass = createEClass(27);

		ifaceDataTypeAnyBitEClass = createEClass(28);

		ifaceDataTypeAnyElementaryEClass = createEClass(29);

		ifaceDataTypeAnyIntEClass = createEClass(30);

		ifaceDataTypeAnyDateEClass = createEClass(31);

		ifaceDataTypeAnyRealEClass = createEClass(32);

		ifaceDataTypeAnyNumEClass = createEClass(33);

		ifaceDataTypeAnyMagnitudeEClass = createEClass(34);

		ifaceDataTypeAnyDerivedEClass = createEClass(35);

		ifaceDataTypeAnyPointEClass = createEClass(36);

		// ID 37 is the last classifier, so after this method the package holds 38 classes numbered
		// 0 to 37.
		ifaceDataTypeAnyFixedEClass = createEClass(37);
	}

	/**
	 * Initialize the package's EClasses, supertypes, features and operations
	 */
	public void initializePackageContents()
	{
		// Guarded like createPackageContents: a second run would add every operation and parameter
		// again, since each addEOperation call makes a new object.
		if (isInitialized)
		{
			return;
		}
		// This phase needs createPackageContents to have run first; each EClass field and feature
		// getter used below reads objects made there and would be null or throw otherwise.
		isInitialized = true;

		// Initialize package
		setName("datatypes");
		// The prefix is the Java package name of the interfaces, while the URI set next matches
		// the one used for registry lookups in init and passed to the constructor.
		setNsPrefix("com.dravera.pas.platform.interaspect.datatypes");
		setNsURI("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");

		// Add supertypes

		aIfaceDataTypeEClass.getESuperTypes().add(getIIfaceDataTypeVisitable());
		// Each class apart from AIfaceDataType, the two interfaces and the visitor takes
		// AIfaceDataType as supertype, so each inherits the 'safe' attribute and, through
		// AIfaceDataType, the IIfaceDataTypeVisitable interface.
		ifaceDataTypeBoolEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeSIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeDIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeUSIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeUIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeUDIntEClass.getESuperTypes().add(getAIfaceDataType());
		// The visitor stands outside that hierarchy; it extends IIfaceDataTypeSwitch, the type
		// that the apply operations accept.
		ifaceDataTypeVisitorEClass.getESuperTypes().add(getIIfaceDataTypeSwitch());
		ifaceDataTypeByteEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeWordEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeDWordEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeRealEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeTimeEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeDateEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeTimeOfDayEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeDateAndTimeEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeUserDefinedEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeLWordEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeLIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeULIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeFixedEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeLFixedEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeLRealEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeArrayEClass.getESuperTypes().add(getAIfaceDataType());
		// The 'Any' classes are wired the same way as the elementary types, directly under
		// AIfaceDataType, with no supertype links among themselves.
		ifaceDataTypeAnyEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyBitEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyElementaryEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyIntEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyDateEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyRealEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyNumEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyMagnitudeEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyDerivedEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyPointEClass.getESuperTypes().add(getAIfaceDataType());
		ifaceDataTypeAnyFixedEClass.getESuperTypes().add(getAIfaceDataType());

		// Initialize classes

		initEClass(aIfaceDataTypeEClass, AIfaceDataType.class,
				"AIfaceDataType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// 'safe' is an optional single boolean (bounds 0 and 1) that is changeable, not
		// unsettable, and has no default literal since that argument is null.
		initEAttribute(
				getAIfaceDataType_Safe(), ecorePackage.getEBoolean(), "safe", null, 0, 1,
				AIfaceDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Both IIfaceDataTypeVisitable and IIfaceDataTypeSwitch are marked abstract interfaces in
		// the metadata, unlike AIfaceDataType, which is abstract but not an interface.
		initEClass(iIfaceDataTypeVisitableEClass, IIfaceDataTypeVisitable.class,
				"IIfaceDataTypeVisitable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// A null return type makes apply a void operation; its single optional parameter is typed
		// by IIfaceDataTypeSwitch, which can be referenced here because all classes already exist
		// from the first phase.
		EOperation op = addEOperation(iIfaceDataTypeVisitableEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(iIfaceDataTypeSwitchEClass, IIfaceDataTypeSwitch.class,
				"IIfaceDataTypeSwitch", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Bool is a concrete class, backed by the IfaceDataTypeBool Java type named here.
		initEClass(
				ifaceDataTypeBoolEClass, IfaceDataTypeBool.class,
				"IfaceDataTypeBool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Concrete types re-declare apply with the same visitor_p parameter, so the operation
		// appears on each of these classes themselves and not only on the interface they reach
		// through AIfaceDataType.
		op = addEOperation(ifaceDataTypeBoolEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeSIntEClass, IfaceDataTypeSInt.class,
				"IfaceDataTypeSInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeSIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeIntEClass, IfaceDataTypeInt.class,
				"IfaceDataTypeInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeDIntEClass, IfaceDataTypeDInt.class,
				"IfaceDataTypeDInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeDIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeUSIntEClass, IfaceDataTypeUSInt.class,
				"IfaceDataTypeUSInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeUSIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeUIntEClass, IfaceDataTypeUInt.class,
				"IfaceDataTypeUInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeUIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeUDIntEClass, IfaceDataTypeUDInt.class,
				"IfaceDataTypeUDInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeUDIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The visitor is a concrete class whose only feature is _stopVisiting; the rest of its
		// metadata is the operation list below.
		initEClass(
				ifaceDataTypeVisitorEClass, IfaceDataTypeVisitor.class,
				"IfaceDataTypeVisitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// _stopVisiting is an optional boolean marked not changeable, so reflective setting is not
		// meant for it, and unsettable, so an unset value is kept apart from an explicit false.
		initEAttribute(
				getIfaceDataTypeVisitor__stopVisiting(), ecorePackage.getEBoolean(),
				"_stopVisiting", null, 0, 1, IfaceDataTypeVisitor.class, !IS_TRANSIENT, !IS_VOLATILE,
				!IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Each type the visitor handles gets three void operations, in, visit and out, each taking
		// one instance of that concrete type; Bool is the first triplet.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inBool", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeBool(), "bool_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitBool", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeBool(), "bool_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outBool", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeBool(), "bool_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Int is listed before SInt here although SInt has the lower classifier ID; the visitor's
		// operation order follows this listing, not the IDs.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The parameter keeps the name int_p across the integer triplets while its type changes to
		// the matching concrete class.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inSInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeSInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitSInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeSInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outSInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeSInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inDInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitDInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outDInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inUSInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUSInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitUSInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUSInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outUSInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUSInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inUInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitUInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outUInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inUDInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUDInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitUDInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUDInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outUDInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUDInt(), "int_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The default triplet takes the abstract AIfaceDataType, so by its type it accepts an
		// instance of any class under that base.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "defaultIn", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getAIfaceDataType(), "type_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "defaultVisit", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getAIfaceDataType(), "type_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "defaultOut", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getAIfaceDataType(), "type_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Byte, Word and DWord follow the defaults, with byte_p and word_p as parameter names.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inByte", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeByte(), "byte_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitByte", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeByte(), "byte_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outByte", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeByte(), "byte_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inWord", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeWord(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitWord", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeWord(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outWord", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeWord(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inDWord", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDWord(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitDWord", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDWord(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outDWord", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDWord(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// From Real through DateAndTime the parameter keeps the name word_p while its type changes
		// to each concrete class.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inReal", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeReal(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitReal", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeReal(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outReal", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeReal(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeTime(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeTime(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeTime(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inDate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDate(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitDate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDate(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outDate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDate(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inTimeOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeTimeOfDay(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitTimeOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeTimeOfDay(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outTimeOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeTimeOfDay(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inDateAndTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDateAndTime(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitDateAndTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDateAndTime(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outDateAndTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeDateAndTime(), "word_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// UserDefined closes the visitor's list of triplets, with userdefined_p as its parameter
		// name.
		op = addEOperation(ifaceDataTypeVisitorEClass, null, "inUserDefined", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUserDefined(), "userdefined_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "visitUserDefined", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUserDefined(), "userdefined_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(ifaceDataTypeVisitorEClass, null, "outUserDefined", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIfaceDataTypeUserDefined(), "userdefined_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Class initialization resumes with Byte after the visitor's operation list; the order
		// here follows the classifier IDs, not any dependency, since every class already exists.
		initEClass(
				ifaceDataTypeByteEClass, IfaceDataTypeByte.class,
				"IfaceDataTypeByte", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeByteEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeWordEClass, IfaceDataTypeWord.class,
				"IfaceDataTypeWord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeWordEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeDWordEClass, IfaceDataTypeDWord.class,
				"IfaceDataTypeDWord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeDWordEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeRealEClass, IfaceDataTypeReal.class,
				"IfaceDataTypeReal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeRealEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeTimeEClass, IfaceDataTypeTime.class,
				"IfaceDataTypeTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeTimeEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeDateEClass, IfaceDataTypeDate.class,
				"IfaceDataTypeDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeDateEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeTimeOfDayEClass, IfaceDataTypeTimeOfDay.class,
				"IfaceDataTypeTimeOfDay", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeTimeOfDayEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeDateAndTimeEClass, IfaceDataTypeDateAndTime.class,
				"IfaceDataTypeDateAndTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeDateAndTimeEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Its two features are initialized against the objects created with feature IDs 1 and 2 in
		// the first phase.
		initEClass(
				ifaceDataTypeUserDefinedEClass, IfaceDataTypeUserDefined.class,
				"IfaceDataTypeUserDefined", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is an optional single string with no default literal.
		initEAttribute(
				getIfaceDataTypeUserDefined_Name(), ecorePackage.getEString(), "name", null, 0,
				1, IfaceDataTypeUserDefined.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// containedTypes has upper bound -1, the Ecore marker for an unbounded list, and is
		// composite, so adding a type here moves it out of any previous container; it is unique
		// and proxies are not resolved.
		initEReference(
				getIfaceDataTypeUserDefined_ContainedTypes(), getAIfaceDataType(), null,
				"containedTypes", null, 0, -1, IfaceDataTypeUserDefined.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		op = addEOperation(ifaceDataTypeUserDefinedEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeLWordEClass, IfaceDataTypeLWord.class,
				"IfaceDataTypeLWord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeLWordEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeLIntEClass, IfaceDataTypeLInt.class,
				"IfaceDataTypeLInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeLIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeULIntEClass, IfaceDataTypeULInt.class,
				"IfaceDataTypeULInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeULIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeFixedEClass, IfaceDataTypeFixed.class,
				"IfaceDataTypeFixed", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeFixedEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeLFixedEClass, IfaceDataTypeLFixed.class,
				"IfaceDataTypeLFixed", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeLFixedEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeLRealEClass, IfaceDataTypeLReal.class,
				"IfaceDataTypeLReal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeLRealEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Array is a concrete class with two features, both initialized against the objects
		// created for it in the first phase.
		initEClass(
				ifaceDataTypeArrayEClass, IfaceDataTypeArray.class,
				"IfaceDataTypeArray", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// arrayType is a single optional containment reference, so the element type object is
		// owned by the array type that uses it; proxies are not resolved.
		initEReference(
				getIfaceDataTypeArray_ArrayType(), getAIfaceDataType(), null, "arrayType", null,
				0, 1, IfaceDataTypeArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// arraySize is an ordered, many-valued string list marked not unique, so repeated entries
		// are kept; for example the values "4", "4" are both stored, in that order.
		initEAttribute(
				getIfaceDataTypeArray_ArraySize(), ecorePackage.getEString(), "arraySize",
				null, 0, -1, IfaceDataTypeArray.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The 'Any' classes are initialized as concrete, not abstract, classes, each with its own
		// apply operation taking an IIfaceDataTypeSwitch.
		initEClass(
				ifaceDataTypeAnyEClass, IfaceDataTypeAny.class,
				"IfaceDataTypeAny", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyBitEClass, IfaceDataTypeAnyBit.class,
				"IfaceDataTypeAnyBit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyBitEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyElementaryEClass, IfaceDataTypeAnyElementary.class,
				"IfaceDataTypeAnyElementary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(
				ifaceDataTypeAnyElementaryEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyIntEClass, IfaceDataTypeAnyInt.class,
				"IfaceDataTypeAnyInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyIntEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyDateEClass, IfaceDataTypeAnyDate.class,
				"IfaceDataTypeAnyDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyDateEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyRealEClass, IfaceDataTypeAnyReal.class,
				"IfaceDataTypeAnyReal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyRealEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyNumEClass, IfaceDataTypeAnyNum.class,
				"IfaceDataTypeAnyNum", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyNumEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyMagnitudeEClass, IfaceDataTypeAnyMagnitude.class,
				"IfaceDataTypeAnyMagnitude", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(
				ifaceDataTypeAnyMagnitudeEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyDerivedEClass, IfaceDataTypeAnyDerived.class,
				"IfaceDataTypeAnyDerived", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(
				ifaceDataTypeAnyDerivedEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyPointEClass, IfaceDataTypeAnyPoint.class,
				"IfaceDataTypeAnyPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = addEOperation(ifaceDataTypeAnyPointEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(
				ifaceDataTypeAnyFixedEClass, IfaceDataTypeAnyFixed.class,
				"IfaceDataTypeAnyFixed", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// AnyFixed is the last class to be initialized; the createResource call that follows
		// places the package in a new resource whose URI is the namespace URI.
		op = addEOperation(ifaceDataTypeAnyFixedEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getIIfaceDataTypeSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Create resource

		createResource("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
	}
}
