/*
 * The node it is applied to is compared by identity with the given expression and each of its
 * ancestors up to the root. Any match sets the flag, and each apply overwrites it.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

/**
 * Applied to the left operand of an AND or OR, tells whether the expression given lies in it: that
 * part is always evaluated, so code for it needs no guard by the operator's short circuit.
 */
public class IsOnSameBranchVisitor extends AnalysisAdapter {

	private final PExpression expression;
	private boolean onSameBranch = false;

	public IsOnSameBranchVisitor(PExpression expression) {
		this.expression = expression;
	}

	public boolean isOnSameBranch() {
		return onSameBranch;
	}

	@Override
	public void defaultCase(Node node) {
		onSameBranch = isWithin(node);
	}

	private boolean isWithin(Node operand) {
		// Starts at the expression itself, so applying the visitor to the expression gives true
		// too.
		for (Node current = expression; current != null; current = current.parent()) {
			if (current == operand) {
				return true;
			}
		}
		return false;
	}
}
