package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>IWithVarName</b></em>'.
 */
public interface IWithVarName extends IWithID {
	/**
	 * Returns the value of the '<em><b>varName</b></em>' reference.
	 */
	WithName getVarName();

	/**
	 * Sets the value of the '<em><b>varName</b></em>' reference.
	 */
	void setVarName(WithName value);
} // IWithVarName
