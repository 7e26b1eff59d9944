/*
 * Helpers for the subrange range checks: the bounds of a subrange type, the integer value of a
 * constant, an inclusive range test, and replacing one error on a node. Results from of and
 * valueOf feed outside, whose answer goes to setError as holds, together with the same value and
 * bounds for the message.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The bounds of a subrange type and the value of a constant, for the subrange range checks.
 */
public final class SubrangeBounds {
	private SubrangeBounds() {
	}

	/** [lower, upper] of the subrange the type is, or resolves to; null for another type. */
	public static BigInteger[] of(AstController controller, Node type) {
		if (type == null) {
			return null;
		}
		// Any node other than a subrange type gives null, and so does a subrange whose bounds
		// cannot both be read.
		if (!(type instanceof PSubrangeType)) {
			return null;
		}
		// A fresh visitor per call, reset before the walk, so the bounds read after apply come
		// only from this type.
		SubrangeSpecInitVisitor visitor = new SubrangeSpecInitVisitor(controller.getLibManager());
		visitor.reset();
		type.apply(visitor);
		if (visitor.getLowerBound() == null || visitor.getUpperBound() == null) {
			return null;
		}
		return new BigInteger[] { visitor.getLowerBound(), visitor.getUpperBound() };
	}

	/** The integer value of a constant (or a constant expression), null when it has none. */
	public static BigInteger valueOf(Node constant) {
		if (constant == null) {
			return null;
		}
		LiteralValueGetter getter = new LiteralValueGetter();
		constant.apply(getter);
		return getter.getLiteralNumericValue();
	}

	public static boolean outside(BigInteger value, BigInteger[] bounds) {
		// Both bounds are inclusive: for [0, 10], both 0 and 10 are inside, while -1 and 11 are
		// outside. A null value or null bounds give false.
		return value != null && bounds != null && (value.compareTo(bounds[0]) < 0 || value.compareTo(bounds[1]) > 0);
	}

	/**
	 * Always clears the code first, so a value back in range loses its error. When holds is true,
	 * value and both bounds must be non-null, and the parameters come out as value, lower, upper,
	 * e.g. 11, 0, 10.
	 */
	public static void setError(TextNode node, ErrorCodes code, boolean holds, BigInteger value, BigInteger[] bounds) {
		removeErrorOf(node, code);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(value.toString());
			params.add(bounds[0].toString());
			params.add(bounds[1].toString());
			node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static void removeErrorOf(TextNode node, ErrorCodes code) {
		ErrorSetter.removeError(node, code);
	}
}
