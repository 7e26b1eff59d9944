package com.dravera.pas.motion.safetycard.common.model.diagram.impl;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramPackage;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * 
 */
public class DiagramPackageImpl extends EPackageImpl implements DiagramPackage {
	private EClass blockEClass = null;

	private EClass locationEClass = null;

	/**
	 * Creates the package instance; use {@link #init()} to obtain it.
	 */
	private DiagramPackageImpl() {
		super(eNS_URI, DiagramFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * <p>
	 * This method is used to initialize {@link DiagramPackage#eINSTANCE} when that
	 * field is accessed. Clients should not invoke it directly. Instead, they should
	 * simply access that field to obtain the package.
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DiagramPackage init() {
		// Once initialised, the package is read back from the registry rather than built again.
		if (isInited)
			return (DiagramPackage) EPackage.Registry.INSTANCE
					.getEPackage(DiagramPackageImpl.eNS_URI);

		// Obtain or create and register package
		DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE
						.get(eNS_URI)
						: new DiagramPackageImpl());

		// The flag is set before the contents are created, so a nested call to init() during setup
		// returns from the registry instead of building the package twice.
		isInited = true;

		// Create package meta-data objects
		theDiagramPackage.createPackageContents();

		// Initialize created meta-data
		theDiagramPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDiagramPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DiagramPackage.eNS_URI, theDiagramPackage);
		return theDiagramPackage;
	}

	@Override
	public EClass getBlock() {
		return blockEClass;
	}

	@Override
	public EAttribute getBlock_Id() {
		// The index must follow the order of the createEAttribute/createEReference calls in
		// createPackageContents, and must match the BLOCK__* feature ids.
		return (EAttribute) blockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBlock_Editable() {
		return (EAttribute) blockEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getBlock_Location() {
		return (EReference) blockEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLocation() {
		return locationEClass;
	}

	@Override
	public EAttribute getLocation_X() {
		// The index matches LOCATION__X = 0 and LOCATION__Y = 1; reordering the calls in
		// createPackageContents would return the wrong feature.
		return (EAttribute) locationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLocation_Y() {
		return (EAttribute) locationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public DiagramFactory getDiagramFactory() {
		return (DiagramFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		blockEClass = createEClass(BLOCK);
		// Features must be created in the order of their feature ids (Id 0, Editable 1, Location
		// 2), because the getters look them up by position.
		createEAttribute(blockEClass, BLOCK__ID);
		createEAttribute(blockEClass, BLOCK__EDITABLE);
		createEReference(blockEClass, BLOCK__LOCATION);

		locationEClass = createEClass(LOCATION);
		createEAttribute(locationEClass, LOCATION__X);
		createEAttribute(locationEClass, LOCATION__Y);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is
	 * guarded to have no affect on any invocation but its first.
	 * 
	 * @see #createPackageContents()
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features
		initEClass(blockEClass, Block.class, "Block", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Each attribute is optional and single-valued (bounds 0 to 1); none of them serves as the
		// EMF id.
		initEAttribute(getBlock_Id(), ecorePackage.getEString(), "id", null, 0, 1,
				Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlock_Editable(), ecorePackage.getEBoolean(), "editable", null,
				0, 1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite without proxy resolution: a Block owns its Location, so the Location is
		// contained in and saved with the Block.
		initEReference(getBlock_Location(), this.getLocation(), null, "location", null,
				0, 1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Location is concrete, which is why the factory can instantiate it while Block cannot be
		// instantiated.
		initEClass(locationEClass, Location.class, "Location", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocation_X(), ecorePackage.getEInt(), "x", null, 0, 1,
				Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocation_Y(), ecorePackage.getEInt(), "y", null, 0, 1,
				Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} // DiagramPackageImpl
