package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>WithName</b></em>'.
 */
public interface WithName extends IWithID {
	/**
	 * Returns the value of the '<em><b>name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '<em><b>name</b></em>' attribute.
	 */
	void setName(String value);
} // WithName
