/*
 * Builds and registers the Ecore metadata for the migration model: nineteen classes and one enum,
 * with their attributes, containment references and single-parent inheritance chains. The static
 * init method is the entry point. It reuses or constructs the one package object and fills it in
 * two ordered phases, createPackageContents and then initializePackageContents. It then freezes
 * the package and stores it in the global EPackage registry under the namespace URI. The first
 * phase only allocates classifiers and untyped features; the second adds supertypes, names, types
 * and multiplicities. Every feature getter finds its feature by position in its owner's own
 * feature list, so those positions are fixed by the order of the create calls in the first phase.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MElement;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MNamedElement;
import com.dravera.pas.pmulti.migration.model.MNamedSafeElement;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implements the MigrationPackage interface on top of EMF's EPackageImpl. Instances come only from
 * init, because the constructor is private. Callers should obtain the package through init or the
 * registry rather than building one.
 */
public class MigrationPackageImpl extends EPackageImpl implements MigrationPackage {

	/**
	 * Each classifier field stays null until createPackageContents assigns it. The getters return
	 * these fields as they are, so calling a getter before the first phase yields null, and
	 * calling a feature getter throws.
	 */
	private EClass mComponentEClass = null;

	private EClass mBlockEClass = null;

	private EClass mPouEClass = null;

	private EClass mProjectEClass = null;

	private EClass mProgramEClass = null;

	private EClass mLadderPointEClass = null;

	private EClass mConnectionEClass = null;

	private EClass mExpectedSeqNumEClass = null;

	private EClass mDeploymentEClass = null;

	private EClass mDeviceEClass = null;

	private EClass mInterfaceDecorationEClass = null;

	private EClass mPageInfoEClass = null;

	private EClass mPageEClass = null;

	private EClass mInfoEClass = null;

	private EClass mNamedElementEClass = null;

	private EClass mNamedSafeElementEClass = null;

	private EClass mInterfaceEClass = null;

	private EClass mBlockTypeEClass = null;

	private EClass mElementEClass = null;

	/**
	 * The only enum in the package; it gets classifier id 19, right after the nineteen classes
	 * numbered 0 to 18.
	 */
	private EEnum mCategoryEEnum = null;

	/**
	 * Private so that init is the single place that creates the package and registers it.
	 */
	private MigrationPackageImpl() {
		// The same namespace URI string appears in init, in the registry calls, in setNsURI and in
		// createResource. All copies must stay identical, or registry lookups will miss this
		// package.
		super("http://com/dravera/pas/pmulti/migration", MigrationFactory.eINSTANCE);
	}

