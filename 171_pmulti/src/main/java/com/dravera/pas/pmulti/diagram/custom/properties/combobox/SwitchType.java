/*
 * Immutable value pairing a switch number and a state, both bytes, with a display name. All three
 * are fixed at construction and only read back through getters; neither range nor a null name is
 * checked.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.combobox;

/**
 * A switch type of a block's switch parameter as its combo box offers it: the switch number, its
 * name and its state.
 */
public class SwitchType {

	private final byte switchNumber;

	private final String switchName;

	private final byte state;

	public SwitchType(byte switchNumber, String switchName, byte state) {
		this.switchNumber = switchNumber;
		this.switchName = switchName;
		this.state = state;
	}

	public byte getSwitchNumber() {
		return switchNumber;
	}

	public String getSwitchName() {
		return switchName;
	}

	public byte getState() {
		return state;
	}
}
