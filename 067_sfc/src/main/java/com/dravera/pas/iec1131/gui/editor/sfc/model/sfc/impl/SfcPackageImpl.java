/*
 * Builds and registers the Ecore metamodel for sequential function chart diagrams: its classes
 * with their attributes, references and operations, the supertype graph, and two enums. The static
 * init method is the entry point. It obtains one package instance and runs createPackageContents
 * to allocate every classifier and feature in a fixed order. It then runs
 * initializePackageContents to name, type and link them, freezes the result and stores it in the
 * global package registry under the namespace URI. The getters return the classifier fields and
 * pick features by their position within each class, so they only work after creation has run.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SfcPackageImpl extends EPackageImpl implements SfcPackage {
	/**
	 * Each classifier field stays null until createPackageContents fills it, and the getters
	 * return these fields directly, so calling a getter before that yields null.
	 */
	private EClass sfcDiagramEClass = null;

	private EClass withConnectionsEClass = null;

	private EClass stepEClass = null;

	private EClass transitionEClass = null;

	private EClass jumpEClass = null;

	private EClass actionContainerEClass = null;

	private EClass sfcObjectEClass = null;

	private EClass iWithIDEClass = null;

	private EClass withNameEClass = null;

	private EClass iWithLabelEClass = null;

	private EClass iWithMultipleConnectionsEClass = null;

	private EClass divergentEClass = null;

	private EClass convergentEClass = null;

	private EEnum qualifierEEnum = null;

	private EEnum branchTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see #init()
	 */
	private SfcPackageImpl() {
		// Hands the namespace URI and the shared factory instance to the base package, so
		// getEFactoryInstance later returns that factory and getSfcFactory can cast it back.
		super("http://www.dravera.com/sfc/1.0", SfcFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared across the class loader; once true, init builds nothing more and
	 * only answers from the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * or returns the registered package if it has already been initialized.
	 */
	public static SfcPackage init() {
		// A repeat call skips construction and returns whatever the registry holds for the
		// namespace URI, cast to SfcPackage.
		if (isInited) {
			return (SfcPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/sfc/1.0");
		}

		// Obtain or create package
		SfcPackageImpl theSfcPackage = (SfcPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.dravera.com/sfc/1.0") instanceof SfcPackageImpl
				? EPackage.Registry.INSTANCE.get("http://www.dravera.com/sfc/1.0") : new SfcPackageImpl());

		// Set before the contents are built, so a nested init call made while creation or
		// initialization is still running takes the early return instead of starting a second
		// build.
		isInited = true;

		// Create package meta-data objects
		theSfcPackage.createPackageContents();

		// Initialize created meta-data
		theSfcPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSfcPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/sfc/1.0", theSfcPackage);
		// The instance just put into the registry is returned, so the caller and later registry
		// lookups share one object.
		return theSfcPackage;
	}

	@Override
	public EClass getSFCDiagram() {
		return sfcDiagramEClass;
	}

	@Override
	public EReference getSFCDiagram_Children() {
		// Index 0 of the class's own feature list is children because createPackageContents adds
		// it first for this class; reordering those calls would make this cast fail or return the
		// wrong feature.
		return (EReference) sfcDiagramEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSFCDiagram_PfMode() {
		// pfMode is at index 1 because it is created right after children.
		return (EAttribute) sfcDiagramEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getWithConnections() {
		return withConnectionsEClass;
	}

	@Override
	public EReference getWithConnections_Input() {
		// input is created before output for this class, hence indices 0 and 1 here and in the
		// next getter.
		return (EReference) withConnectionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getWithConnections_Output() {
		return (EReference) withConnectionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getStep() {
		return stepEClass;
	}

	@Override
	public EAttribute getStep_Initial() {
		// Step's own features in creation order are initial, actions and active, giving indices 0,
		// 1 and 2; inherited features are not in this list and do not shift them.
		return (EAttribute) stepEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getStep_Actions() {
		return (EReference) stepEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getStep_Active() {
		return (EAttribute) stepEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getStep__AddActionContainer__ActionContainer() {
		// Step declares one operation of its own, addActionContainer, so it sits at index 0.
		return (EOperation) stepEClass.getEOperations().get(0);
	}

	@Override
	public EClass getTransition() {
		return transitionEClass;
	}

	@Override
	public EClass getJump() {
		return jumpEClass;
	}

	@Override
	public EClass getActionContainer() {
		return actionContainerEClass;
	}

	@Override
	public EAttribute getActionContainer_Qualifier() {
		return (EAttribute) actionContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSFCObject() {
		return sfcObjectEClass;
	}

	@Override
	public EClass getIWithID() {
		return iWithIDEClass;
	}

	@Override
	public EAttribute getIWithID_Id() {
		// id is the only own feature of IWithID; every subtype reaches it through inheritance
		// rather than through its own list.
		return (EAttribute) iWithIDEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getWithName() {
		return withNameEClass;
	}

	@Override
	public EAttribute getWithName_Name() {
		return (EAttribute) withNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIWithLabel() {
		return iWithLabelEClass;
	}

	@Override
	public EReference getIWithLabel_Assignment() {
		// assignment is the single own feature of IWithLabel, so index 0.
		return (EReference) iWithLabelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIWithMultipleConnections() {
		return iWithMultipleConnectionsEClass;
	}

	@Override
	public EOperation getIWithMultipleConnections__GetOutputs() {
		// Operations are indexed in the order createPackageContents adds them: getOutputs 0,
		// getInputs 1, addInput 2, addOutput 3, which the next three getters also rely on.
		return (EOperation) iWithMultipleConnectionsEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getIWithMultipleConnections__GetInputs() {
		return (EOperation) iWithMultipleConnectionsEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getIWithMultipleConnections__AddInput__IWithMultipleConnections() {
		return (EOperation) iWithMultipleConnectionsEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getIWithMultipleConnections__AddOutput__IWithMultipleConnections() {
		return (EOperation) iWithMultipleConnectionsEClass.getEOperations().get(3);
	}

	@Override
	public EClass getDivergent() {
		return divergentEClass;
	}

	@Override
	public EAttribute getDivergent_BranchType() {
		// Divergent's own features are created as branchType, input, outputs, giving indices 0, 1
		// and 2; Convergent below follows the same pattern with branchType, inputs, output.
		return (EAttribute) divergentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDivergent_Input() {
		return (EReference) divergentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDivergent_Outputs() {
		return (EReference) divergentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getDivergent__AddOutput__WithConnections() {
		// Divergent's operations are addOutput then removeOutput, so indices 0 and 1; Convergent's
		// addInput and removeInput match that layout.
		return (EOperation) divergentEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getDivergent__RemoveOutput__WithConnections() {
		return (EOperation) divergentEClass.getEOperations().get(1);
	}

	@Override
	public EClass getConvergent() {
		return convergentEClass;
	}

	@Override
	public EAttribute getConvergent_BranchType() {
		return (EAttribute) convergentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConvergent_Inputs() {
		return (EReference) convergentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConvergent_Output() {
		return (EReference) convergentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getConvergent__AddInput__WithConnections() {
		return (EOperation) convergentEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getConvergent__RemoveInput__WithConnections() {
		return (EOperation) convergentEClass.getEOperations().get(1);
	}

	@Override
	public EEnum getQualifier() {
		return qualifierEEnum;
	}

	@Override
	public EEnum getBranchType() {
		return branchTypeEEnum;
	}

	@Override
	public SfcFactory getSfcFactory() {
		// Returns the factory given to the base class in the constructor, cast to the
		// model-specific factory type.
		return (SfcFactory) getEFactoryInstance();
	}

	/**
	 * Guards {@link #createPackageContents()} so that only its first
	 * invocation has an effect.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates each classifier and adds its features and operations without names or types;
	 * initializePackageContents fills those in and needs these objects to exist first.
	 */
	public void createPackageContents() {
		// A repeat call returns at once, so features are never added twice, which would break the
		// position-based getters.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// The first argument of createEClass is the classifier ID; for features and operations the
		// number is an ID that counts the ones inherited through the supertypes set in
		// initializePackageContents. Here SFCDiagram inherits only id, so children gets 1 and
		// pfMode 2.
		sfcDiagramEClass = createEClass(0);
		createEReference(sfcDiagramEClass, 1);
		createEAttribute(sfcDiagramEClass, 2);

		withConnectionsEClass = createEClass(1);
		createEReference(withConnectionsEClass, 1);
		createEReference(withConnectionsEClass, 2);

		stepEClass = createEClass(2);
		// Step inherits id, input, output and assignment through WithConnections and IWithLabel,
		// with id counted once, so its own features take IDs 4, 5 and 6 while the getters still
		// read positions 0, 1 and 2.
		createEAttribute(stepEClass, 4);
		createEReference(stepEClass, 5);
		createEAttribute(stepEClass, 6);
		// ID 4 follows the four operations Step inherits from IWithMultipleConnections through
		// WithConnections.
		createEOperation(stepEClass, 4);

		// Transition and Jump add no features of their own; everything they have comes from their
		// supertypes.
		transitionEClass = createEClass(3);

		jumpEClass = createEClass(4);

		actionContainerEClass = createEClass(5);
		// ID 2 follows id and assignment, inherited through SFCObject and IWithLabel.
		createEAttribute(actionContainerEClass, 2);

		sfcObjectEClass = createEClass(6);

		iWithIDEClass = createEClass(7);
		createEAttribute(iWithIDEClass, 0);

		withNameEClass = createEClass(8);
		createEAttribute(withNameEClass, 1);

		iWithLabelEClass = createEClass(9);
		createEReference(iWithLabelEClass, 1);

		iWithMultipleConnectionsEClass = createEClass(10);
		// No operations are inherited here, so the IDs start at 0 and match the positions the
		// getters use.
		createEOperation(iWithMultipleConnectionsEClass, 0);
		createEOperation(iWithMultipleConnectionsEClass, 1);
		createEOperation(iWithMultipleConnectionsEClass, 2);
		createEOperation(iWithMultipleConnectionsEClass, 3);

		divergentEClass = createEClass(11);
		// Divergent inherits only id, so branchType, input and outputs take 1, 2 and 3, and its
		// two operations take 4 and 5 after the four inherited ones; Convergent below is numbered
		// the same way.
		createEAttribute(divergentEClass, 1);
		createEReference(divergentEClass, 2);
		createEReference(divergentEClass, 3);
		createEOperation(divergentEClass, 4);
		createEOperation(divergentEClass, 5);

		convergentEClass = createEClass(12);
		createEAttribute(convergentEClass, 1);
		createEReference(convergentEClass, 2);
		createEReference(convergentEClass, 3);
		createEOperation(convergentEClass, 4);
		createEOperation(convergentEClass, 5);

		// The enums are created after all classes and take classifier IDs 13 and 14.
		qualifierEEnum = createEEnum(13);
		branchTypeEEnum = createEEnum(14);
	}

	/**
	 * Guards {@link #initializePackageContents()} so that only its first
	 * invocation has an effect.
	 */
	private boolean isInitialized = false;

	/**
	 * Names, links and types the objects that createPackageContents made; running it first would
	 * dereference the still-null classifier fields.
	 */
	public void initializePackageContents() {
		// A repeat call returns at once, so supertypes, literals and operation parameters are
		// never added a second time.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("sfc");
		setNsPrefix("sfc");
		setNsURI("http://www.dravera.com/sfc/1.0");

		// Add supertypes to classes
		sfcDiagramEClass.getESuperTypes().add(getIWithID());
		// Step, Transition and Jump each get WithConnections and then IWithLabel; both paths lead
		// to IWithID, so the id attribute reaches them twice yet counts once in the feature IDs
		// above.
		withConnectionsEClass.getESuperTypes().add(getIWithMultipleConnections());
		stepEClass.getESuperTypes().add(getWithConnections());
		stepEClass.getESuperTypes().add(getIWithLabel());
		transitionEClass.getESuperTypes().add(getWithConnections());
		transitionEClass.getESuperTypes().add(getIWithLabel());
		jumpEClass.getESuperTypes().add(getWithConnections());
		jumpEClass.getESuperTypes().add(getIWithLabel());
		actionContainerEClass.getESuperTypes().add(getSFCObject());
		actionContainerEClass.getESuperTypes().add(getIWithLabel());
		sfcObjectEClass.getESuperTypes().add(getIWithID());
		withNameEClass.getESuperTypes().add(getIWithID());
		iWithLabelEClass.getESuperTypes().add(getIWithID());
		iWithMultipleConnectionsEClass.getESuperTypes().add(getSFCObject());
		divergentEClass.getESuperTypes().add(getIWithMultipleConnections());
		convergentEClass.getESuperTypes().add(getIWithMultipleConnections());

		// Initialize classes and features; add operations and parameters
		initEClass(sfcDiagramEClass, SFCDiagram.class, "SFCDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means any number of children; being composite, the diagram owns its
		// nodes, so each node has at most one containing diagram and is saved inside it.
		initEReference(getSFCDiagram_Children(), this.getIWithMultipleConnections(), null, "children", null, 0, -1, SFCDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, so pfMode is not written when the model is saved; its default is the literal
		// "false" read through the EBooleanObject type.
		initEAttribute(getSFCDiagram_PfMode(), ecorePackage.getEBooleanObject(), "pfMode", "false", 0, 1, SFCDiagram.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(withConnectionsEClass, WithConnections.class, "WithConnections", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// input and output are plain cross references to at most one node each; they resolve
		// proxies, so a target held in another resource can be loaded when first accessed.
		initEReference(getWithConnections_Input(), this.getIWithMultipleConnections(), null, "input", null, 0, 1, WithConnections.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWithConnections_Output(), this.getIWithMultipleConnections(), null, "output", null, 0, 1, WithConnections.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stepEClass, Step.class, "Step", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initial is saved with the model and defaults to false, while active below is transient,
		// so that runtime flag is not persisted.
		initEAttribute(getStep_Initial(), ecorePackage.getEBooleanObject(), "initial", "false", 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStep_Actions(), this.getActionContainer(), null, "actions", null, 0, -1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStep_Active(), ecorePackage.getEBooleanObject(), "active", "false", 0, 1, Step.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A null return type makes the operation void; op is reused for each later operation that
		// needs parameters.
		EOperation op = initEOperation(getStep__AddActionContainer__ActionContainer(), null, "addActionContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getActionContainer(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(transitionEClass, Transition.class, "Transition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(jumpEClass, Jump.class, "Jump", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(actionContainerEClass, ActionContainer.class, "ActionContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by the Qualifier enum whose literals are added near the end of this method; no
		// default literal string is given.
		initEAttribute(getActionContainer_Qualifier(), this.getQualifier(), "qualifier", null, 0, 1, ActionContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sfcObjectEClass, SFCObject.class, "SFCObject", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iWithIDEClass, IWithID.class, "IWithID", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IS_ID marks id as the identifying attribute for every class that inherits IWithID.
		initEAttribute(getIWithID_Id(), ecorePackage.getEString(), "id", null, 0, 1, IWithID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(withNameEClass, WithName.class, "WithName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name defaults to the empty string rather than null.
		initEAttribute(getWithName_Name(), ecorePackage.getEString(), "name", "", 0, 1, WithName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithLabelEClass, IWithLabel.class, "IWithLabel", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite, so each labelled object owns its WithName and it is saved and removed along
		// with that object.
		initEReference(getIWithLabel_Assignment(), this.getWithName(), null, "assignment", null, 0, 1, IWithLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithMultipleConnectionsEClass, IWithMultipleConnections.class, "IWithMultipleConnections", IS_ABSTRACT,
				IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 makes getOutputs and getInputs return many nodes, unlike the
		// single-valued add operations below.
		initEOperation(getIWithMultipleConnections__GetOutputs(), this.getIWithMultipleConnections(), "getOutputs", 0, -1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getIWithMultipleConnections__GetInputs(), this.getIWithMultipleConnections(), "getInputs", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = initEOperation(getIWithMultipleConnections__AddInput__IWithMultipleConnections(), null, "addInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIWithMultipleConnections(), "input", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = initEOperation(getIWithMultipleConnections__AddOutput__IWithMultipleConnections(), null, "addOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIWithMultipleConnections(), "output", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(divergentEClass, Divergent.class, "Divergent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default is the literal "Alternative" converted through BranchType; lower bound 0
		// here, whereas Convergent's branchType has lower bound 1 and is therefore required.
		initEAttribute(getDivergent_BranchType(), this.getBranchType(), "branchType", "Alternative", 0, 1, Divergent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDivergent_Input(), this.getIWithMultipleConnections(), null, "input", null, 0, 1, Divergent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// outputs holds many nodes without owning them; ownership lies with the diagram's children
		// reference.
		initEReference(getDivergent_Outputs(), this.getIWithMultipleConnections(), null, "outputs", null, 0, -1, Divergent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		op = initEOperation(getDivergent__AddOutput__WithConnections(), null, "addOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The parameter is typed WithConnections, narrower than the IWithMultipleConnections type
		// of the outputs reference itself.
		addEParameter(op, this.getWithConnections(), "output", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = initEOperation(getDivergent__RemoveOutput__WithConnections(), null, "removeOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWithConnections(), "output", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(convergentEClass, Convergent.class, "Convergent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConvergent_BranchType(), this.getBranchType(), "branchType", "Alternative", 1, 1, Convergent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConvergent_Inputs(), this.getIWithMultipleConnections(), null, "inputs", null, 0, -1, Convergent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getConvergent_Output(), this.getIWithMultipleConnections(), null, "output", null, 0, 1, Convergent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		op = initEOperation(getConvergent__AddInput__WithConnections(), null, "addInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWithConnections(), "input", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = initEOperation(getConvergent__RemoveInput__WithConnections(), null, "removeInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWithConnections(), "input", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(qualifierEEnum, Qualifier.class, "Qualifier");
		// Literals are added in this order, which fixes their order in the enum's literal list.
		addEEnumLiteral(qualifierEEnum, Qualifier.N);
		addEEnumLiteral(qualifierEEnum, Qualifier.P0);
		addEEnumLiteral(qualifierEEnum, Qualifier.P1);

		initEEnum(branchTypeEEnum, BranchType.class, "BranchType");
		// BranchType offers two literals, and the default of the branchType attributes above must
		// name one of them.
		addEEnumLiteral(branchTypeEEnum, BranchType.ALTERNATIVE);
		addEEnumLiteral(branchTypeEEnum, BranchType.PARALLEL);

		// Create resource
		createResource("http://www.dravera.com/sfc/1.0");
	}

} // SfcPackageImpl
