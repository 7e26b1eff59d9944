/*
 * Groups, by containing element, the function's call references, its name token and the references
 * to its return variable, all taken from the function var section met in the walk.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applied to a function, collects the calls of it (the function references the decorations link
 * to its declaration), its declared name and the uses of that name in its own code, grouped by
 * the element that holds them.
 */
public class FunctionRefsCollector extends DepthFirstAdapter {
	private final HashMap<PElem, ArrayList<TextNode>> _functionRefs = new HashMap<PElem, ArrayList<TextNode>>();

	public HashMap<PElem, ArrayList<TextNode>> getFunctionRefs() {
		return _functionRefs;
	}

	@Override
	public void inAFunctionVarSection(AFunctionVarSection node) {
		// An undecorated section has no call list and adds nothing, not even its name.
		if (node.getFunctionDefinitionRef() == null) {
			return;
		}
		ArrayList<TextNode> uses = new ArrayList<TextNode>(node.getFunctionDefinitionRef());
		// The return variable is read only when a name exists.
		if (node.getName() != null) {
			uses.add(node.getName());
			uses.addAll(node.getReturnVariable().getVariableRef());
		}
		for (TextNode ref : uses) {
			// References outside every element are dropped; the map is never cleared, so reuse
			// merges results.
			PElem elem = Utilities.getContainingElem(ref);
			if (elem != null) {
				ArrayList<TextNode> refs = _functionRefs.get(elem);
				if (refs == null) {
					refs = new ArrayList<TextNode>();
					_functionRefs.put(elem, refs);
				}
				refs.add(ref);
			}
		}
	}
}
