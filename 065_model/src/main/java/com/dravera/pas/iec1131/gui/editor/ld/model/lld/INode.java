package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>INode</b></em>'.
 * 
 * The INode class is a super class for all LLD element that can be connected. 
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode#getInputSockets <em>Input Sockets</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode#getOutputSockets <em>Output Sockets</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode#getNote <em>Note</em>}</li>
 * </ul>
 * </p>
 */
public interface INode extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>Input Sockets</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket}.
	 * This list stores the input sockets. 
	 * @return the value of the '<em>Input Sockets</em>' reference list.
	 */
	EList<InputSocket> getInputSockets();

	/**
	 * Returns the value of the '<em><b>Output Sockets</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket}.
	 * @return the value of the '<em>Output Sockets</em>' reference list.
	 */
	EList<OutputSocket> getOutputSockets();

	/**
	 * Returns the value of the '<em><b>Note</b></em>' reference.
	 * @return the value of the '<em>Note</em>' reference.
	 * @see #setNote(Note)
	 */
	Note getNote();

	/**
	 * Sets the value of the '{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode#getNote <em>Note</em>}' reference.
	 * @param value the new value of the '<em>Note</em>' reference.
	 * @see #getNote()
	 */
	void setNote(Note value);

} // INode
