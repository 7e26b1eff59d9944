/*
 * Flags parenthesised IL expressions that hold no operation at all, rechecking each one as the
 * traversal leaves it.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * An IL expression (the operations in parentheses after ADD(, ...) must hold at least one operation.
 */
public class EmptyExpression extends ErrorSetter {

	public EmptyExpression(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.IL_EMPTY_EXPRESSION);
		if (holds) {
			node.addError(new TextError(ErrorCodes.IL_EMPTY_EXPRESSION, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void defaultOut(Node node) {
		// defaultOut fires when leaving every node; only expressions are tested, and other nodes
		// keep whatever errors they already have.
		if (node instanceof PIlExpression) {
			PIlExpression expression = (PIlExpression) node;
			// The error holds only when both the first operation and the operation list are null;
			// either one being present clears it.
			setError(expression, expression.getFirstOp() == null && expression.getIlOperationList() == null, new ArrayList<String>());
		}
	}
}
