/*
 * Immutable leaf row in the comparison tree: a property name and its value, linked to the variable
 * it belongs to.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

/**
 * A row under a variable in the PASconnect interface comparison: one property of the variable (data type,
 * direction, mapped externally) with its value.
 */
public class PasconnectInterfaceEditorDiffSubNode {

	private final String name;
	private final String value;
	private final PasconnectInterfaceVar parentVar;

	public PasconnectInterfaceEditorDiffSubNode(String name, String value, PasconnectInterfaceVar parentVar) {
		this.name = name;
		this.value = value;
		this.parentVar = parentVar;
	}

	public String getName() {
		return name;
	}

	/**
	 * The property's value; never null, so two sides compare with equals.
	 */
	public String getValue() {
		// A null value becomes "", so a property that is missing on one side compares equal to an
		// empty one.
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public PasconnectInterfaceVar getParentVar() {
		return parentVar;
	}

	@Override
	public String toString() {
		// Only the name is returned; the value is not included.
		return name;
	}
}
