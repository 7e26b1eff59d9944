/*
 * The constructor stores the given index in analysis and keeps the list reference itself, so later
 * changes to that list show through parseStack.
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

import java.util.ArrayList;

/**
 * A parser stack entry: the state index plus the items held for it.
 */
final class State {
	int analysis;
	ArrayList parseStack;
	
	State(int index, ArrayList items) {
		this.analysis = index;
		this.parseStack = items;
	}
	
	@Override
	public String toString() {
		// For example, index 3 with items [a, b] prints "(3)[a, b]".
		return "(" + analysis + ")" + parseStack;
	}
}
