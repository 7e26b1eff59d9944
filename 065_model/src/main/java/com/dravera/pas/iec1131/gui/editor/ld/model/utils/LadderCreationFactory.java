/*
 * Builds ladder model elements through LldFactoryImpl.eINSTANCE and finishes each one so it can be
 * used at once. Every element, socket and WithName child gets its own id from createID. Nodes get
 * their fixed number of input and output sockets, and named parts such as variables, labels and
 * call types get an empty WithName holder. create maps an EClass classifier id to the matching
 * no-argument create method for generic callers. Call symbols take socket counts from the caller,
 * and their extra sockets are wired to PrimeInput and PrimeOutput objects made by this same
 * factory.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.LldFactoryImpl;

import java.util.UUID;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Factory for model creation.
 */
public class LadderCreationFactory {

	/**
	 * These are the pieces createID uses: the hyphens of a UUID string are replaced with EMPTY,
	 * and the result is prefixed with UNDESCORE.
	 */
	protected static final String UNDESCORE = "_";
	protected static final String TIRE = "-";
	protected static final String EMPTY = "";


	/**
	 * Maps the EClass's classifier id in the lld package to the matching create method. Any id
	 * with no case here leaves obj null and ends in the IllegalArgumentException below. For
	 * example, id 9 yields a new NormalContact with one input and one output socket, while id 3
	 * throws.
	 */
	public static EObject create(EClass eClass) {
		
		PLadderObject obj = null;
		
		// classifier ids of the lld package
		switch (eClass.getClassifierID()) {
		
		case 0:
			obj = createLadderDiagram();
			break;
		case 1:
			obj = createRung();
			break;
		case 2:
			obj = createPowerRail();
			break;
		case 8:
			obj = createGroundRail();
			break;
		case 9:
			obj = createNormalContact();
			break;
		case 10:
			obj = createNegatedContact();
			break;
		case 11:
			obj = createPositiveTransitionContact();
			break;
		case 12:
			obj = createNegativeTransitionContact();
			break;
		case 13:
			obj = createNormalCoil();
			break;
		case 14:
			obj = createNegatedCoil();
			break;
		case 15:
			obj = createSetCoil();
			break;
		case 16:
			obj = createResetCoil();
			break;
		case 17:
			obj = createPositiveTransitionCoil();
			break;
		case 18:
			obj = createNegativeTransitionCoil();
			break;
		case 20:
			obj = createEQContact();
			break;
		case 24:
			obj = createJMP();
			break;
		case 27:
			obj = createGTContact();
			break;
		case 28:
			obj = createLTContact();
			break;
		case 29:
			obj = createLEContact();
			break;
		case 30:
			obj = createNEContact();
			break;
		case 31:
			obj = createGEContact();
			break;
		case 32:
			obj = createReturn();
			break;
		case 37:
			obj = createComment();
			break;
		default:
			break;
		}
		// This is reached with null for every id the switch does not list, because the default
		// case only breaks.
		if (obj == null)
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");

		return obj;
	}

	public static LadderDiagram createLadderDiagram() {
		LadderDiagram obj = LldFactoryImpl.eINSTANCE.createLadderDiagram();
		setID(obj);
		return obj;
	}


	/**
	 * The rung gets an id and an empty WithName as its label; its power rail and other contents
	 * are not set here.
	 */
	public static Rung createRung() {
		Rung node = LldFactoryImpl.eINSTANCE.createRung();
		setID(node);
		node.setLabel(createWithName());
		return node;
	}

	private static WithName createWithName() {
		WithName withName = LldFactoryImpl.eINSTANCE.createWithName();
		setID(withName);
		return withName;
	}

	/**
	 * This does the same as the PLadderObject overload below. Java picks between the two by the
	 * argument's static type, and both assign a fresh createID value.
	 */
	private static void setID(IWithID withID) {
		withID.setId(createID());

	}

	/**
	 * Each call returns a new id. A random UUID's 36-character text loses its 4 hyphens, leaving
	 * 32 hex digits, and the leading underscore makes 33 characters, so the id never starts with a
	 * digit.
	 */
	public static String createID() {
		return UNDESCORE + UUID.randomUUID().toString().replaceAll(TIRE, EMPTY);
	}


	public static Comment createComment() {
		Comment node = LldFactoryImpl.eINSTANCE.createComment();
		setID(node);
		return node;
	}


	/**
	 * A power rail has no input sockets and one output socket; DepthFirstIterator enters a rung
	 * through this rail and follows that output socket.
	 */
	public static PowerRail createPowerRail() {
		PowerRail powerRail = LldFactoryImpl.eINSTANCE.createPowerRail();
		addSockets(0, 1, powerRail);
		setID(powerRail);
		return powerRail;
	}

	private static void setID(PLadderObject obj) {
		obj.setId(createID());

	}

