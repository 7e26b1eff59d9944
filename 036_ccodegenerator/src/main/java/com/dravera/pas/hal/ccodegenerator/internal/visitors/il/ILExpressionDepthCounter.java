/*
 * Depth rises on entering each parenthesised operation and falls on leaving it. The maximum is
 * recorded on entry, so "LD a AND( b OR( c ) )" gives 2.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.il;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;

/**
 * Counts how deep the parenthesised IL expressions of a body nest: 0 without any, 1 for
 * "AND( ... )", 2 for one inside another. The generated code declares one accumulator per level
 * (il_cr__0__ up to il_cr__max__).
 */
public class ILExpressionDepthCounter extends DepthFirstAdapter {

	private int depth = 0;
	private int maxDepth = 0;

	public int getMaxDepth() {
		return maxDepth;
	}

	@Override
	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		depth++;
		// Sibling expressions at one level do not add up: two separate AND( ... ) still give 1.
		maxDepth = Math.max(maxDepth, depth);
	}

	@Override
	public void outAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		depth--;
	}
}
