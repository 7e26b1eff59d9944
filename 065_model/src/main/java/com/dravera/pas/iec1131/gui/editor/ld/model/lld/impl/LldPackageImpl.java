/*
 * Builds and registers the Ecore metamodel for ladder diagrams: 39 classes covering the diagram,
 * rungs, power and ground rails, contacts, coils, call symbols, jumps, returns, sockets, comments
 * and notes, plus the features that connect them. The static init method builds a single package
 * object in two passes and then freezes it and stores it in the global EPackage registry. The
 * first pass, createPackageContents, makes the EClass objects and their bare features. The second,
 * initializePackageContents, sets supertypes, names, types, multiplicities and opposites. The
 * getters return the EClass fields or look features up by position, so they only work after the
 * first pass; three flags keep each stage from running twice.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LldPackageImpl extends EPackageImpl implements LldPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it. Before that pass, the
	 * class getters below return null, and every feature getter throws a NullPointerException when
	 * it dereferences the field.
	 */
	private EClass ladderDiagramEClass = null;

	private EClass rungEClass = null;

	private EClass powerRailEClass = null;

	private EClass iNodeEClass = null;

	private EClass inputSocketEClass = null;

	private EClass outputSocketEClass = null;

	private EClass iWithVarNameEClass = null;

	private EClass iWithTwoVarsEClass = null;

	private EClass groundRailEClass = null;

	private EClass normalContactEClass = null;

	private EClass negatedContactEClass = null;

	private EClass positiveTransitionContactEClass = null;

	private EClass negativeTransitionContactEClass = null;

	private EClass normalCoilEClass = null;

	private EClass negatedCoilEClass = null;

	private EClass setCoilEClass = null;

	private EClass resetCoilEClass = null;

	private EClass positiveTransitionCoilEClass = null;

	private EClass negativeTransitionCoilEClass = null;

	private EClass namedCallSymbolEClass = null;

	private EClass eqContactEClass = null;

	private EClass primeInputEClass = null;

	private EClass primeOutputEClass = null;

	private EClass pLadderObjectEClass = null;

	private EClass jmpEClass = null;

	private EClass iSocketEClass = null;

	private EClass callSymbolEClass = null;

	private EClass gtContactEClass = null;

	private EClass ltContactEClass = null;

	private EClass leContactEClass = null;

	private EClass neContactEClass = null;

	private EClass geContactEClass = null;

	private EClass returnEClass = null;

	private EClass iWithIDEClass = null;

	private EClass withNameEClass = null;

	private EClass iWithLabelNameEClass = null;

	private EClass pLadderDiagramElementEClass = null;

	private EClass commentEClass = null;

	private EClass noteEClass = null;

	/**
	 * The constructor is private; instances are obtained through {@link #init()}.
	 */
	private LldPackageImpl() {
		// Passes the namespace URI that init also uses as its registry key, and the factory
		// instance that getLldFactory later casts back to LldFactory.
		super("http://www.dravera.com/lld/1.0", LldFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared across instances; once true, init skips all construction and only
	 * performs a registry lookup.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating, initializing and registering it on the first call.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LldPackage init() {
		// Later calls return whatever the global registry holds under the namespace URI, which is
		// the object stored at the end of the first call unless other code has since replaced that
		// entry.
		if (isInited) return (LldPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/lld/1.0");

		// Obtain or create and register package
		LldPackageImpl theLldPackage = (LldPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/lld/1.0") instanceof LldPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/lld/1.0") : new LldPackageImpl());

		// The flag is raised before the two passes run, so a call to init made while they are
		// still running returns the registry lookup at once instead of building a second package.
		// The entry it finds may still be absent at that point, because the put happens last.
		isInited = true;

		// Create package meta-data objects
		theLldPackage.createPackageContents();

		// Initialize created meta-data
		theLldPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLldPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/lld/1.0", theLldPackage);
		// The put overwrites any earlier entry under the URI, including an object of another type
		// that the lookup above ignored. An LldPackageImpl that was already registered is reused
		// and filled in rather than replaced.
		return theLldPackage;
	}

	@Override
	public EClass getLadderDiagram() {
		return ladderDiagramEClass;
	}

	@Override
	public EReference getLadderDiagram_Rungs() {
		// Feature getters index the class's own structural features in the order
		// createPackageContents created them; inherited features are not in that list.
		// LadderDiagram owns only rungs, so it is at 0. Reordering the create calls without
		// changing these indexes makes the casts fail or return the wrong feature.
		return (EReference)ladderDiagramEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRung() {
		return rungEClass;
	}

	@Override
	public EReference getRung_PowerRail() {
		// Rung's own features were created as powerRail, rungComment, number, suppressions, which
		// gives indexes 0 to 3; the id, parent and label it inherits are not counted here.
		return (EReference)rungEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRung_RungComment() {
		return (EAttribute)rungEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRung_Number() {
		return (EAttribute)rungEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRung_Suppressions() {
		// Index 3 is the many-valued string attribute, so its values form a list rather than a
		// single string.
		return (EAttribute)rungEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPowerRail() {
		return powerRailEClass;
	}

	@Override
	public EClass getINode() {
		return iNodeEClass;
	}

	@Override
	public EReference getINode_InputSockets() {
		// INode owns inputSockets, outputSockets and note in that creation order, so they sit at
		// indexes 0, 1 and 2.
		return (EReference)iNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getINode_OutputSockets() {
		return (EReference)iNodeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getINode_Note() {
		return (EReference)iNodeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getInputSocket() {
		return inputSocketEClass;
	}

	@Override
	public EReference getInputSocket_Outputs() {
		// InputSocket owns outputs then parent; the socketIdentifier it inherits from ISocket
		// lives in ISocket's list, not here.
		return (EReference)inputSocketEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getInputSocket_Parent() {
		return (EReference)inputSocketEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOutputSocket() {
		return outputSocketEClass;
	}

	@Override
	public EReference getOutputSocket_Inputs() {
		// OutputSocket mirrors InputSocket: inputs at 0 and parent at 1.
		return (EReference)outputSocketEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOutputSocket_Parent() {
		return (EReference)outputSocketEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIWithVarName() {
		return iWithVarNameEClass;
	}

	@Override
	public EReference getIWithVarName_VarName() {
		// IWithVarName owns a single feature, varName, so index 0 is the only valid position.
		return (EReference)iWithVarNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIWithTwoVars() {
		return iWithTwoVarsEClass;
	}

	@Override
	public EReference getIWithTwoVars_FirstVar() {
		// IWithTwoVars owns firstVar and secondVar, created in that order, at indexes 0 and 1.
		return (EReference)iWithTwoVarsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIWithTwoVars_SecondVar() {
		return (EReference)iWithTwoVarsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGroundRail() {
		return groundRailEClass;
	}

	/**
	 * The contact and coil classes own no features, so only their EClass getters exist; their
	 * features come from INode and IWithVarName.
	 */
	@Override
	public EClass getNormalContact() {
		return normalContactEClass;
	}

	@Override
	public EClass getNegatedContact() {
		return negatedContactEClass;
	}

	@Override
	public EClass getPositiveTransitionContact() {
		return positiveTransitionContactEClass;
	}

	@Override
	public EClass getNegativeTransitionContact() {
		return negativeTransitionContactEClass;
	}

	@Override
	public EClass getNormalCoil() {
		return normalCoilEClass;
	}

	@Override
	public EClass getNegatedCoil() {
		return negatedCoilEClass;
	}

	@Override
	public EClass getSetCoil() {
		return setCoilEClass;
	}

	@Override
	public EClass getResetCoil() {
		return resetCoilEClass;
	}

	@Override
	public EClass getPositiveTransitionCoil() {
		return positiveTransitionCoilEClass;
	}

	@Override
	public EClass getNegativeTransitionCoil() {
		return negativeTransitionCoilEClass;
	}

	@Override
	public EClass getNamedCallSymbol() {
		return namedCallSymbolEClass;
	}

	@Override
	public EClass getEQContact() {
		return eqContactEClass;
	}

	@Override
	public EClass getPrimeInput() {
		return primeInputEClass;
	}

	@Override
	public EClass getPrimeOutput() {
		return primeOutputEClass;
	}

	@Override
	public EClass getPLadderObject() {
		return pLadderObjectEClass;
	}

	@Override
	public EClass getJmp() {
		return jmpEClass;
	}

	@Override
	public EClass getISocket() {
		return iSocketEClass;
	}

	@Override
	public EReference getISocket_SocketIdentifier() {
		// ISocket owns only socketIdentifier; its id comes from PLadderObject.
		return (EReference)iSocketEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getCallSymbol() {
		return callSymbolEClass;
	}

	@Override
	public EReference getCallSymbol_Type() {
		// CallSymbol owns only type; its sockets and note come from INode.
		return (EReference)callSymbolEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGTContact() {
		return gtContactEClass;
	}

	@Override
	public EClass getLTContact() {
		return ltContactEClass;
	}

	@Override
	public EClass getLEContact() {
		return leContactEClass;
	}

	@Override
	public EClass getNEContact() {
		return neContactEClass;
	}

	@Override
	public EClass getGEContact() {
		return geContactEClass;
	}

	@Override
	public EClass getReturn() {
		return returnEClass;
	}

	@Override
	public EClass getIWithID() {
		return iWithIDEClass;
	}

	@Override
	public EAttribute getIWithID_Id() {
		// IWithID has no supertype, so its single attribute id is both index 0 here and feature ID
		// 0.
		return (EAttribute)iWithIDEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getWithName() {
		return withNameEClass;
	}

	@Override
	public EAttribute getWithName_Name() {
		// WithName owns only name, at index 0.
		return (EAttribute)withNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIWithLabelName() {
		return iWithLabelNameEClass;
	}

	@Override
	public EReference getIWithLabelName_Label() {
		// IWithLabelName owns only label, at index 0.
		return (EReference)iWithLabelNameEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPLadderDiagramElement() {
		return pLadderDiagramElementEClass;
	}

	@Override
	public EReference getPLadderDiagramElement_Parent() {
		// PLadderDiagramElement owns only parent, the opposite of LadderDiagram.rungs.
		return (EReference)pLadderDiagramElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getComment() {
		return commentEClass;
	}

	@Override
	public EAttribute getComment_Comment() {
		// Comment owns only its comment string attribute, at index 0.
		return (EAttribute)commentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getNote() {
		return noteEClass;
	}

	@Override
	public EAttribute getNote_Text() {
		// Note owns text, offsetX, offsetY, width and height in that order, so these five getters
		// use indexes 0 to 4.
		return (EAttribute)noteEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNote_OffsetX() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNote_OffsetY() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getNote_Width() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getNote_Height() {
		return (EAttribute)noteEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public LldFactory getLldFactory() {
		// Casts the factory handed to the constructor; the cast holds because that constructor
		// argument is LldFactory.eINSTANCE.
		return (LldFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard, separate from the static isInited, so calling createPackageContents
	 * directly on the package also runs only once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 * This method is guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Setting the flag right after the check makes any repeated call return at once instead of
		// creating a duplicate set of classes.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; the numbers are the class IDs and feature IDs of the model
		ladderDiagramEClass = createEClass(0);
		// The int passed to createEReference or createEAttribute is a feature ID, and inherited
		// features are counted first. LadderDiagram inherits id from IWithID through
		// PLadderObject, so rungs gets ID 1.
		createEReference(ladderDiagramEClass, 1);

		rungEClass = createEClass(1);
		// Rung inherits id (0) and parent (1) through PLadderDiagramElement and label (2) from
		// IWithLabelName, so its own features take IDs 3 to 6: powerRail 3, rungComment 4, number
		// 5, suppressions 6.
		createEReference(rungEClass, 3);
		createEAttribute(rungEClass, 4);
		createEAttribute(rungEClass, 5);
		createEAttribute(rungEClass, 6);

		// Classes with no create calls after them, such as PowerRail, own no features; everything
		// they have comes from the supertypes set in initializePackageContents.
		powerRailEClass = createEClass(2);

		iNodeEClass = createEClass(3);
		// INode inherits only id, so inputSockets, outputSockets and note get IDs 1, 2 and 3.
		createEReference(iNodeEClass, 1);
		createEReference(iNodeEClass, 2);
		createEReference(iNodeEClass, 3);

		inputSocketEClass = createEClass(4);
		// InputSocket inherits id (0) and socketIdentifier (1) through ISocket, so outputs is 2
		// and parent is 3; OutputSocket below follows the same numbering.
		createEReference(inputSocketEClass, 2);
		createEReference(inputSocketEClass, 3);

		outputSocketEClass = createEClass(5);
		createEReference(outputSocketEClass, 2);
		createEReference(outputSocketEClass, 3);

		iWithVarNameEClass = createEClass(6);
		// IWithVarName inherits id from IWithID, so varName is feature 1.
		createEReference(iWithVarNameEClass, 1);

		iWithTwoVarsEClass = createEClass(7);
		// IWithTwoVars has no supertype, so its IDs start at 0.
		createEReference(iWithTwoVarsEClass, 0);
		createEReference(iWithTwoVarsEClass, 1);

		groundRailEClass = createEClass(8);

		normalContactEClass = createEClass(9);

		negatedContactEClass = createEClass(10);

		positiveTransitionContactEClass = createEClass(11);

		negativeTransitionContactEClass = createEClass(12);

		normalCoilEClass = createEClass(13);

		negatedCoilEClass = createEClass(14);

		setCoilEClass = createEClass(15);

		resetCoilEClass = createEClass(16);

		positiveTransitionCoilEClass = createEClass(17);

		negativeTransitionCoilEClass = createEClass(18);

		namedCallSymbolEClass = createEClass(19);

		eqContactEClass = createEClass(20);

		primeInputEClass = createEClass(21);

		primeOutputEClass = createEClass(22);

		pLadderObjectEClass = createEClass(23);

		jmpEClass = createEClass(24);

		iSocketEClass = createEClass(25);
		// ISocket inherits id through PLadderObject, so socketIdentifier is 1; InputSocket and
		// OutputSocket build on this numbering.
		createEReference(iSocketEClass, 1);

		callSymbolEClass = createEClass(26);
		// CallSymbol inherits INode's id, inputSockets, outputSockets and note as IDs 0 to 3, so
		// type becomes 4.
		createEReference(callSymbolEClass, 4);

		gtContactEClass = createEClass(27);

		ltContactEClass = createEClass(28);

		leContactEClass = createEClass(29);

		neContactEClass = createEClass(30);

		geContactEClass = createEClass(31);

		returnEClass = createEClass(32);

		iWithIDEClass = createEClass(33);
		// IWithID is the root of the ID chain; its id attribute is feature 0 in every class that
		// extends it.
		createEAttribute(iWithIDEClass, 0);

		withNameEClass = createEClass(34);
		// WithName inherits id, so name is 1.
		createEAttribute(withNameEClass, 1);

		iWithLabelNameEClass = createEClass(35);
		// IWithLabelName inherits id, so label is 1.
		createEReference(iWithLabelNameEClass, 1);

		pLadderDiagramElementEClass = createEClass(36);
		// PLadderDiagramElement inherits id through PLadderObject, so parent is 1.
		createEReference(pLadderDiagramElementEClass, 1);

		commentEClass = createEClass(37);
		// Comment inherits id and parent, so its comment attribute is 2.
		createEAttribute(commentEClass, 2);

		noteEClass = createEClass(38);
		// Note inherits id, so text, offsetX, offsetY, width and height take IDs 1 to 5.
		createEAttribute(noteEClass, 1);
		createEAttribute(noteEClass, 2);
		createEAttribute(noteEClass, 3);
		createEAttribute(noteEClass, 4);
		createEAttribute(noteEClass, 5);
	}

	/**
	 * Per-instance guard for the second pass, independent of isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Needs createPackageContents to have run first: the EClass fields are dereferenced below,
		// and the feature getters index lists that pass filled.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("lld");
		setNsPrefix("lld");
		// This URI is the key init registers under and the URI createResource uses at the end.
		setNsURI("http://www.dravera.com/lld/1.0");

		// Add supertypes to classes
		ladderDiagramEClass.getESuperTypes().add(this.getPLadderObject());
		// Supertype order affects feature IDs. PLadderDiagramElement comes before IWithLabelName,
		// which gives Rung the inherited IDs id 0, parent 1, label 2 that createPackageContents
		// assumes.
		rungEClass.getESuperTypes().add(this.getPLadderDiagramElement());
		rungEClass.getESuperTypes().add(this.getIWithLabelName());
		// Rails, contacts, coils, call symbols, jumps and returns all extend INode, so each one
		// carries input sockets, output sockets and an optional note.
		powerRailEClass.getESuperTypes().add(this.getINode());
		iNodeEClass.getESuperTypes().add(this.getPLadderObject());
		inputSocketEClass.getESuperTypes().add(this.getISocket());
		outputSocketEClass.getESuperTypes().add(this.getISocket());
		iWithVarNameEClass.getESuperTypes().add(this.getIWithID());
		groundRailEClass.getESuperTypes().add(this.getINode());
		normalContactEClass.getESuperTypes().add(this.getINode());
		// Single-operand contacts and the coils pair INode with IWithVarName, which gives them one
		// varName. The comparison contacts further down pair INode with IWithTwoVars instead.
		normalContactEClass.getESuperTypes().add(this.getIWithVarName());
		negatedContactEClass.getESuperTypes().add(this.getINode());
		negatedContactEClass.getESuperTypes().add(this.getIWithVarName());
		positiveTransitionContactEClass.getESuperTypes().add(this.getINode());
		positiveTransitionContactEClass.getESuperTypes().add(this.getIWithVarName());
		negativeTransitionContactEClass.getESuperTypes().add(this.getINode());
		negativeTransitionContactEClass.getESuperTypes().add(this.getIWithVarName());
		normalCoilEClass.getESuperTypes().add(this.getINode());
		normalCoilEClass.getESuperTypes().add(this.getIWithVarName());
		negatedCoilEClass.getESuperTypes().add(this.getINode());
		negatedCoilEClass.getESuperTypes().add(this.getIWithVarName());
		setCoilEClass.getESuperTypes().add(this.getINode());
		setCoilEClass.getESuperTypes().add(this.getIWithVarName());
		resetCoilEClass.getESuperTypes().add(this.getINode());
		resetCoilEClass.getESuperTypes().add(this.getIWithVarName());
		positiveTransitionCoilEClass.getESuperTypes().add(this.getINode());
		positiveTransitionCoilEClass.getESuperTypes().add(this.getIWithVarName());
		negativeTransitionCoilEClass.getESuperTypes().add(this.getINode());
		negativeTransitionCoilEClass.getESuperTypes().add(this.getIWithVarName());
		// NamedCallSymbol gets INode through CallSymbol, so it has type, varName and the socket
		// lists.
		namedCallSymbolEClass.getESuperTypes().add(this.getCallSymbol());
		namedCallSymbolEClass.getESuperTypes().add(this.getIWithVarName());
		eqContactEClass.getESuperTypes().add(this.getINode());
		eqContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		primeInputEClass.getESuperTypes().add(this.getINode());
		primeInputEClass.getESuperTypes().add(this.getIWithVarName());
		primeOutputEClass.getESuperTypes().add(this.getINode());
		primeOutputEClass.getESuperTypes().add(this.getIWithVarName());
		pLadderObjectEClass.getESuperTypes().add(this.getIWithID());
		jmpEClass.getESuperTypes().add(this.getINode());
		jmpEClass.getESuperTypes().add(this.getIWithLabelName());
		// Sockets extend PLadderObject, so every socket also carries an id.
		iSocketEClass.getESuperTypes().add(this.getPLadderObject());
		callSymbolEClass.getESuperTypes().add(this.getINode());
		gtContactEClass.getESuperTypes().add(this.getINode());
		gtContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		ltContactEClass.getESuperTypes().add(this.getINode());
		ltContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		leContactEClass.getESuperTypes().add(this.getINode());
		leContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		neContactEClass.getESuperTypes().add(this.getINode());
		neContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		geContactEClass.getESuperTypes().add(this.getINode());
		geContactEClass.getESuperTypes().add(this.getIWithTwoVars());
		returnEClass.getESuperTypes().add(this.getINode());
		withNameEClass.getESuperTypes().add(this.getIWithID());
		iWithLabelNameEClass.getESuperTypes().add(this.getIWithID());
		pLadderDiagramElementEClass.getESuperTypes().add(this.getPLadderObject());
		commentEClass.getESuperTypes().add(this.getPLadderDiagramElement());
		// Note takes only IWithID, so it has an id but no sockets or parent link.
		noteEClass.getESuperTypes().add(this.getIWithID());

		// Initialize classes and features; add operations and parameters
		initEClass(ladderDiagramEClass, LadderDiagram.class, "LadderDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// rungs is a containment list of at least one PLadderDiagramElement, where an upper bound
		// of -1 means unbounded. Its opposite is PLadderDiagramElement.parent, so adding or
		// removing an element keeps that element's parent in step. Because Comment also extends
		// PLadderDiagramElement, this list can hold comments as well as rungs.
		initEReference(getLadderDiagram_Rungs(), this.getPLadderDiagramElement(), this.getPLadderDiagramElement_Parent(), "rungs", null, 1, -1, LadderDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares an operation returning EEList with a type argument that has neither a
		// classifier nor a type parameter, which Ecore treats as a wildcard. Bounds 0..1 make the
		// result a single value.
		EOperation op = addEOperation(ladderDiagramEClass, null, "getRungsExcludingComments", 0, 1, IS_UNIQUE, IS_ORDERED);
		EGenericType g1 = createEGenericType(ecorePackage.getEEList());
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(rungEClass, Rung.class, "Rung", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each Rung contains exactly one PowerRail, and this reference has no opposite.
		initEReference(getRung_PowerRail(), this.getPowerRail(), null, "powerRail", null, 1, 1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRung_RungComment(), ecorePackage.getEString(), "rungComment", null, 0, 1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRung_Number(), ecorePackage.getEInt(), "number", null, 0, 1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The many-valued suppressions attribute has the default literal "" and an unbounded upper
		// limit.
		initEAttribute(getRung_Suppressions(), ecorePackage.getEString(), "suppressions", "", 0, -1, Rung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(powerRailEClass, PowerRail.class, "PowerRail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// INode is marked both abstract and interface, so it cannot be instantiated directly.
		initEClass(iNodeEClass, INode.class, "INode", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment paired with InputSocket.parent: sockets belong to their node, and adding one
		// to this list sets its parent.
		initEReference(getINode_InputSockets(), this.getInputSocket(), this.getInputSocket_Parent(), "inputSockets", null, 0, -1, INode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getINode_OutputSockets(), this.getOutputSocket(), this.getOutputSocket_Parent(), "outputSockets", null, 0, -1, INode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A node holds at most one Note, owned through containment.
		initEReference(getINode_Note(), this.getNote(), null, "note", null, 0, 1, INode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputSocketEClass, InputSocket.class, "InputSocket", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// outputs and OutputSocket.inputs are each other's opposites and are not containment.
		// Linking two sockets updates both sides, and removing the link leaves both sockets in
		// place. Proxy resolution is on, so a linked socket may be a proxy that is resolved on
		// access.
		initEReference(getInputSocket_Outputs(), this.getOutputSocket(), this.getOutputSocket_Inputs(), "outputs", null, 0, -1, InputSocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The container-side end of inputSockets, so it is not containment and has no proxy
		// resolution.
		initEReference(getInputSocket_Parent(), this.getINode(), this.getINode_InputSockets(), "parent", null, 0, 1, InputSocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputSocketEClass, OutputSocket.class, "OutputSocket", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputSocket_Inputs(), this.getInputSocket(), this.getInputSocket_Outputs(), "inputs", null, 0, -1, OutputSocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputSocket_Parent(), this.getINode(), this.getINode_OutputSockets(), "parent", null, 0, 1, OutputSocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithVarNameEClass, IWithVarName.class, "IWithVarName", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The variable name is a contained WithName object rather than a plain string, so it
		// carries its own id.
		initEReference(getIWithVarName_VarName(), this.getWithName(), null, "varName", null, 0, 1, IWithVarName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithTwoVarsEClass, IWithTwoVars.class, "IWithTwoVars", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both operands of a two-variable contact are separately contained WithName objects, and
		// either one may be absent.
		initEReference(getIWithTwoVars_FirstVar(), this.getWithName(), null, "firstVar", null, 0, 1, IWithTwoVars.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIWithTwoVars_SecondVar(), this.getWithName(), null, "secondVar", null, 0, 1, IWithTwoVars.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groundRailEClass, GroundRail.class, "GroundRail", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(normalContactEClass, NormalContact.class, "NormalContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negatedContactEClass, NegatedContact.class, "NegatedContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(positiveTransitionContactEClass, PositiveTransitionContact.class, "PositiveTransitionContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negativeTransitionContactEClass, NegativeTransitionContact.class, "NegativeTransitionContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(normalCoilEClass, NormalCoil.class, "NormalCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negatedCoilEClass, NegatedCoil.class, "NegatedCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(setCoilEClass, SetCoil.class, "SetCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(resetCoilEClass, ResetCoil.class, "ResetCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(positiveTransitionCoilEClass, PositiveTransitionCoil.class, "PositiveTransitionCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(negativeTransitionCoilEClass, NegativeTransitionCoil.class, "NegativeTransitionCoil", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namedCallSymbolEClass, NamedCallSymbol.class, "NamedCallSymbol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(eqContactEClass, EQContact.class, "EQContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(primeInputEClass, PrimeInput.class, "PrimeInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(primeOutputEClass, PrimeOutput.class, "PrimeOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pLadderObjectEClass, PLadderObject.class, "PLadderObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(jmpEClass, Jmp.class, "Jmp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSocketEClass, ISocket.class, "ISocket", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Sockets name themselves through a contained WithName, as variables and labels do.
		initEReference(getISocket_SocketIdentifier(), this.getWithName(), null, "socketIdentifier", null, 0, 1, ISocket.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(callSymbolEClass, CallSymbol.class, "CallSymbol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A call symbol's type is also a contained WithName, not a reference to another model
		// element.
		initEReference(getCallSymbol_Type(), this.getWithName(), null, "type", null, 0, 1, CallSymbol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(gtContactEClass, GTContact.class, "GTContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ltContactEClass, LTContact.class, "LTContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(leContactEClass, LEContact.class, "LEContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(neContactEClass, NEContact.class, "NEContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(geContactEClass, GEContact.class, "GEContact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(returnEClass, Return.class, "Return", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iWithIDEClass, IWithID.class, "IWithID", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IS_ID makes id the ID attribute for every class that inherits IWithID, which EMF uses
		// when identifying objects by ID within a resource.
		initEAttribute(getIWithID_Id(), ecorePackage.getEString(), "id", null, 0, 1, IWithID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(withNameEClass, WithName.class, "WithName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWithName_Name(), ecorePackage.getEString(), "name", null, 0, 1, WithName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iWithLabelNameEClass, IWithLabelName.class, "IWithLabelName", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Rungs and jumps share this label through IWithLabelName.
		initEReference(getIWithLabelName_Label(), this.getWithName(), null, "label", null, 0, 1, IWithLabelName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pLadderDiagramElementEClass, PLadderDiagramElement.class, "PLadderDiagramElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The non-containment, single-valued opposite of LadderDiagram.rungs; it is null while the
		// element is not in a diagram.
		initEReference(getPLadderDiagramElement_Parent(), this.getLadderDiagram(), this.getLadderDiagram_Rungs(), "parent", null, 0, 1, PLadderDiagramElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(commentEClass, Comment.class, "Comment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComment_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, Comment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(noteEClass, Note.class, "Note", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unlike Rung.rungComment, which has no default, text defaults to the literal "".
		initEAttribute(getNote_Text(), ecorePackage.getEString(), "text", "", 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "-1" is converted to the EInt value -1, so a new Note reports -1 for
		// offsetX until it is set; offsetY, width and height below use the same default.
		initEAttribute(getNote_OffsetX(), ecorePackage.getEInt(), "offsetX", "-1", 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNote_OffsetY(), ecorePackage.getEInt(), "offsetY", "-1", 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNote_Width(), ecorePackage.getEInt(), "width", "-1", 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNote_Height(), ecorePackage.getEInt(), "height", "-1", 0, 1, Note.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/lld/1.0");
	}

} //LldPackageImpl
