package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>CallSymbol</b></em>'.
 */
public interface CallSymbol extends INode {
	/**
	 * Returns the value of the '<em><b>type</b></em>' reference.
	 */
	WithName getType();

	/**
	 * Sets the value of the '<em><b>type</b></em>' reference.
	 */
	void setType(WithName value);
} // CallSymbol
