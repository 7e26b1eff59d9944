/*
 * Walks a TYPE element depth first and sets a flag when any node entered has a class simple name
 * starting with ASafe. The flag stays set until reset, so reset must be called between elements.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;

/**
 * Tells whether a TYPE element declares safe types: a safe elementary type (SAFEBOOL, SAFEINT...)
 * anywhere in its declarations makes the element safe.
 */
public class SafetyTypeForTypeElemGetter extends DepthFirstAdapter {

	private boolean _safe = false;

	public void reset() {
		_safe = false;
	}

	public boolean geTypeElemSafteyStatus() {
		return _safe;
	}

	@Override
	public void defaultIn(Node node) {
		if (node.getClass().getSimpleName().startsWith("ASafe")) {
			_safe = true;
		}
	}
}