	/**
	 * This is the mirror of the power rail: one input socket and no output socket, so wiring ends
	 * here.
	 */
	public static GroundRail createGroundRail() {
		GroundRail groundRail = LldFactoryImpl.eINSTANCE.createGroundRail();
		addSockets(1, 0, groundRail);
		setID(groundRail);
		return groundRail;
	}

	/**
	 * The contacts and coils below all follow one pattern: one input and one output socket, an
	 * empty WithName as the variable name, then an id.
	 */
	public static NormalContact createNormalContact() {
		NormalContact normalContact = LldFactoryImpl.eINSTANCE.createNormalContact();
		addSockets(1, 1, normalContact);
		normalContact.setVarName(createWithName());
		setID(normalContact);
		return normalContact;
	}

	/**
	 * This overload fills in the name of the varName holder that createNormalContact() has just
	 * created, so the holder is always present.
	 */
	public static NormalContact createNormalContact(String name) {
		NormalContact normalContact = createNormalContact();
		normalContact.getVarName().setName(name);
		return normalContact;
	}

	public static NegatedContact createNegatedContact() {
		NegatedContact negatedContact = LldFactoryImpl.eINSTANCE.createNegatedContact();
		addSockets(1, 1, negatedContact);
		negatedContact.setVarName(createWithName());
		setID(negatedContact);
		return negatedContact;
	}

	public static PositiveTransitionContact createPositiveTransitionContact() {
		PositiveTransitionContact ptc = LldFactoryImpl.eINSTANCE.createPositiveTransitionContact();
		addSockets(1, 1, ptc);
		ptc.setVarName(createWithName());
		setID(ptc);
		return ptc;
	}

	public static NegativeTransitionContact createNegativeTransitionContact() {
		NegativeTransitionContact ntc = LldFactoryImpl.eINSTANCE.createNegativeTransitionContact();
		addSockets(1, 1, ntc);
		ntc.setVarName(createWithName());
		setID(ntc);
		return ntc;
	}

	public static NormalCoil createNormalCoil() {
		NormalCoil coil = LldFactoryImpl.eINSTANCE.createNormalCoil();
		addSockets(1, 1, coil);
		coil.setVarName(createWithName());
		setID(coil);
		return coil;
	}

	public static NormalCoil createNormalCoil(String name) {
		NormalCoil coil = createNormalCoil();
		coil.getVarName().setName(name);
		return coil;
	}

	public static NegatedCoil createNegatedCoil() {
		NegatedCoil negatedCoil = LldFactoryImpl.eINSTANCE.createNegatedCoil();
		addSockets(1, 1, negatedCoil);
		negatedCoil.setVarName(createWithName());
		setID(negatedCoil);
		return negatedCoil;
	}

	public static SetCoil createSetCoil() {
		SetCoil setCoil = LldFactoryImpl.eINSTANCE.createSetCoil();
		addSockets(1, 1, setCoil);
		setCoil.setVarName(createWithName());
		setID(setCoil);
		return setCoil;
	}

	public static ResetCoil createResetCoil() {
		ResetCoil resetCoil = LldFactoryImpl.eINSTANCE.createResetCoil();
		addSockets(1, 1, resetCoil);
		resetCoil.setVarName(createWithName());
		setID(resetCoil);
		return resetCoil;
	}

	public static PositiveTransitionCoil createPositiveTransitionCoil() {
		PositiveTransitionCoil positiveTransitionCoil = LldFactoryImpl.eINSTANCE.createPositiveTransitionCoil();
		addSockets(1, 1, positiveTransitionCoil);
		positiveTransitionCoil.setVarName(createWithName());
		setID(positiveTransitionCoil);
		return positiveTransitionCoil;
	}

	public static NegativeTransitionCoil createNegativeTransitionCoil() {
		NegativeTransitionCoil negativeTransitionCoil = LldFactoryImpl.eINSTANCE.createNegativeTransitionCoil();
		addSockets(1, 1, negativeTransitionCoil);
		negativeTransitionCoil.setVarName(createWithName());
		setID(negativeTransitionCoil);
		return negativeTransitionCoil;
	}

	/**
	 * Comparison contacts hold two operands, so they get two separate WithName holders, firstVar
	 * and secondVar, each with its own id.
	 */
	public static EQContact createEQContact() {
		EQContact eqContact = LldFactoryImpl.eINSTANCE.createEQContact();
		addSockets(1, 1, eqContact);
		eqContact.setFirstVar(createWithName());
		eqContact.setSecondVar(createWithName());
		setID(eqContact);
		return eqContact;
	}

	public static GTContact createGTContact() {
		GTContact gtContact = LldFactoryImpl.eINSTANCE.createGTContact();
		addSockets(1, 1, gtContact);
		gtContact.setFirstVar(createWithName());
		gtContact.setSecondVar(createWithName());
		setID(gtContact);
		return gtContact;
	}

