/*
 * Builds, completes and registers the Ecore meta-model for the watch-list classes and enums, and
 * answers ModelPackage's accessors from the objects it built. init() runs once: it makes or reuses
 * the package, forces the framework and interface-model packages to load, and runs
 * createPackageContents then initializePackageContents. It then freezes the result and publishes
 * it in the global package registry. createPackageContents only makes the bare classes, features
 * and enums. initializePackageContents then names them, links supertypes, sets types,
 * multiplicities and containment, and adds enum literals, so it must run second. The feature
 * getters read features by position, which the creation order fixes.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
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
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * These stay null until createPackageContents runs, and the getters return or dereference them
	 * unchecked. Calling a getter before the contents exist therefore yields null or a
	 * NullPointerException.
	 */
	private EClass watchListRootEClass = null;

	private EClass watchListEClass = null;

	private EClass watchedVariableEClass = null;

	private EClass displayedFormatEClass = null;

	private EEnum formatTypesEEnum = null;

	private EEnum iOTypeEEnum = null;

	private EEnum servicesSupportedEEnum = null;

	/**
	 * Private so instances come only from init(). Passing ModelFactory.eINSTANCE may run
	 * ModelFactoryImpl.init() at this point if the factory interface has not been loaded yet.
	 */
	private ModelPackageImpl() {
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	/**
	 * Guards init(). It is set before the build, so a later init() call skips the build and just
	 * returns whatever the registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating, initializing and registering it on the first call.
	 */
	public static ModelPackage init() {
		if (isInited) {
			return (ModelPackage) EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
		}
		// Reuses a ModelPackageImpl already registered under the namespace URI; anything else
		// there, or nothing, means a new instance.
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ModelPackageImpl());
		isInited = true;
		// Calling eClass() on each instance forces the framework and interface-model packages to
		// be initialized. That way the registry lookups in initializePackageContents find
		// PVersionObject, PBaseObject and ELink.
		FrameworkPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		// Order matters: the contents must exist before initializePackageContents types them, and
		// freezing comes last, once nothing else will change.
		theModelPackage.createPackageContents();
		theModelPackage.initializePackageContents();
		theModelPackage.freeze();
		// Registration is the last step, so a later init() call with isInited set finds the
		// finished, frozen package.
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	@Override
	public EClass getWatchListRoot() {
		return watchListRootEClass;
	}

	@Override
	public EReference getWatchListRoot_WLists() {
		// Index 0 is the position among the class's own features as created in
		// createPackageContents, not the feature ID 11. Reordering the create calls changes what
		// every getter here returns.
		return (EReference) watchListRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getWatchList() {
		return watchListEClass;
	}

	@Override
	public EAttribute getWatchList_ListName() {
		return (EAttribute) watchListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getWatchList_Variables() {
		return (EReference) watchListEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getWatchList_IsPowerflow() {
		return (EAttribute) watchListEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getWatchedVariable() {
		return watchedVariableEClass;
	}

	@Override
	public EReference getWatchedVariable_DisplayedFormat() {
		return (EReference) watchedVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getWatchedVariable_Parent() {
		return (EReference) watchedVariableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getWatchedVariable_IoType() {
		// ioType is the third feature created for WatchedVariable, hence index 2, while its
		// feature ID is 5.
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getWatchedVariable_ControlForcePrepareVal() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getWatchedVariable_ContainingListID() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getWatchedVariable_ServicesSupported() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getWatchedVariable_Forcing() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getWatchedVariable_OutOfSync() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getWatchedVariable_MarkedForUpdate() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getWatchedVariable_TimeStamp() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getWatchedVariable_OutOfSyncForPowerflow() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getWatchedVariable_Link() {
		// link is created last of WatchedVariable's twelve own features, so it sits at index 11
		// with feature ID 14.
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EClass getDisplayedFormat() {
		return displayedFormatEClass;
	}

	@Override
	public EAttribute getDisplayedFormat_Format() {
		// DisplayedFormat has no inherited features, so here the index and the feature ID are both
		// 0.
		return (EAttribute) displayedFormatEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getFormatTypes() {
		return formatTypesEEnum;
	}

	@Override
	public EEnum getIOType() {
		return iOTypeEEnum;
	}

	@Override
	public EEnum getServicesSupported() {
		return servicesSupportedEEnum;
	}

	@Override
	public ModelFactory getModelFactory() {
		// Returns the factory handed to the constructor, ModelFactory.eINSTANCE, cast back to its
		// interface.
		return (ModelFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package; only the first call has an effect.
	 */
	public void createPackageContents() {
		// A second call returns at once, so the meta-model objects are never created twice and the
		// fields keep their first values.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// The IDs passed here are ModelPackage's constants. Each class's create calls must follow
		// its getters' indexes; for WatchList that is listName, variables, isPowerflow at 0, 1, 2.
		watchListRootEClass = createEClass(ModelPackage.WATCH_LIST_ROOT);
		createEReference(watchListRootEClass, ModelPackage.WATCH_LIST_ROOT__W_LISTS);

		watchListEClass = createEClass(ModelPackage.WATCH_LIST);
		createEAttribute(watchListEClass, ModelPackage.WATCH_LIST__LIST_NAME);
		createEReference(watchListEClass, ModelPackage.WATCH_LIST__VARIABLES);
		createEAttribute(watchListEClass, ModelPackage.WATCH_LIST__IS_POWERFLOW);

		watchedVariableEClass = createEClass(ModelPackage.WATCHED_VARIABLE);
		createEReference(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__DISPLAYED_FORMAT);
		createEReference(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__PARENT);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__IO_TYPE);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__CONTAINING_LIST_ID);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__SERVICES_SUPPORTED);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__FORCING);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__MARKED_FOR_UPDATE);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__TIME_STAMP);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW);
		createEAttribute(watchedVariableEClass, ModelPackage.WATCHED_VARIABLE__LINK);

		displayedFormatEClass = createEClass(ModelPackage.DISPLAYED_FORMAT);
		createEAttribute(displayedFormatEClass, ModelPackage.DISPLAYED_FORMAT__FORMAT);

		// Enums are created after the classes, matching classifier IDs 4 to 6; their literals are
		// added only in initializePackageContents.
		formatTypesEEnum = createEEnum(ModelPackage.FORMAT_TYPES);
		iOTypeEEnum = createEEnum(ModelPackage.IO_TYPE);
		servicesSupportedEEnum = createEEnum(ModelPackage.SERVICES_SUPPORTED);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model; only the first call has an
	 * effect.
	 */
	public void initializePackageContents() {
		// Same run-once guard as createPackageContents, with its own flag.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName("model");
		setNsPrefix("model");
		setNsURI(eNS_URI);

		// Both lookups depend on init() having forced these packages to load. If either returns
		// null, the supertype and link-type lines below fail with a NullPointerException.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

		// The supertypes are why feature IDs start at 3 for WatchList and WatchedVariable and at
		// 11 for WatchListRoot: inherited features come first.
		watchListRootEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		watchListEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		watchedVariableEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		initEClass(watchListRootEClass, WatchListRoot.class, "WatchListRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// wLists is a many-valued containment (upper bound -1 means unbounded) without proxy
		// resolution. Each WatchList therefore lives inside one root, and adding it to another
		// root moves it.
		initEReference(getWatchListRoot_WLists(), this.getWatchList(), null, "wLists", null, 0, -1, WatchListRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(watchListEClass, WatchList.class, "WatchList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWatchList_ListName(), ecorePackage.getEString(), "listName", null, 0, 1, WatchList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// variables is likewise a contained, unbounded, ordered and unique list, so a
		// WatchedVariable belongs to at most one WatchList at a time and cannot appear twice in
		// it.
		initEReference(getWatchList_Variables(), this.getWatchedVariable(), null, "variables", null, 0, -1, WatchList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchList_IsPowerflow(), ecorePackage.getEBoolean(), "isPowerflow", null, 0, 1, WatchList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(watchedVariableEClass, WatchedVariable.class, "WatchedVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// displayedFormat is a single contained object, so setting it on a variable takes it out
		// of any other variable.
		initEReference(getWatchedVariable_DisplayedFormat(), this.getDisplayedFormat(), null, "displayedFormat", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parent, unlike the other references, is not containment and resolves proxies. It can
		// therefore point at any PBaseObject, including one in another resource, without owning
		// it.
		initEReference(getWatchedVariable_Parent(), theFrameworkPackage.getPBaseObject(), null, "parent", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_IoType(), this.getIOType(), "ioType", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_ControlForcePrepareVal(), ecorePackage.getEString(), "controlForcePrepareVal", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_ContainingListID(), ecorePackage.getEString(), "containingListID", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_ServicesSupported(), this.getServicesSupported(), "servicesSupported", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_Forcing(), ecorePackage.getEBoolean(), "forcing", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_OutOfSync(), ecorePackage.getEBoolean(), "outOfSync", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_MarkedForUpdate(), ecorePackage.getEBoolean(), "markedForUpdate", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_TimeStamp(), ecorePackage.getEString(), "timeStamp", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_OutOfSyncForPowerflow(), ecorePackage.getEBoolean(), "outOfSyncForPowerflow", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// link is typed by a data type from the interface-model package. It is therefore held as
		// an attribute value and converted to text by that package's factory, not by
		// ModelFactoryImpl.
		initEAttribute(getWatchedVariable_Link(), theInterfaceModelPackage.getELink(), "link", null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(displayedFormatEClass, DisplayedFormat.class, "DisplayedFormat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// format uses the FormatTypes enum built below; DisplayedFormatImpl's default,
		// INDETERMINATE, is the first literal added to it.
		initEAttribute(getDisplayedFormat_Format(), this.getFormatTypes(), "format", null, 0, 1, DisplayedFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEEnum(formatTypesEEnum, FormatTypes.class, "FormatTypes");
		addEEnumLiteral(formatTypesEEnum, FormatTypes.INDETERMINATE);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.BIN);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.OCT);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.DEC);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.HEX);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.BOOL);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.DATE);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.TIME);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.TIMEOFDAY);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.DATEANDTIME);

		// Literals are added in their int-value order, 0 to 3, as declared in IOType.
		initEEnum(iOTypeEEnum, IOType.class, "IOType");
		addEEnumLiteral(iOTypeEEnum, IOType.NONE);
		addEEnumLiteral(iOTypeEEnum, IOType.INPUT);
		addEEnumLiteral(iOTypeEEnum, IOType.OUTPUT);
		addEEnumLiteral(iOTypeEEnum, IOType.INTERNAL);

		// The nine ServicesSupported literals follow the same value order, 0 for NONE to 8 for
		// INVALID.
		initEEnum(servicesSupportedEEnum, ServicesSupported.class, "ServicesSupported");
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.NONE);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.READONLY);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.CONTROL);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.CONTROL_ST);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.CONTROL_FS);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.FORCE);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.FORCE_ST);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.FORCE_FS);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.INVALID);

		// Gives the package a resource under its namespace URI, so that saved models can refer to
		// these classes by that URI.
		createResource(eNS_URI);
	}
} //ModelPackageImpl
