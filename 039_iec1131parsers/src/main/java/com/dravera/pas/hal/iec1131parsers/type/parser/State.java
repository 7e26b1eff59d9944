/*
 * Pairs a parser state number with its list of items. The list is kept by reference, so later
 * changes to it show in this entry.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import java.util.ArrayList;

/**
 * A parser stack entry: the state index plus the items held for it.
 */
final class State {
	int stateId;
	ArrayList nodes;
	
	State(int index, ArrayList items) {
		this.stateId = index;
		this.nodes = items;
	}
	
	@Override
	public String toString() {
		// For example, index 3 with items [a, b] prints "(3)[a, b]".
		return "(" + stateId + ")" + nodes;
	}
}
