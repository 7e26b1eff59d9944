/*
 * Creates instances of each concrete SFC model class, from the diagram down to divergent and
 * convergent nodes. Callers use the shared eINSTANCE rather than building implementation classes
 * themselves.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.SfcFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 */
public interface SfcFactory extends EFactory {
	/**
	 * Initialised through SfcFactoryImpl.init the first time the interface is used.
	 */
	SfcFactory eINSTANCE = SfcFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>SFCDiagram</em>'.
	 */
	SFCDiagram createSFCDiagram();

	/**
	 * Returns a new object of class '<em>WithConnections</em>'.
	 */
	WithConnections createWithConnections();

	/**
	 * Returns a new object of class '<em>Step</em>'.
	 */
	Step createStep();

	/**
	 * Returns a new object of class '<em>Transition</em>'.
	 */
	Transition createTransition();

	/**
	 * Returns a new object of class '<em>Jump</em>'.
	 */
	Jump createJump();

	/**
	 * Returns a new object of class '<em>ActionContainer</em>'.
	 */
	ActionContainer createActionContainer();

	/**
	 * Returns a new object of class '<em>WithName</em>'.
	 */
	WithName createWithName();

	/**
	 * Returns a new object of class '<em>Divergent</em>'.
	 */
	Divergent createDivergent();

	/**
	 * Returns a new object of class '<em>Convergent</em>'.
	 */
	Convergent createConvergent();

	/**
	 * Gives the SfcPackage paired with this factory.
	 */
	SfcPackage getSfcPackage();
} //SfcFactory
