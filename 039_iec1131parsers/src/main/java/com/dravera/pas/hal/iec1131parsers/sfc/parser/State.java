/*
 * Pairs an index with a raw item list, stored without copying; index 3 with [a, b] prints as
 * "(3)[a, b]".
 */
package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import java.util.ArrayList;

final class State {
	int index;
	ArrayList items;
	
	State(int index, ArrayList items) {
		this.index = index;
		this.items = items;
	}
	
	@Override
	public String toString() {
		return "(" + index + ")" + items;
	}
}
