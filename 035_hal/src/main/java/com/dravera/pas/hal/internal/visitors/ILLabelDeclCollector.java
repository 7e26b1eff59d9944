/*
 * Checks every node on entry during a full depth-first walk and files each jump target that has a
 * label under its upper-cased text.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects the labels (jump targets) of the body it is applied to (IL, LD, SFC), by upper-case
 * name; a label declared twice is listed twice.
 */
public class ILLabelDeclCollector extends DepthFirstAdapter {
	/**
	 * A HashMap, so labels come back in no set order.
	 */
	private final HashMap<String, ArrayList<PJumpTarget>> _labels = new HashMap<String, ArrayList<PJumpTarget>>();

	public HashMap<String, ArrayList<PJumpTarget>> getLabelReferences() {
		return _labels;
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PJumpTarget && ((PJumpTarget) node).getLabel() != null) {
			// Labels Start and START both land under START, giving a list of two.
			String key = ((PJumpTarget) node).getLabel().getText().toUpperCase();
			ArrayList<PJumpTarget> list = _labels.get(key);
			if (list == null) {
				list = new ArrayList<PJumpTarget>();
				_labels.put(key, list);
			}
			list.add((PJumpTarget) node);
		}
	}
}
