/*
 * Sets the jump target of every label reference below the node it is applied to, by looking up the
 * reference's upper-cased name in a map of labels that the caller builds.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.PLabelRef;

import java.util.ArrayList;
import java.util.Map;

/**
 * Links each jump (label reference) of the body it is applied to to the label of that name in
 * the body; a jump to a label the body does not have stays unlinked.
 */
public class LabelRefResolver extends DepthFirstAdapter {
	/**
	 * Several labels can share one name, so each name maps to a list and only its first entry is
	 * used.
	 */
	private final Map<String, ArrayList<PJumpTarget>> _labels;

	/**
	 * @param labels the labels of the body by upper-case name
	 */
	public LabelRefResolver(Map<String, ArrayList<PJumpTarget>> labels) {
		_labels = labels;
	}

	@Override
	public void defaultOut(Node node) {
		// A reference without label text is left untouched, together with any target it already
		// has.
		if (node instanceof PLabelRef && ((PLabelRef) node).getLabelRef() != null) {
			// The text is upper-cased, so the map keys must be upper case. A null map, or a
			// missing or empty entry, sets the target to null and clears any earlier link.
			ArrayList<PJumpTarget> targets = _labels == null ? null
					: _labels.get(((PLabelRef) node).getLabelRef().getText().toUpperCase());
			((PLabelRef) node).setJumpTarget(targets == null || targets.isEmpty() ? null : targets.get(0));
		}
	}
}
