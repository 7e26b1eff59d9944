package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;

import java.util.UUID;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Factory that is responsible to create all necessary
 * SFC model objects and their defaults.
 */
public class SFCCreationFactory {
	
	protected static final String UNDESCORE = "_";
	protected static final String TIRE = "-";
	protected static final String EMPTY = "";
	
	/**
	 * Creates a new globally unique id.
	 * @return The newly created id.
	 */
	public static String createID() {
		// The id is an underscore followed by the 32 hex digits of a random UUID with its dashes
		// removed, e.g. "_3f2a...9c" at 33 characters, so it never starts with a digit.
		String myId = UNDESCORE + UUID.randomUUID().toString().replaceAll(TIRE, EMPTY);
		return myId;
	}
	

	/**
	 * Maps a classifier id of the SFC package to a factory method that also assigns an id; any id
	 * outside 0 to 5 ends in an IllegalArgumentException rather than a null result.
	 */
	public static EObject create(EClass eClass) {
		/* classifier ids of the SFC package */
		switch (eClass.getClassifierID()) {
			case 0: 
					return createSFCDiagram();
			case 1: 
					return createWithConnections();
			case 2:
					return createStep();
			case 3:
					return createTransition();
			case 4:
					return createJump();
			case 5:
					return createActionContainer();
			/* no default necessary */
		}
		
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' "
						+ "is not a valid classifier");
	}
	
	/**
	 * Creates a new ActionContainer with distinct Assignment and
	 * a new id.
	 * 
	 * @return Created container model object
	 */
	static public ActionContainer createActionContainer() {
		ActionContainer actionContainer = SfcFactory.eINSTANCE.createActionContainer();
		actionContainer.setId(createID());
		actionContainer.setAssignment(createWithName());
		return actionContainer;
	}

	
	/**
	 * Creates a new Jump with distinct Assignment and
	 * a new id.
	 * 
	 * @return Created jump model object
	 */
	static public Jump createJump() {
		Jump jump = SfcFactory.eINSTANCE.createJump();
		jump.setId(createID());
		jump.setAssignment(createWithName());
		return jump;
	}
	
	/**
	 * Creates a new Transition with distinct Assignment and
	 * a new id.
	 * 
	 * @return Created transition model object
	 */
	static public Transition createTransition() {
		Transition transition = SfcFactory.eINSTANCE.createTransition();
		transition.setId(createID());
		transition.setAssignment(createWithName());
		return transition;
	}
	
	/**
	 * Creates a new Step with distinct Assignment and
	 * a new id.
	 * 
	 * @return Created step model object
	 */
	static public Step createStep() {
		Step step = SfcFactory.eINSTANCE.createStep();
		step.setId(createID());
		step.setAssignment(createWithName());
		return step;
	}
	
	/**
	 * Creates a new WithConnections with a new id.
	 * 
	 * @return Created WithConnections model object
	 */
	static public WithConnections createWithConnections() {
		WithConnections withConnections = SfcFactory.eINSTANCE.createWithConnections();
		withConnections.setId(createID());
		return withConnections;
	}

	/**
	 * Creates a new WithName with a new id.
	 * 
	 * @return Created WithName model object
	 */
	static public WithName createWithName() {
		WithName withName = SfcFactory.eINSTANCE.createWithName();
		withName.setId(createID());
		return withName;
	}
	

	/**
	 * Creates a new SFCDiagram with a new id.
	 * 
	 * @return Created SFCDiagram model object
	 */
	static public SFCDiagram createSFCDiagram() {
		SFCDiagram sfcDiagram = SfcFactory.eINSTANCE.createSFCDiagram();
		sfcDiagram.setId(createID());
		return sfcDiagram;
	}
	
	/**
	 * Builds two alternative paths, divergent to transition to step to transition to convergent,
	 * linking each edge from both ends. The array order is fixed: divergent, t1, t2, s1, s2, t3,
	 * t4, convergent.
	 */
	static public IWithMultipleConnections[] createDefaultAlternativeBranch() {
		Divergent divergent = createDivergent(BranchType.ALTERNATIVE);
		
		Transition t1 = createTransition();
		Transition t2 = createTransition();
		
		/* Alternative branch begins with transitions */
		divergent.addOutput(t1);
		divergent.addOutput(t2);
		t1.setInput(divergent);
		t2.setInput(divergent);
		
		/* Followed by steps */
		Step s1 = createStep();
		Step s2 = createStep();
		s1.setInput(t1);
		s2.setInput(t2);
		t1.setOutput(s1);
		t2.setOutput(s2);
		
		/* Followed by closing transitions */
		Transition t3 = createTransition();
		Transition t4 = createTransition();
		t3.setInput(s1);
		t4.setInput(s2);
		s1.setOutput(t3);
		s2.setOutput(t4);
		
		/* The alternative convergent */
		Convergent convergent = createConvergent(BranchType.ALTERNATIVE);
		t3.setOutput(convergent);
		t4.setOutput(convergent);
		convergent.addInput(t3);
		convergent.addInput(t4);
		
		// Callers may index into this array, so keep the order if elements are added or moved.
		IWithMultipleConnections[] returnArray = {divergent, t1, t2, s1, s2, t3, t4, convergent};
		return returnArray;
	}
	
	
	/**
	 * A parallel branch starts and ends with steps directly, with no transitions; the array order
	 * is divergent, s1, s2, convergent.
	 */
	static public IWithMultipleConnections[] createDefaultParallelBranch() {
		Divergent divergent = createDivergent(BranchType.PARALLEL);
		Convergent convergent = createConvergent(BranchType.PARALLEL);
		
		Step s1 = createStep();
		Step s2 = createStep();
		s1.setInput(divergent);
		s2.setInput(divergent);
		divergent.addOutput(s1);
		divergent.addOutput(s2);
		s1.setOutput(convergent);
		s2.setOutput(convergent);
		convergent.addInput(s1);
		convergent.addInput(s2);
		
		IWithMultipleConnections[] returnArray = {divergent, s1, s2, convergent};
		return returnArray;
	}
	
	/**
	 * Adds one new path between an existing divergent and convergent: a transition for an
	 * alternative branch, a step otherwise. An index of -1 appends; any other index inserts just
	 * after that position in both lists.
	 */
	static public WithConnections insertNewSequence(Divergent div, Convergent conv,
			int insertionIndex) {
		
		WithConnections branchElement = (div.getBranchType().equals(BranchType.ALTERNATIVE)) ?
								SFCCreationFactory.createTransition() :
								SFCCreationFactory.createStep();
		
		if (insertionIndex == -1) {
			div.addOutput(branchElement);
			conv.addInput(branchElement);
		}
		else {
			// Both lists get the element at the same position so the n-th output of the divergent
			// stays paired with the n-th input of the convergent; an index beyond the list size
			// throws IndexOutOfBoundsException.
			div.getOutputs().add(insertionIndex + 1,branchElement);
			conv.getInputs().add(insertionIndex + 1,branchElement);
			
		}
		// The back links are set after the list insertion, so the element ends up connected in
		// both directions.
		branchElement.addInput(div);
		branchElement.addOutput(conv);
		return branchElement;
	}

	
	private static Convergent createConvergent(BranchType branchType) {
		Convergent convergent = createConvergent();
		convergent.setBranchType(branchType);
		return convergent;
	}


	private static Divergent createDivergent(BranchType branchType) {
		Divergent divergent = createDivergent();
		divergent.setBranchType(branchType);
		return divergent;
	}
	
	
	static public Divergent createDivergent() {
		Divergent divergent =  SfcFactory.eINSTANCE.createDivergent();
		divergent.setId(createID());
		return divergent;
	}
	
	static public Convergent createConvergent() {
		Convergent convergent =  SfcFactory.eINSTANCE.createConvergent();
		convergent.setId(createID());
		return convergent;
	}
	
	
}
