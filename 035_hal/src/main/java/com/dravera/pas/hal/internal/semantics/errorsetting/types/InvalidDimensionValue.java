/*
 * Reports an array dimension whose lower bound exceeds its upper bound. Each PSubrange is checked
 * after its children, but only when some ancestor is a PArraySpecInit, so subranges used elsewhere
 * are ignored. The bound values come from LiteralValueGetter through value.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import java.math.BigInteger;

import java.util.ArrayList;
import java.util.List;

/**
 * The lower bound of an array dimension must not be greater than its upper bound.
 */
public class InvalidDimensionValue extends ErrorSetter {

	public InvalidDimensionValue(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, ErrorCodes code, boolean holds, List<String> params) {
		removeError(node, code);
		if (holds) {
			node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(String... texts) {
		List<String> params = new ArrayList<String>();
		for (String text : texts) {
			params.add(text);
		}
		return params;
	}

	@Override
	public void defaultOut(Node node) {
		if (!(node instanceof PSubrange)) {
			return;
		}
		Node parent = node.parent();
		// The walk goes up through all ancestors, not just the parent, so a subrange nested deeper
		// under an array spec still counts.
		while (parent != null && !(parent instanceof PArraySpecInit)) {
			parent = parent.parent();
		}
		if (parent == null) {
			return;
		}
		PSubrange subrange = (PSubrange) node;
		BigInteger lower = value(subrange.getLowerBound());
		BigInteger upper = value(subrange.getUpperBound());
		// There is no error when either bound did not yield a number. For ARRAY[5..2], comparing 5
		// with 2 gives a result above 0, so it is flagged with parameters 5 and 2. For [2..2] the
		// result is 0 and it passes.
		setError(subrange, ErrorCodes.TYPE_AND_VAR_INVALID_DIM, lower != null && upper != null && lower.compareTo(upper) > 0,
				names(String.valueOf(lower), String.valueOf(upper)));
	}

	/**
	 * Returns null for a missing bound, or when the getter finds no numeric value in it.
	 */
	private static BigInteger value(Node bound) {
		if (bound == null) {
			return null;
		}
		LiteralValueGetter getter = new LiteralValueGetter();
		bound.apply(getter);
		return getter.getLiteralNumericValue();
	}
}
