/*
 * Join node of the chart: a branch type, a list of inputs and a single output.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Convergent</b></em>'.
 */
public interface Convergent extends IWithMultipleConnections {
	/**
	 * Returns the value of the '<em><b>branchType</b></em>' attribute.
	 */
	BranchType getBranchType();

	/**
	 * Sets the value of the '<em><b>branchType</b></em>' attribute.
	 */
	void setBranchType(BranchType value);

	/**
	 * Returns the value of the '<em><b>inputs</b></em>' reference list.
	 */
	EList<IWithMultipleConnections> getInputs();

	/**
	 * Returns the value of the '<em><b>output</b></em>' reference.
	 */
	IWithMultipleConnections getOutput();

	/**
	 * Sets the value of the '<em><b>output</b></em>' reference.
	 */
	void setOutput(IWithMultipleConnections value);

	/**
	 * Overloads the inherited addInput that takes IWithMultipleConnections with a version that
	 * takes WithConnections. removeInput exists only in this form.
	 */
	void addInput(WithConnections input);

	void removeInput(WithConnections input);
} // Convergent
