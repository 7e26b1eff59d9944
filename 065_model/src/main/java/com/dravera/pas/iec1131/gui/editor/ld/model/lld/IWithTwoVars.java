package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IWithTwoVars</b></em>'.
 */
public interface IWithTwoVars extends EObject {
	/**
	 * Returns the value of the '<em><b>firstVar</b></em>' reference.
	 */
	WithName getFirstVar();

	/**
	 * Sets the value of the '<em><b>firstVar</b></em>' reference.
	 */
	void setFirstVar(WithName value);

	/**
	 * Returns the value of the '<em><b>secondVar</b></em>' reference.
	 */
	WithName getSecondVar();

	/**
	 * Sets the value of the '<em><b>secondVar</b></em>' reference.
	 */
	void setSecondVar(WithName value);
} // IWithTwoVars
