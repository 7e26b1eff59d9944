/*
 * A mutable holder of one parameter name; setName lets the name change after construction.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

/**
 * An input or output of a block in the ladder diagram: the name of the parameter it connects.
 */
public class LadderBlockInterface {

	private String _name;

	public LadderBlockInterface(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}
}
