package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>IWithLabel</b></em>'.
 */
public interface IWithLabel extends IWithID {
	/**
	 * Returns the value of the '<em><b>assignment</b></em>' reference.
	 */
	WithName getAssignment();

	/**
	 * Sets the value of the '<em><b>assignment</b></em>' reference.
	 */
	void setAssignment(WithName value);
} // IWithLabel
