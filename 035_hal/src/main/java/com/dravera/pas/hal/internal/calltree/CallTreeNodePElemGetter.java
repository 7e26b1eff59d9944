/*
 * Finds the element an AST node belongs to: an element is its own answer, and any other node is
 * looked up through its containing element; apply it, then read getElem.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * The element (POU, function, data types) that holds the AST node of a call tree node.
 */
public class CallTreeNodePElemGetter extends AnalysisAdapter {
	private PElem _elem;

	public PElem getElem() {
		return _elem;
	}

	@Override
	public void defaultCase(Node node) {
		_elem = node instanceof PElem ? (PElem) node : Utilities.getContainingElem(node);
	}
}
