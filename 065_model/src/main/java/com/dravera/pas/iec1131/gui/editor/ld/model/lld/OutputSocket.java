package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OutputSocket</b></em>'.
 */
public interface OutputSocket extends ISocket {
	/**
	 * Returns the value of the '<em><b>inputs</b></em>' reference list.
	 */
	EList<InputSocket> getInputs();

	/**
	 * Returns the value of the '<em><b>parent</b></em>' reference.
	 */
	INode getParent();

	/**
	 * Sets the value of the '<em><b>parent</b></em>' reference.
	 */
	void setParent(INode value);
} // OutputSocket
