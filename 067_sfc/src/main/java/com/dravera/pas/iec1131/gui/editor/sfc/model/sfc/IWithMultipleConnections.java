/*
 * Common shape for chart nodes whose connections are read and added as lists, whether the node
 * itself holds one connection or many on each side.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>IWithMultipleConnections</b></em>'.
 */
public interface IWithMultipleConnections extends SFCObject {
	EList<IWithMultipleConnections> getOutputs();

	EList<IWithMultipleConnections> getInputs();

	void addInput(IWithMultipleConnections input);

	void addOutput(IWithMultipleConnections output);
} // IWithMultipleConnections