	public static LTContact createLTContact() {
		LTContact ltContact = LldFactoryImpl.eINSTANCE.createLTContact();
		addSockets(1, 1, ltContact);
		ltContact.setFirstVar(createWithName());
		ltContact.setSecondVar(createWithName());
		setID(ltContact);
		return ltContact;
	}

	public static LEContact createLEContact() {
		LEContact leContact = LldFactoryImpl.eINSTANCE.createLEContact();
		addSockets(1, 1, leContact);
		leContact.setFirstVar(createWithName());
		leContact.setSecondVar(createWithName());
		setID(leContact);
		return leContact;
	}

	public static NEContact createNEContact() {
		NEContact neContact = LldFactoryImpl.eINSTANCE.createNEContact();
		addSockets(1, 1, neContact);
		neContact.setFirstVar(createWithName());
		neContact.setSecondVar(createWithName());
		setID(neContact);
		return neContact;
	}

	public static GEContact createGEContact() {
		GEContact geContact = LldFactoryImpl.eINSTANCE.createGEContact();
		addSockets(1, 1, geContact);
		geContact.setFirstVar(createWithName());
		geContact.setSecondVar(createWithName());
		setID(geContact);
		return geContact;
	}

	/**
	 * Like a coil it has one input and one output socket, but it has no name holder.
	 */
	public static Return createReturn() {
		Return ret = LldFactoryImpl.eINSTANCE.createReturn();
		addSockets(1, 1, ret);
		setID(ret);
		return ret;
	}

	/**
	 * A jump has one input and one output socket and an empty WithName as its label.
	 */
	public static Jmp createJMP() {
		Jmp jmp = LldFactoryImpl.eINSTANCE.createJmp();
		addSockets(1, 1, jmp);
		jmp.setLabel(createWithName());
		setID(jmp);
		return jmp;
	}


	/**
	 * Creates the given number of input and output sockets, and every socket except the first of
	 * each kind gets a prime object wired to it. For example, createCallSymbol(3, 2) gives input
	 * sockets 0 to 2 with PrimeInputs on 1 and 2, and output sockets 0 and 1 with a PrimeOutput on
	 * 1 only. A count of zero or less creates no sockets of that kind.
	 */
	public static CallSymbol createCallSymbol(int inputSockets, int outputSockets) {
		CallSymbol callSymbol = LldFactoryImpl.eINSTANCE.createCallSymbol();
		addSocketsWithPrimeObjects(inputSockets, outputSockets, callSymbol);
		callSymbol.setType(createWithName());
		setID(callSymbol);
		return callSymbol;
	}


	/**
	 * This is the same as createCallSymbol, plus an empty varName holder next to the type holder.
	 */
	public static NamedCallSymbol createNamedCallSymbol(int inputSockets, int outputSockets) {
		NamedCallSymbol ncallSymbol = LldFactoryImpl.eINSTANCE.createNamedCallSymbol();
		addSocketsWithPrimeObjects(inputSockets, outputSockets, ncallSymbol);
		ncallSymbol.setType(createWithName());
		ncallSymbol.setVarName(createWithName());
		setID(ncallSymbol);
		return ncallSymbol;
	}

	/**
	 * Adds an {@link InputSocket} (= formal parameter) to a {@link CallSymbol}.
	 * 
	 * @param node {@link CallSymbol} for which the {@link InputSocket} is added.
	 * @param socketName Name for the {@link InputSocket}, may be null
	 */
	public static void addInputSocketWithPrimeObject(INode node, String socketName) {
		// Unlike the loop in addSocketsWithPrimeObjects, this always wires a PrimeInput, even when
		// the new socket is the node's first input socket. The socket is appended after any
		// existing ones.
		InputSocket inputSocket = LldFactoryImpl.eINSTANCE.createInputSocket();
		inputSocket.setSocketIdentifier(LadderCreationFactory.createWithName());
		if (socketName != null) {
			inputSocket.getSocketIdentifier().setName(socketName);
		}
		node.getInputSockets().add(inputSocket);
		setID(inputSocket);
		addPrimeObject(inputSocket);
	}

	/**
	 * Adds an {@link OutputSocket} (= formal parameter) to a {@link CallSymbol}.
	 * 
	 * @param node {@link CallSymbol} for which the {@link OutputSocket} is added.
	 * @param socketName Name for the {@link OutputSocket}, may be null
	 */
	public static void addOutputSocketWithPrimeObject(INode node, String socketName) {
		// As with inputs, a PrimeOutput is always wired whatever the socket's position, and the
		// socket goes to the end of the list.
		OutputSocket outputSocket = LldFactoryImpl.eINSTANCE.createOutputSocket();
		outputSocket.setSocketIdentifier(LadderCreationFactory.createWithName());
		if (socketName != null) {
			outputSocket.getSocketIdentifier().setName(socketName);
		}
		node.getOutputSockets().add(outputSocket);
		setID(outputSocket);
		addPrimeObject(outputSocket);
	}

