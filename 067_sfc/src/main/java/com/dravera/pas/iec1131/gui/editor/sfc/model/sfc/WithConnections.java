package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

/**
 * A representation of the model object '<em><b>WithConnections</b></em>'.
 */
public interface WithConnections extends IWithMultipleConnections {
	/**
	 * Returns the value of the '<em><b>input</b></em>' reference.
	 */
	IWithMultipleConnections getInput();

	/**
	 * Sets the value of the '<em><b>input</b></em>' reference.
	 */
	void setInput(IWithMultipleConnections value);

	/**
	 * Returns the value of the '<em><b>output</b></em>' reference.
	 */
	IWithMultipleConnections getOutput();

	/**
	 * Sets the value of the '<em><b>output</b></em>' reference.
	 */
	void setOutput(IWithMultipleConnections value);
} // WithConnections
