/*
 * Subscripts are added on entering each array reference, in the order the depth-first walk meets
 * them. The list keeps growing across applies.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the subscript expressions of every array access in a variable reference
 * (a[i].b[j, k] gives i, j, k), in text order.
 */
public class ArrayVariableReferenceSubscriptCollector extends DepthFirstAdapter {

	private final List<PExpression> subscripts = new ArrayList<PExpression>();

	public List<PExpression> getAllSubScriptExpression() {
		return subscripts;
	}

	@Override
	public void inAArrayVariableReference(AArrayVariableReference node) {
		// Because the walk also enters the subscripts, a[b[i]] gives b[i] first and then i. A
		// reference without subscripts adds nothing.
		if (node.getSubscripts() != null && node.getSubscripts().getExprList() != null) {
			subscripts.addAll(node.getSubscripts().getExprList());
		}
	}
}
