/*
 * Builds the C subscript text of one array access level, dimension by dimension. Each index is
 * rebased to start at 0, and a check is collected for every non-constant index. createInstance
 * then turns the result into the post part of an access element.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

/**
 * The subscripts of one level of an array access (a[i, j]): each index is shifted by the lower
 * bound of its dimension, as the C arrays start at 0; an index that is no constant gets a bounds
 * check.
 */
public class SubscriptElement {

	private final StringBuilder indexes = new StringBuilder();
	private final List<Subscript> checks = new ArrayList<Subscript>();

	/**
	 * Adds the next subscript.
	 *
	 * @param subrange the declared range of the dimension
	 * @param index the C expression of the index
	 * @param isConstant whether the index is a constant (checked when the program is checked)
	 */
	public void addCheck(PSubrange subrange, InstanceElement index, boolean isConstant) {
		String lower = getBound(subrange, true);
		String upper = getBound(subrange, false);
		String indexText = index.getAsValue();

		indexes.append("["); //$NON-NLS-1$
		// There is no shift when the lower bound is 0 or unknown. Example: ARRAY[1..10, 0..5] with
		// indexes i and j gives "[(i) - (1)][j]".
		if (lower == null || lower.isEmpty() || "0".equals(lower)) { //$NON-NLS-1$
			indexes.append(indexText);
		} else {
			indexes.append("(").append(indexText).append(") - (").append(lower).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		indexes.append("]"); //$NON-NLS-1$

		// The check keeps the index element itself, placeholder included, not the text written
		// above.
		if (!isConstant) {
			checks.add(new Subscript(index, lower, upper));
		}
	}

	/** The subscripts as the post part of an instance element, with their checks. */
	public InstanceElement createInstance() {
		InstanceElement element = new InstanceElement("", indexes.toString()); //$NON-NLS-1$
		for (Subscript check : checks) {
			element.addCheck(check);
		}
		return element;
	}

	private static String getBound(PSubrange subrange, boolean lower) {
		// Bounds come only from a plain subrange; any other form yields null and therefore no
		// shift.
		if (!(subrange instanceof ASubrange)) {
			return null;
		}
		Node bound = lower ? ((ASubrange) subrange).getLowerBound() : ((ASubrange) subrange).getUpperBound();
		if (bound == null) {
			return null;
		}
		// The C text of the bound is whatever the literal recognizer yields for the bound node.
		CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();
		bound.apply(recognizer);
		return recognizer.getValue();
	}
}
