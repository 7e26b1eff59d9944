package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.LldFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model.
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage
 */
public interface LldFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	LldFactory eINSTANCE = LldFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Ladder Diagram</em>'.
	 * @return a new object of class '<em>Ladder Diagram</em>'.
	 */
	LadderDiagram createLadderDiagram();

	/**
	 * Returns a new object of class '<em>Rung</em>'.
	 * @return a new object of class '<em>Rung</em>'.
	 */
	Rung createRung();

	/**
	 * Returns a new object of class '<em>Power Rail</em>'.
	 * @return a new object of class '<em>Power Rail</em>'.
	 */
	PowerRail createPowerRail();

	/**
	 * Returns a new object of class '<em>Input Socket</em>'.
	 * @return a new object of class '<em>Input Socket</em>'.
	 */
	InputSocket createInputSocket();

	/**
	 * Returns a new object of class '<em>Output Socket</em>'.
	 * @return a new object of class '<em>Output Socket</em>'.
	 */
	OutputSocket createOutputSocket();

	/**
	 * Returns a new object of class '<em>Ground Rail</em>'.
	 * @return a new object of class '<em>Ground Rail</em>'.
	 */
	GroundRail createGroundRail();

	/**
	 * Returns a new object of class '<em>Normal Contact</em>'.
	 * @return a new object of class '<em>Normal Contact</em>'.
	 */
	NormalContact createNormalContact();

	/**
	 * Returns a new object of class '<em>Negated Contact</em>'.
	 * @return a new object of class '<em>Negated Contact</em>'.
	 */
	NegatedContact createNegatedContact();

	/**
	 * Returns a new object of class '<em>Positive Transition Contact</em>'.
	 * @return a new object of class '<em>Positive Transition Contact</em>'.
	 */
	PositiveTransitionContact createPositiveTransitionContact();

	/**
	 * Returns a new object of class '<em>Negative Transition Contact</em>'.
	 * @return a new object of class '<em>Negative Transition Contact</em>'.
	 */
	NegativeTransitionContact createNegativeTransitionContact();

	/**
	 * Returns a new object of class '<em>Normal Coil</em>'.
	 * @return a new object of class '<em>Normal Coil</em>'.
	 */
	NormalCoil createNormalCoil();

	/**
	 * Returns a new object of class '<em>Negated Coil</em>'.
	 * @return a new object of class '<em>Negated Coil</em>'.
	 */
	NegatedCoil createNegatedCoil();

	/**
	 * Returns a new object of class '<em>Set Coil</em>'.
	 * @return a new object of class '<em>Set Coil</em>'.
	 */
	SetCoil createSetCoil();

	/**
	 * Returns a new object of class '<em>Reset Coil</em>'.
	 * @return a new object of class '<em>Reset Coil</em>'.
	 */
	ResetCoil createResetCoil();

	/**
	 * Returns a new object of class '<em>Positive Transition Coil</em>'.
	 * @return a new object of class '<em>Positive Transition Coil</em>'.
	 */
	PositiveTransitionCoil createPositiveTransitionCoil();

	/**
	 * Returns a new object of class '<em>Negative Transition Coil</em>'.
	 * @return a new object of class '<em>Negative Transition Coil</em>'.
	 */
	NegativeTransitionCoil createNegativeTransitionCoil();

	/**
	 * Returns a new object of class '<em>Named Call Symbol</em>'.
	 * @return a new object of class '<em>Named Call Symbol</em>'.
	 */
	NamedCallSymbol createNamedCallSymbol();

	/**
	 * Returns a new object of class '<em>EQ Contact</em>'.
	 * @return a new object of class '<em>EQ Contact</em>'.
	 */
	EQContact createEQContact();

	/**
	 * Returns a new object of class '<em>Prime Input</em>'.
	 * @return a new object of class '<em>Prime Input</em>'.
	 */
	PrimeInput createPrimeInput();

	/**
	 * Returns a new object of class '<em>Prime Output</em>'.
	 * @return a new object of class '<em>Prime Output</em>'.
	 */
	PrimeOutput createPrimeOutput();

	/**
	 * Returns a new object of class '<em>PLadder Object</em>'.
	 * @return a new object of class '<em>PLadder Object</em>'.
	 */
	PLadderObject createPLadderObject();

	/**
	 * Returns a new object of class '<em>Jmp</em>'.
	 * @return a new object of class '<em>Jmp</em>'.
	 */
	Jmp createJmp();

	/**
	 * Returns a new object of class '<em>Call Symbol</em>'.
	 * @return a new object of class '<em>Call Symbol</em>'.
	 */
	CallSymbol createCallSymbol();

	/**
	 * Returns a new object of class '<em>GT Contact</em>'.
	 * @return a new object of class '<em>GT Contact</em>'.
	 */
	GTContact createGTContact();

	/**
	 * Returns a new object of class '<em>LT Contact</em>'.
	 * @return a new object of class '<em>LT Contact</em>'.
	 */
	LTContact createLTContact();

	/**
	 * Returns a new object of class '<em>LE Contact</em>'.
	 * @return a new object of class '<em>LE Contact</em>'.
	 */
	LEContact createLEContact();

	/**
	 * Returns a new object of class '<em>NE Contact</em>'.
	 * @return a new object of class '<em>NE Contact</em>'.
	 */
	NEContact createNEContact();

	/**
	 * Returns a new object of class '<em>GE Contact</em>'.
	 * @return a new object of class '<em>GE Contact</em>'.
	 */
	GEContact createGEContact();

	/**
	 * Returns a new object of class '<em>Return</em>'.
	 * @return a new object of class '<em>Return</em>'.
	 */
	Return createReturn();

	/**
	 * Returns a new object of class '<em>With Name</em>'.
	 * @return a new object of class '<em>With Name</em>'.
	 */
	WithName createWithName();

	/**
	 * Returns a new object of class '<em>PLadder Diagram Element</em>'.
	 * @return a new object of class '<em>PLadder Diagram Element</em>'.
	 */
	PLadderDiagramElement createPLadderDiagramElement();

	/**
	 * Returns a new object of class '<em>Comment</em>'.
	 * @return a new object of class '<em>Comment</em>'.
	 */
	Comment createComment();

	/**
	 * Returns a new object of class '<em>Note</em>'.
	 * @return a new object of class '<em>Note</em>'.
	 */
	Note createNote();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	LldPackage getLldPackage();

} // LldFactory