	/**
	 * Adds the sockets of a {@link CallSymbol}. Every socket except the first input and the first output socket gets a
	 * prime object: a {@link PrimeInput} is connected to each such {@link InputSocket} and a {@link PrimeOutput} to
	 * each such {@link OutputSocket}.
	 */
	private static void addSocketsWithPrimeObjects(int inputSockets, int outputSockets, INode node) {
		// Index 0 is skipped for prime objects on both sides, so a symbol with one input and one
		// output socket gets no prime object at all.
		for (int i = 0; i < inputSockets; i++) {
			InputSocket inputSocket = LldFactoryImpl.eINSTANCE.createInputSocket();
			inputSocket.setSocketIdentifier(LadderCreationFactory.createWithName());
			node.getInputSockets().add(inputSocket);
			setID(inputSocket);
			if (i > 0) {
				addPrimeObject(inputSocket);
			}
		}

		for (int i = 0; i < outputSockets; i++) {
			OutputSocket outputSocket = LldFactoryImpl.eINSTANCE.createOutputSocket();
			outputSocket.setSocketIdentifier(LadderCreationFactory.createWithName());
			node.getOutputSockets().add(outputSocket);
			setID(outputSocket);
			if (i > 0) {
				addPrimeObject(outputSocket);
			}
		}
	}

	/**
	 * Wires the socket to the new PrimeOutput's only input socket, at index 0, which
	 * createPrimeOutput creates. The PrimeOutput is not added to any rung or diagram here.
	 */
	private static void addPrimeObject(OutputSocket outputSocket) {
		PrimeOutput primeObject = createPrimeOutput();
		outputSocket.getInputs().add(primeObject.getInputSockets().get(0));
	}

	/**
	 * The new PrimeInput's only output socket is added to this input socket's outputs.
	 * getCallSymbolNodes in DepthFirstIterator finds the PrimeInput through exactly this link.
	 */
	private static void addPrimeObject(InputSocket inputSocket) {
		PrimeInput primeObject = createPrimeInput();
		inputSocket.getOutputs().add(primeObject.getOutputSockets().get(0));
	}

	/**
	 * Creates a {@link PrimeInput} with one output socket, which is connected to an {@link InputSocket} of a
	 * {@link CallSymbol}.
	 * 
	 * @return The created {@link PrimeInput}
	 */
	public static PrimeInput createPrimeInput() {
		// The single output socket at index 0 is the one that addPrimeObject(InputSocket) wires;
		// varName starts as an empty holder.
		PrimeInput pi = LldFactoryImpl.eINSTANCE.createPrimeInput();
		addSockets(0, 1, pi);
		pi.setVarName(createWithName());
		setID(pi);
		return pi;
	}

	/**
	 * Creates a {@link PrimeOutput} with one input socket, which is connected to an {@link OutputSocket} of a
	 * {@link CallSymbol}.
	 * 
	 * @return The created {@link PrimeOutput}
	 */
	public static PrimeOutput createPrimeOutput() {
		// The single input socket at index 0 is the one that addPrimeObject(OutputSocket) wires;
		// varName starts as an empty holder.
		PrimeOutput po = LldFactoryImpl.eINSTANCE.createPrimeOutput();
		addSockets(1, 0, po);
		po.setVarName(createWithName());
		setID(po);
		return po;
	}

	/**
	 * Appends plain sockets after any the node already has, each with an empty WithName identifier
	 * and its own id. No connections or prime objects are made, and a count of zero adds nothing
	 * of that kind.
	 */
	private static void addSockets(int inputSockets, int outputSockets, INode node) {
		for (int i = 0; i < inputSockets; i++) {
			InputSocket inputSocket = LldFactoryImpl.eINSTANCE.createInputSocket();
			inputSocket.setSocketIdentifier(LadderCreationFactory.createWithName());
			setID(inputSocket);
			node.getInputSockets().add(inputSocket);
		}

		for (int i = 0; i < outputSockets; i++) {
			OutputSocket outputSocket = LldFactoryImpl.eINSTANCE.createOutputSocket();
			outputSocket.setSocketIdentifier(LadderCreationFactory.createWithName());
			setID(outputSocket);
			node.getOutputSockets().add(outputSocket);
		}
	}

	/**
	 * A note gets only an id: no sockets and no name holder.
	 */
	public static Note createNote() {
		Note note = LldFactoryImpl.eINSTANCE.createNote();
		setID(note);
		return note;
	}

}
