/*
 * Pairs an output interface edit part with the input interface edit parts its wires reach; it has
 * no setters.
 */
package com.dravera.pas.pmulti.diagram.custom.printing;

import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;

import java.util.ArrayList;
import java.util.List;

/**
 * An output of a printed page whose wires cross the page breaks to more inputs than its wiring
 * label can name: the report lists them in its wiring table.
 */
public class WiringTruncatedData {

	private final OutputInterfaceEditPart output;

	private final List<InputInterfaceEditPart> inputs;

	public WiringTruncatedData(OutputInterfaceEditPart output, List<InputInterfaceEditPart> inputs) {
		this.output = output;
		// The caller's list is copied, so later changes to it do not alter this record; inputs
		// must not be null.
		this.inputs = new ArrayList<InputInterfaceEditPart>(inputs);
	}

	public OutputInterfaceEditPart getOutput() {
		return output;
	}

	public List<InputInterfaceEditPart> getInputs() {
		// Returns the internal list itself, not a copy.
		return inputs;
	}
}
