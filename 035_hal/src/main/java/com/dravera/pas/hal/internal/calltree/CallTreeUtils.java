/*
 * Builds dotted textual paths from call tree paths. For call nodes it prefers the instance name
 * written in the call over the called POU's name.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;

import java.util.List;

/**
 * Helpers on paths of the call tree.
 */
public final class CallTreeUtils {
	private CallTreeUtils() {
	}

	/**
	 * A path from the root down as "A.B.C": a POU by its name, a function block call by the name
	 * of the instance called, a function call by the name of the function. Nodes without a name
	 * (the tree's root) are left out.
	 */
	public static String getPathInStringFormat(List<ICallTreeNode> path) {
		StringBuilder result = new StringBuilder();
		for (ICallTreeNode node : path) {
			String name = node.getNodeName();
			Node ast = node.getASTNode();
			// Only call nodes attached to an AST (non-null parent) are asked for an instance name.
			// When the call has none, the node name stays. Example: the path root, PROG, call of
			// FB1 through fbInst gives PROG.fbInst.
			if (ast != null && ast.parent() != null && !(ast instanceof PElem || ast instanceof PPou)) {
				PouFromCallGetter callGetter = new PouFromCallGetter();
				ast.apply(callGetter);
				if (callGetter.getInstanceNameInCall() != null) {
					name = callGetter.getInstanceNameInCall();
				}
			}
			if (name == null) {
				continue;
			}
			// The dot goes before every name but the first, so skipped nameless nodes never leave
			// a leading or doubled dot.
			if (result.length() > 0) {
				result.append('.');
			}
			result.append(name);
		}
		return result.toString();
	}
}
