/*
 * Reports array dimensions whose lower bound is not 0, but only while Activator.isStep1() holds.
 * Each subrange is checked in defaultOut, after its children. It must lie under an array spec, and
 * its lower bound is evaluated with LiteralValueGetter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import java.math.BigInteger;

import java.util.ArrayList;
import java.util.List;

/**
 * In the first product step the dimensions of an array start at 0.
 */
public class ArraySubscriptStartZero extends ErrorSetter {

	public ArraySubscriptStartZero(AstController astCtrler) {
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
		// Climbs to an enclosing array spec; subranges outside arrays, such as INT(1..5), are
		// ignored.
		while (parent != null && !(parent instanceof PArraySpecInit)) {
			parent = parent.parent();
		}
		// Without a lower bound there is nothing to read.
		if (parent == null || ((PSubrange) node).getLowerBound() == null) {
			return;
		}
		LiteralValueGetter getter = new LiteralValueGetter();
		((PSubrange) node).getLowerBound().apply(getter);
		// Null when the bound is not a numeric literal, and then nothing is reported.
		BigInteger lower = getter.getLiteralNumericValue();
		// ARRAY[1..5] is reported with 1 and ARRAY[0..5] is not; the old error is removed each
		// time, even outside step 1.
		setError((PSubrange) node, ErrorCodes.TYPE_AND_VAR_ARRAY_START_ZERO_1A,
				Activator.isStep1() && lower != null && lower.signum() != 0, names(String.valueOf(lower)));
	}
}
