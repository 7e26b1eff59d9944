/*
 * Split node of the chart: a branch type, a single input and a list of outputs.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Divergent</b></em>'.
 */
public interface Divergent extends IWithMultipleConnections {
	/**
	 * Returns the value of the '<em><b>branchType</b></em>' attribute.
	 */
	BranchType getBranchType();

	/**
	 * Sets the value of the '<em><b>branchType</b></em>' attribute.
	 */
	void setBranchType(BranchType value);

	/**
	 * Returns the value of the '<em><b>input</b></em>' reference.
	 */
	IWithMultipleConnections getInput();

	/**
	 * Sets the value of the '<em><b>input</b></em>' reference.
	 */
	void setInput(IWithMultipleConnections value);

	/**
	 * Returns the value of the '<em><b>outputs</b></em>' reference list.
	 */
	EList<IWithMultipleConnections> getOutputs();

	/**
	 * Overloads the inherited addOutput that takes IWithMultipleConnections with a version that
	 * takes WithConnections. removeOutput exists only in this form.
	 */
	void addOutput(WithConnections output);

	void removeOutput(WithConnections output);
} // Divergent
