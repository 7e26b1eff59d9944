/*
 * Works out the display name for a call tree node's AST node. A call is first resolved to the POU
 * it calls, and then that POU's name is read. Callers apply it to a node and read getName
 * afterwards.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;

/**
 * The name a call tree node shows: for a POU (element or POU node) its own name, for a call (a
 * function call or a function block invocation of any language) the name of the POU it calls.
 * Null when the call is not resolved.
 */
public class CallTreeNodeNameGetter extends AnalysisAdapter {
	private String _name;

	public String getName() {
		return _name;
	}

	@Override
	public void defaultCase(Node node) {
		// Reset on each visit, so a reused getter never returns the previous node's name.
		_name = null;
		Node pou = node;
		// Element and POU nodes already are the POU. Anything else is treated as a call and
		// resolved, which may give null.
		if (!(node instanceof PElem || node instanceof PPou)) {
			PouFromCallGetter callGetter = new PouFromCallGetter();
			node.apply(callGetter);
			pou = callGetter.getPou();
		}
		if (pou != null) {
			PouNameGetter nameGetter = new PouNameGetter();
			pou.apply(nameGetter);
			_name = nameGetter.getName();
		}
	}
}
