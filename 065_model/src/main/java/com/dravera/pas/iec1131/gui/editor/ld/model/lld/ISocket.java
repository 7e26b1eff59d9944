package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>ISocket</b></em>'.
 */
public interface ISocket extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>socketIdentifier</b></em>' reference.
	 */
	WithName getSocketIdentifier();

	/**
	 * Sets the value of the '<em><b>socketIdentifier</b></em>' reference.
	 */
	void setSocketIdentifier(WithName value);
} // ISocket
