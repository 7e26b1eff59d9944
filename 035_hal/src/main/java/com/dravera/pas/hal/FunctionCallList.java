/*
 * Maps each POU element to the calls found in it. A second put for the same POU replaces its list,
 * get returns null for a POU never put, and iteration follows the order in which POUs were first
 * put.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The calls (function calls and function block invocations) each POU makes, kept across updates
 * so that call cycles through several POUs can be found.
 */
public class FunctionCallList {
	private final LinkedHashMap<PElem, ArrayList<TextNode>> _calls = new LinkedHashMap<PElem, ArrayList<TextNode>>();

	public void put(PElem pou, ArrayList<TextNode> calls) {
		_calls.put(pou, calls);
	}

	public ArrayList<TextNode> get(PElem pou) {
		return _calls.get(pou);
	}

	public void remove(PElem pou) {
		_calls.remove(pou);
	}

	/**
	 * The POUs whose calls are known.
	 */
	public Set<PElem> pouNameSet() {
		// A live view of the keys: it changes with later put and remove calls, and removing a key
		// from it also drops that POU's calls.
		return _calls.keySet();
	}
}
