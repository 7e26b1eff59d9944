/*
 * Counts the rungs of an LD diagram body and the elements of each rung, setting errors for counts
 * above the editor limits unless counting alone is requested. The overridden case hooks replace
 * the default walk: the body visits only its rungs, and a rung does not descend into its elements.
 * Callers apply the visitor first and then read the remaining counts.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the rungs of an LD body and the elements of each rung against the limits of the LD
 * editor, reporting what exceeds them (unless counting only, see {@link #setCountErrors}), and
 * telling the editor how many rungs and elements are left.
 */
public class LDElementsCounter extends ErrorSetter {
	/** The most rungs (networks) an LD POU may have. */
	public static final int MAX_RUNGS = 1000;
	/** The most elements one rung may have. */
	public static final int MAX_ELEMENTS_PER_RUNG = 500;

	private boolean _countErrors = true;
	/**
	 * Rung count of the last body visited.
	 */
	private int _rungCount;
	/**
	 * Largest per-rung element count seen by this instance; it only ever grows with Math.max.
	 */
	private int _maxElementCount;

	public LDElementsCounter(AstController astCtrler) {
		super(astCtrler);
	}

	/** With false only counts, no error is set or removed. */
	public void setCountErrors(boolean countErrors) {
		_countErrors = countErrors;
	}

	public int getRemainingRungCount() {
		// Negative when over the limit: 1003 rungs give -3.
		return MAX_RUNGS - _rungCount;
	}

	/** The elements left in the fullest rung counted. */
	public int getRemainingElementCount() {
		// 480 elements in the fullest rung give 20; over 500 the result is negative.
		return MAX_ELEMENTS_PER_RUNG - _maxElementCount;
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		_rungCount = node.getRungs() == null ? 0 : node.getRungs().size();
		if (_countErrors) {
			// Errors carry the count and the limit: 1003 rungs yield parameters "1003" and "1000".
			setError(node, ErrorCodes.LD_POU_EXCEEDS_MAX_NETWORKS, _rungCount > MAX_RUNGS, _rungCount, MAX_RUNGS);
		}
		if (node.getRungs() != null) {
			for (PLDRung rung : node.getRungs()) {
				// Each rung is applied explicitly, because overriding this case stops the default
				// traversal of children.
				rung.apply(this);
			}
		}
	}

	@Override
	public void caseALDRung(ALDRung node) {
		// A null node list counts as an empty rung.
		int elements = node.getLDNode() == null ? 0 : node.getLDNode().size();
		_maxElementCount = Math.max(_maxElementCount, elements);
		if (_countErrors) {
			setError(node, ErrorCodes.LD_NETWORK_EXCEEDS_MAX_ELEMENT, elements > MAX_ELEMENTS_PER_RUNG, elements,
					MAX_ELEMENTS_PER_RUNG);
		}
	}

	private static void setError(TextNode node, ErrorCodes code, boolean holds, int count, int limit) {
		// Removed first, so a body or rung that is back under the limit loses its error.
		removeError(node, code);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(String.valueOf(count));
			params.add(String.valueOf(limit));
			node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
		}
	}
}