	/**
	 * Shared by all callers in the JVM; once true, init never builds contents again and only reads
	 * the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package in a ready state by running create, initialize, freeze and register in
	 * that order. The later steps depend on the earlier ones: initialize reads the features that
	 * create made, and registration publishes only a fully built package.
	 */
	public static MigrationPackage init() {
		// Fast path for every call after the first: the package was registered at the end of the
		// first call, so it is looked up by URI instead of being rebuilt.
		if (isInited) {
			return (MigrationPackage) EPackage.Registry.INSTANCE.getEPackage("http://com/dravera/pas/pmulti/migration");
		}
		// Registry values may be either a package or a lazy descriptor. An already registered
		// MigrationPackageImpl is reused; anything else, including a descriptor or no entry, leads
		// to a fresh instance.
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://com/dravera/pas/pmulti/migration") instanceof MigrationPackageImpl
						? EPackage.Registry.INSTANCE.get("http://com/dravera/pas/pmulti/migration")
						: new MigrationPackageImpl());
		// Set before the contents are built, so a nested call to init made while building takes
		// the early-return branch instead of starting a second build.
		isInited = true;
		// Touching the Ecore package forces it to initialize and register.
		// initializePackageContents later fetches it from the registry by its namespace URI for
		// string, boolean and map-entry types.
		EcorePackage.eINSTANCE.eClass();
		// Must run before initializePackageContents, which reads the classifier fields and indexes
		// into the feature lists this step fills.
		theMigrationPackage.createPackageContents();
		theMigrationPackage.initializePackageContents();
		// Marks the finished metadata as frozen, after both build phases, so every classifier and
		// feature already exists when it happens.
		theMigrationPackage.freeze();
		// Published last, so registry lookups, including the early-return branch above, only ever
		// see a fully built package.
		EPackage.Registry.INSTANCE.put("http://com/dravera/pas/pmulti/migration", theMigrationPackage);
		return theMigrationPackage;
	}

	@Override
	public EClass getMComponent() {
		return mComponentEClass;
	}

	@Override
	public EReference getMComponent_Inputs() {
		// Index 0 is MComponent's first own feature from createPackageContents (feature id 4).
		// getEStructuralFeatures lists only the features declared on the class, not the four
		// inherited from MPage, so indices start at 0 while feature ids start at 4.
		return (EReference) mComponentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMComponent_Outputs() {
		return (EReference) mComponentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMBlock() {
		return mBlockEClass;
	}

	@Override
	public EAttribute getMBlock_X() {
		// MBlock's own features in creation order are: x 0, y 1, parameters 2, libraryVersion 3,
		// instanceAuthor 4, inputs 5, outputs 6, blockType 7, instanceComment 8, info 9,
		// instanceModificationDate 10. The getters below follow that list, not their order in this
		// file.
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMBlock_Y() {
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMBlock_Parameters() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMBlock_LibraryVersion() {
		// Index 3 was created with createEAttribute, so the EAttribute cast holds. Each cast in
		// these getters must match the kind of create call at that position, or a
		// ClassCastException results.
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getMBlock_BlockType() {
		// blockType sits at index 7, the fourth of the seven references created after
		// libraryVersion. The getters in this file are not arranged by index.
		return (EReference) mBlockEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getMBlock_InstanceComment() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getMBlock_Info() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getMBlock_InstanceModificationDate() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getMBlock_InstanceAuthor() {
		// instanceAuthor is index 4, the first reference after libraryVersion. Moving its create
		// call would silently make this getter return a different feature.
		return (EReference) mBlockEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getMBlock_Inputs() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getMBlock_Outputs() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getMPou() {
		return mPouEClass;
	}

	@Override
	public EAttribute getMPou_VarSection() {
		// varSection is MPou's only own feature, so it sits at index 0, although its feature id is
		// 1 after the inherited name.
		return (EAttribute) mPouEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMProject() {
		return mProjectEClass;
	}

	@Override
	public EReference getMProject_Programs() {
		// MProject's six references are programs 0, pous 1, components 2, deployments 3, devices 4
		// and info 5. Their feature ids are 1 to 6 because name from MNamedElement takes id 0.
		return (EReference) mProjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMProject_Pous() {
		return (EReference) mProjectEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMProject_Components() {
		return (EReference) mProjectEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMProject_Deployments() {
		return (EReference) mProjectEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getMProject_Devices() {
		return (EReference) mProjectEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getMProject_Info() {
		return (EReference) mProjectEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getMProgram() {
		return mProgramEClass;
	}

	@Override
	public EReference getMProgram_ExpectedSeqNums() {
		// MProgram shares MComponent's inheritance from MPage, so its three references also take
		// feature ids 4 to 6 while being indexed 0 to 2 here.
		return (EReference) mProgramEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMProgram_ExpectedLoopBacks() {
		return (EReference) mProgramEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMProgram_ExpectedInterRes() {
		return (EReference) mProgramEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMLadderPoint() {
		return mLadderPointEClass;
	}

	@Override
	public EAttribute getMLadderPoint_Row() {
		// row is index 0 locally but feature id 5. Its supertype chain MInterface,
		// MNamedSafeElement, MNamedElement contributes type, category, negated, safetyType and
		// name, which are five features.
		return (EAttribute) mLadderPointEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMConnection() {
		return mConnectionEClass;
	}

	@Override
	public EAttribute getMConnection_LeftSide() {
		// MConnection's supertype MElement declares no features, so here the feature ids 0 and 1
		// coincide with the indices.
		return (EAttribute) mConnectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMConnection_RightSide() {
		return (EAttribute) mConnectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMExpectedSeqNum() {
		return mExpectedSeqNumEClass;
	}

	@Override
	public EAttribute getMExpectedSeqNum_ExeSeqNum() {
		// MExpectedSeqNum is given no supertype in initializePackageContents, so its feature ids 0
		// to 3 equal its indices.
		return (EAttribute) mExpectedSeqNumEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMExpectedSeqNum_EndBlock() {
		return (EAttribute) mExpectedSeqNumEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMExpectedSeqNum_Interfaces() {
		// interfaces is a reference placed between attributes at index 2, which is why this getter
		// casts to EReference while its neighbours cast to EAttribute.
		return (EReference) mExpectedSeqNumEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMExpectedSeqNum_InstancePath() {
		return (EAttribute) mExpectedSeqNumEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getMDeployment() {
		return mDeploymentEClass;
	}

	@Override
	public EAttribute getMDeployment_InstancePath() {
		// MDeployment has no supertype; its three attributes take ids and indices 0 to 2.
		return (EAttribute) mDeploymentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMDeployment_DeviceName() {
		return (EAttribute) mDeploymentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMDeployment_Standard() {
		return (EAttribute) mDeploymentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMDevice() {
		// MDevice declares no features of its own; its only feature is name, inherited from
		// MNamedElement.
		return mDeviceEClass;
	}

	@Override
	public EClass getMInterfaceDecoration() {
		return mInterfaceDecorationEClass;
	}

	@Override
	public EAttribute getMInterfaceDecoration_Path() {
		// MInterfaceDecoration has no supertype, so path, interRes and loopBack are indices and
		// ids 0 to 2.
		return (EAttribute) mInterfaceDecorationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMInterfaceDecoration_InterRes() {
		return (EAttribute) mInterfaceDecorationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMInterfaceDecoration_LoopBack() {
		return (EAttribute) mInterfaceDecorationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMPageInfo() {
		return mPageInfoEClass;
	}

	@Override
	public EAttribute getMPageInfo_Rows() {
		// rows is index 0 here but feature id 5, because MPageInfo inherits MInfo's five
		// attributes, ids 0 to 4.
		return (EAttribute) mPageInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMPageInfo_Columns() {
		return (EAttribute) mPageInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMPageInfo_Distance() {
		return (EAttribute) mPageInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMPage() {
		return mPageEClass;
	}

	@Override
	public EReference getMPage_Connections() {
		// MPage's connections, blocks and info are indices 0 to 2 and feature ids 1 to 3. These
		// are the features MComponent and MProgram inherit ahead of their own.
		return (EReference) mPageEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMPage_Blocks() {
		return (EReference) mPageEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMPage_Info() {
		return (EReference) mPageEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMInfo() {
		return mInfoEClass;
	}

	@Override
	public EAttribute getMInfo_Comment() {
		// MInfo is a root class whose five attributes, ids 0 to 4, are inherited by MPageInfo.
		return (EAttribute) mInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMInfo_Author() {
		return (EAttribute) mInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMInfo_CreationDate() {
		return (EAttribute) mInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMInfo_LastModificationDate() {
		return (EAttribute) mInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getMInfo_Crc() {
		return (EAttribute) mInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getMNamedElement() {
		return mNamedElementEClass;
	}

	@Override
	public EAttribute getMNamedElement_Name() {
		// name is the single feature that every class extending MNamedElement inherits as feature
		// id 0.
		return (EAttribute) mNamedElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMNamedSafeElement() {
		return mNamedSafeElementEClass;
	}

	@Override
	public EAttribute getMNamedSafeElement_SafetyType() {
		// safetyType takes feature id 1 after the inherited name. That is why MBlock's and
		// MInterface's own features start at id 2.
		return (EAttribute) mNamedSafeElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMInterface() {
		return mInterfaceEClass;
	}

	@Override
	public EAttribute getMInterface_Type() {
		// MInterface's three attributes take ids 2 to 4 after name and safetyType, and
		// MLadderPoint inherits all five.
		return (EAttribute) mInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMInterface_Category() {
		return (EAttribute) mInterfaceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMInterface_Negated() {
		return (EAttribute) mInterfaceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMBlockType() {
		return mBlockTypeEClass;
	}

	@Override
	public EAttribute getMBlockType_Category() {
		// category is index 0 and id 1 for MBlockType. It is typed by the MCategory enum, unlike
		// MInterface's category.
		return (EAttribute) mBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMBlockType_TypeId() {
		return (EAttribute) mBlockTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMElement() {
		// MElement is the root of the named-element hierarchy and of MConnection, and it declares
		// no features.
		return mElementEClass;
	}

	@Override
	public EEnum getMCategory() {
		return mCategoryEEnum;
	}

	@Override
	public MigrationFactory getMigrationFactory() {
		// The factory was handed to the superclass in the constructor; this getter casts it back
		// to the model's own factory type.
		return (MigrationFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that a second call on the same instance does nothing instead
	 * of adding duplicate classifiers.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates every classifier and its features with no types or names yet. The numeric id on
	 * each create call is stored on the new element. The call order alone decides each feature's
	 * position in its owner's list, which the getters above depend on.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;
		// Feature ids include the features inherited from the super types.
		mComponentEClass = createEClass(0);
		// MComponent's supertype MPage supplies name, connections, blocks and info as ids 0 to 3,
		// so its own two references are 4 and 5. These ids are written by hand, so if a supertype
		// gains or loses a feature, the subclass ids must shift to match.
		createEReference(mComponentEClass, 4);
		createEReference(mComponentEClass, 5);
		// MBlock inherits name (0) and safetyType (1), so its eleven features run from id 2 to id
		// 12. Attributes and references are interleaved, and the getters' casts follow this exact
		// sequence.
		mBlockEClass = createEClass(1);
		createEAttribute(mBlockEClass, 2);
		createEAttribute(mBlockEClass, 3);
		createEReference(mBlockEClass, 4);
		createEAttribute(mBlockEClass, 5);
		createEReference(mBlockEClass, 6);
		createEReference(mBlockEClass, 7);
		createEReference(mBlockEClass, 8);
		createEReference(mBlockEClass, 9);
		createEReference(mBlockEClass, 10);
		createEReference(mBlockEClass, 11);
		createEReference(mBlockEClass, 12);
		// Single attribute at id 1, after the inherited name.
		mPouEClass = createEClass(2);
		createEAttribute(mPouEClass, 1);
		// Six references at ids 1 to 6, after the inherited name.
		mProjectEClass = createEClass(3);
		createEReference(mProjectEClass, 1);
		createEReference(mProjectEClass, 2);
		createEReference(mProjectEClass, 3);
		createEReference(mProjectEClass, 4);
		createEReference(mProjectEClass, 5);
		createEReference(mProjectEClass, 6);
		// Same numbering as MComponent, because both extend MPage.
		mProgramEClass = createEClass(4);
		createEReference(mProgramEClass, 4);
		createEReference(mProgramEClass, 5);
		createEReference(mProgramEClass, 6);
		mLadderPointEClass = createEClass(5);
		// Id 5 follows the five features inherited through MInterface.
		createEAttribute(mLadderPointEClass, 5);
		mConnectionEClass = createEClass(6);
		// Ids start at 0 because MElement contributes nothing.
		createEAttribute(mConnectionEClass, 0);
		createEAttribute(mConnectionEClass, 1);
		mExpectedSeqNumEClass = createEClass(7);
		// No supertype, so numbering starts at 0; the reference at id 2 sits between attributes.
		createEAttribute(mExpectedSeqNumEClass, 0);
		createEAttribute(mExpectedSeqNumEClass, 1);
		createEReference(mExpectedSeqNumEClass, 2);
		createEAttribute(mExpectedSeqNumEClass, 3);
		mDeploymentEClass = createEClass(8);
		createEAttribute(mDeploymentEClass, 0);
		createEAttribute(mDeploymentEClass, 1);
		createEAttribute(mDeploymentEClass, 2);
		// Created with no features; MDevice only inherits name.
		mDeviceEClass = createEClass(9);
		mInterfaceDecorationEClass = createEClass(10);
		createEAttribute(mInterfaceDecorationEClass, 0);
		createEAttribute(mInterfaceDecorationEClass, 1);
		createEAttribute(mInterfaceDecorationEClass, 2);
		mPageInfoEClass = createEClass(11);
		// Ids 5 to 7 follow the five MInfo attributes inherited through the supertype set later.
		createEAttribute(mPageInfoEClass, 5);
		createEAttribute(mPageInfoEClass, 6);
		createEAttribute(mPageInfoEClass, 7);
		mPageEClass = createEClass(12);
		// Ids 1 to 3 follow the inherited name; these become ids 1 to 3 in MComponent and MProgram
		// too.
		createEReference(mPageEClass, 1);
		createEReference(mPageEClass, 2);
		createEReference(mPageEClass, 3);
		mInfoEClass = createEClass(13);
		// Root class, so its five attributes take ids 0 to 4.
		createEAttribute(mInfoEClass, 0);
		createEAttribute(mInfoEClass, 1);
		createEAttribute(mInfoEClass, 2);
		createEAttribute(mInfoEClass, 3);
		createEAttribute(mInfoEClass, 4);
		mNamedElementEClass = createEClass(14);
		// The name attribute at id 0 anchors the numbering of every class in this chain.
		createEAttribute(mNamedElementEClass, 0);
		mNamedSafeElementEClass = createEClass(15);
		// Id 1 after name; MBlock and MInterface continue from 2.
		createEAttribute(mNamedSafeElementEClass, 1);
		mInterfaceEClass = createEClass(16);
		// Ids 2 to 4 follow name and safetyType.
		createEAttribute(mInterfaceEClass, 2);
		createEAttribute(mInterfaceEClass, 3);
		createEAttribute(mInterfaceEClass, 4);
		mBlockTypeEClass = createEClass(17);
		// Ids 1 and 2 after the inherited name.
		createEAttribute(mBlockTypeEClass, 1);
		createEAttribute(mBlockTypeEClass, 2);
		// Created with no features; it only serves as a supertype.
		mElementEClass = createEClass(18);
		// The enum gets the last classifier id, 19, and its literals are added in the second
		// phase.
		mCategoryEEnum = createEEnum(19);
	}

	/**
	 * Guards initializePackageContents so that repeated calls on one instance are no-ops.
	 */
	private boolean isInitialized = false;

	/**
	 * Precondition: createPackageContents has already run on this instance. The getters used here
	 * index into the feature lists it built and would otherwise throw. Supertypes are attached
	 * before any class is initialized, and each feature then receives its name, type, bounds and
	 * flags.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;
		setName("migration");
		setNsPrefix("com.dravera.pas.pmulti.migration");
		setNsURI("http://com/dravera/pas/pmulti/migration");
		// Ecore is taken from the registry, which is filled because init touched
		// EcorePackage.eINSTANCE before this phase. It supplies the map-entry class and some data
		// types below.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// Each class receives at most one supertype, which forms chains such as MComponent to
		// MPage to MNamedElement to MElement. These chains must match the hand-written feature ids
		// in createPackageContents.
		mComponentEClass.getESuperTypes().add(getMPage());
		mBlockEClass.getESuperTypes().add(getMNamedSafeElement());
		mPouEClass.getESuperTypes().add(getMNamedElement());
		mProjectEClass.getESuperTypes().add(getMNamedElement());
		mProgramEClass.getESuperTypes().add(getMPage());
		mLadderPointEClass.getESuperTypes().add(getMInterface());
		mConnectionEClass.getESuperTypes().add(getMElement());
		mDeviceEClass.getESuperTypes().add(getMNamedElement());
		mPageInfoEClass.getESuperTypes().add(getMInfo());
		mPageEClass.getESuperTypes().add(getMNamedElement());
		mNamedElementEClass.getESuperTypes().add(getMElement());
		mNamedSafeElementEClass.getESuperTypes().add(getMNamedElement());
		mInterfaceEClass.getESuperTypes().add(getMNamedSafeElement());
		mBlockTypeEClass.getESuperTypes().add(getMNamedElement());
		// All classes here are registered as concrete, non-interface classes backed by generated
		// Java interfaces.
		initEClass(mComponentEClass, MComponent.class, "MComponent", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded, so inputs is a many-valued, ordered, unique containment
		// list of MLadderPoint objects. Block inputs, by contrast, hold MInterface objects, the
		// supertype of MLadderPoint.
		initEReference(getMComponent_Inputs(), getMLadderPoint(), null, "inputs", null, 0, -1, MComponent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMComponent_Outputs(), getMLadderPoint(), null, "outputs", null, 0, -1, MComponent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mBlockEClass, MBlock.class, "MBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMBlock_X(), ecorePackage.getEInt(), "x", null, 0, 1, MBlock.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlock_Y(), ecorePackage.getEInt(), "y", null, 0, 1, MBlock.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typing a containment list by Ecore's string-to-string map entry makes parameters behave
		// as a map with string keys and string values. instanceAuthor, instanceComment and
		// instanceModificationDate use the same pattern.
		initEReference(getMBlock_Parameters(), theEcorePackage.getEStringToStringMapEntry(), null, "parameters", null,
				0, -1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlock_LibraryVersion(), ecorePackage.getEString(), "libraryVersion", null, 0, 1,
				MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getMBlock_InstanceAuthor(), theEcorePackage.getEStringToStringMapEntry(), null,
				"instanceAuthor", null, 0, -1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMBlock_Inputs(), getMInterface(), null, "inputs", null, 0, -1, MBlock.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getMBlock_Outputs(), getMInterface(), null, "outputs", null, 0, -1, MBlock.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Bounds 1 to 1 make blockType a required single containment, as are MBlock's info and
		// MPage's info.
		initEReference(getMBlock_BlockType(), getMBlockType(), null, "blockType", null, 1, 1, MBlock.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getMBlock_InstanceComment(), theEcorePackage.getEStringToStringMapEntry(), null,
				"instanceComment", null, 0, -1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMBlock_Info(), getMInfo(), null, "info", null, 1, 1, MBlock.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getMBlock_InstanceModificationDate(), theEcorePackage.getEStringToStringMapEntry(), null,
				"instanceModificationDate", null, 0, -1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mPouEClass, MPou.class, "MPou", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMPou_VarSection(), ecorePackage.getEString(), "varSection", null, 0, 1, MPou.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mProjectEClass, MProject.class, "MProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMProject_Programs(), getMProgram(), null, "programs", null, 0, -1, MProject.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getMProject_Pous(), getMPou(), null, "pous", null, 0, -1, MProject.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getMProject_Components(), getMComponent(), null, "components", null, 0, -1, MProject.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getMProject_Deployments(), getMDeployment(), null, "deployments", null, 0, -1, MProject.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getMProject_Devices(), getMDevice(), null, "devices", null, 0, -1, MProject.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A project's info is optional (0 to 1), unlike the required info on blocks and pages.
		initEReference(getMProject_Info(), getMInfo(), null, "info", null, 0, 1, MProject.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEClass(mProgramEClass, MProgram.class, "MProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMProgram_ExpectedSeqNums(), getMExpectedSeqNum(), null, "expectedSeqNums", null, 0, -1,
				MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// expectedLoopBacks and expectedInterRes both contain MInterfaceDecoration objects but are
		// separate lists.
		initEReference(getMProgram_ExpectedLoopBacks(), getMInterfaceDecoration(), null, "expectedLoopBacks", null, 0,
				-1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMProgram_ExpectedInterRes(), getMInterfaceDecoration(), null, "expectedInterRes", null, 0,
				-1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mLadderPointEClass, MLadderPoint.class, "MLadderPoint", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMLadderPoint_Row(), ecorePackage.getEInt(), "row", null, 0, 1, MLadderPoint.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mConnectionEClass, MConnection.class, "MConnection", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMConnection_LeftSide(), ecorePackage.getEString(), "leftSide", null, 0, 1,
				MConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getMConnection_RightSide(), ecorePackage.getEString(), "rightSide", null, 0, 1,
				MConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEClass(mExpectedSeqNumEClass, MExpectedSeqNum.class, "MExpectedSeqNum", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMExpectedSeqNum_ExeSeqNum(), ecorePackage.getEString(), "exeSeqNum", null, 0, 1,
				MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// endBlock is a boolean, while exeSeqNum above is stored as a string rather than a number.
		initEAttribute(getMExpectedSeqNum_EndBlock(), ecorePackage.getEBoolean(), "endBlock", null, 0, 1,
				MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getMExpectedSeqNum_Interfaces(), getMInterfaceDecoration(), null, "interfaces", null, 0, -1,
				MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMExpectedSeqNum_InstancePath(), ecorePackage.getEString(), "instancePath", null, 0, 1,
				MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEClass(mDeploymentEClass, MDeployment.class, "MDeployment", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// This attribute and MInterfaceDecoration's path declare the empty string as their default
		// literal. The other string attributes here pass null, so they have no default literal.
		initEAttribute(getMDeployment_InstancePath(), ecorePackage.getEString(), "instancePath", "", 0, 1,
				MDeployment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getMDeployment_DeviceName(), ecorePackage.getEString(), "deviceName", null, 0, 1,
				MDeployment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getMDeployment_Standard(), ecorePackage.getEBoolean(), "standard", null, 0, 1,
				MDeployment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEClass(mDeviceEClass, MDevice.class, "MDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(mInterfaceDecorationEClass, MInterfaceDecoration.class, "MInterfaceDecoration", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMInterfaceDecoration_Path(), ecorePackage.getEString(), "path", "", 0, 1,
				MInterfaceDecoration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInterfaceDecoration_InterRes(), ecorePackage.getEBoolean(), "interRes", null, 0, 1,
				MInterfaceDecoration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInterfaceDecoration_LoopBack(), ecorePackage.getEBoolean(), "loopBack", null, 0, 1,
				MInterfaceDecoration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mPageInfoEClass, MPageInfo.class, "MPageInfo", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMPageInfo_Rows(), ecorePackage.getEInt(), "rows", null, 0, 1, MPageInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMPageInfo_Columns(), ecorePackage.getEInt(), "columns", null, 0, 1, MPageInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMPageInfo_Distance(), ecorePackage.getEInt(), "distance", null, 0, 1, MPageInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mPageEClass, MPage.class, "MPage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMPage_Connections(), getMConnection(), null, "connections", null, 0, -1, MPage.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getMPage_Blocks(), getMBlock(), null, "blocks", null, 0, -1, MPage.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Every page must contain exactly one MPageInfo, which carries both the MInfo fields and
		// the rows, columns and distance layout integers.
		initEReference(getMPage_Info(), getMPageInfo(), null, "info", null, 1, 1, MPage.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEClass(mInfoEClass, MInfo.class, "MInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMInfo_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, MInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInfo_Author(), ecorePackage.getEString(), "author", null, 0, 1, MInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInfo_CreationDate(), ecorePackage.getEString(), "creationDate", null, 0, 1, MInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInfo_LastModificationDate(), ecorePackage.getEString(), "lastModificationDate", null, 0,
				1, MInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInfo_Crc(), theEcorePackage.getEString(), "crc", null, 0, 1, MInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mNamedElementEClass, MNamedElement.class, "MNamedElement", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMNamedElement_Name(), theEcorePackage.getEString(), "name", null, 0, 1, MNamedElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mNamedSafeElementEClass, MNamedSafeElement.class, "MNamedSafeElement", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMNamedSafeElement_SafetyType(), theEcorePackage.getEString(), "safetyType", null, 0, 1,
				MNamedSafeElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEClass(mInterfaceEClass, MInterface.class, "MInterface", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMInterface_Type(), ecorePackage.getEString(), "type", null, 0, 1, MInterface.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// MInterface's category is a plain string; only MBlockType's category, below, is
		// restricted to the MCategory enum.
		initEAttribute(getMInterface_Category(), ecorePackage.getEString(), "category", null, 0, 1, MInterface.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInterface_Negated(), theEcorePackage.getEBoolean(), "negated", null, 0, 1, MInterface.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mBlockTypeEClass, MBlockType.class, "MBlockType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The attribute's type is the package's own enum, so getMCategory must already return the
		// EEnum made in the first phase.
		initEAttribute(getMBlockType_Category(), getMCategory(), "category", null, 0, 1, MBlockType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlockType_TypeId(), ecorePackage.getEInt(), "typeId", null, 0, 1, MBlockType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(mElementEClass, MElement.class, "MElement", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEEnum(mCategoryEEnum, MCategory.class, "MCategory");
		// The literals are added in this order, which fixes their sequence in the enum's literal
		// list.
		addEEnumLiteral(mCategoryEEnum, MCategory.COMPONENT);
		addEEnumLiteral(mCategoryEEnum, MCategory.POU);
		addEEnumLiteral(mCategoryEEnum, MCategory.LIBRARY);
		addEEnumLiteral(mCategoryEEnum, MCategory.LOGIC);
		addEEnumLiteral(mCategoryEEnum, MCategory.SENSOR);
		// Places the finished package in a resource at its namespace URI, so references to its
		// classifiers can be resolved by that URI when models are saved or loaded.
		createResource("http://com/dravera/pas/pmulti/migration");
	}

}
