/*
 * Immutable pair of a name and a type, both set once in the constructor; this class does not check
 * either for null.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

/**
 * What the tooltip of an interface shows: its name and its data type.
 */
public class InterfaceToolTipData {

	private final String name;

	private final String type;

	public InterfaceToolTipData(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
