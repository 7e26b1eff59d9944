/*
 * Finds the rung of an LD node by climbing parent links from the node it is applied to until a
 * PLDRung is met; the node itself counts if it is one.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;

/**
 * Gives the rung an LD element it is applied to belongs to.
 */
public class LDRungGetter extends AnalysisAdapter {
	private PLDRung _rung;

	/**
	 * The rung, null when the node is in none.
	 */
	public PLDRung getRung() {
		return _rung;
	}

	@Override
	public void defaultCase(Node node) {
		Node current = node;
		// Reaching the root without meeting a rung leaves current null, so the cast stores null.
		while (current != null && !(current instanceof PLDRung)) {
			current = current.parent();
		}
		_rung = (PLDRung) current;
	}
}
