/*
 * Marks loops that can never end. After each WHILE or REPEAT statement has been visited,
 * isConstant checks its condition. setError then removes any earlier mark and adds
 * ST_INFINITE_LOOP to the statement when the condition is the looping constant.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHILE loop whose condition is TRUE, or a REPEAT loop whose end condition is FALSE, never ends.
 */
public class ConstantConditionInWhileRepeat extends ErrorSetter {

	public ConstantConditionInWhileRepeat(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.ST_INFINITE_LOOP);
		if (holds) {
			node.addError(new TextError(ErrorCodes.ST_INFINITE_LOOP, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * Whether the expression is the constant TRUE (value true) or FALSE (value false).
	 */
	private static boolean isConstant(PExpression expression, final boolean value) {
		// Only a condition that is a constant as a whole qualifies, so WHILE TRUE AND x or WHILE
		// NOT FALSE is not reported.
		if (!(expression instanceof AConstantExpression)) {
			return false;
		}
		// A one-element array lets the anonymous visitor set the result, since captured locals
		// must be final.
		final boolean[] found = { false };
		expression.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				// defaultIn runs for every node entered below the constant, so a TRUE or FALSE
				// literal at any depth is found.
				found[0] |= value ? node instanceof ATvalueBoolLiteral : node instanceof AFvalueBoolLiteral;
			}
		});
		return found[0];
	}

	@Override
	public void outAWhileStatement(AWhileStatement node) {
		// A WHILE loops while its condition holds, so TRUE is searched: WHILE TRUE DO ...
		// END_WHILE is marked.
		setError(node, isConstant(node.getExpression(), true), new ArrayList<String>());
	}

	@Override
	public void outARepeatStatement(ARepeatStatement node) {
		// A REPEAT ends when its condition becomes true, so FALSE is searched: UNTIL FALSE is
		// marked, UNTIL TRUE is not.
		setError(node, isConstant(node.getExpression(), false), new ArrayList<String>());
	}
}
