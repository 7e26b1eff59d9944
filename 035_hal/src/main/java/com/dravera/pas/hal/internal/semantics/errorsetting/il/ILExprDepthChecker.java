/*
 * Tracks nesting of parenthesised IL expressions during one traversal and flags each expression
 * operation that sits deeper than MAX_DEPTH, with the limit as its parameter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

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
 * IL expressions in parentheses nest at most 9 deep: the generated code keeps one accumulator per
 * level. The innermost operation beyond the limit is reported. Parameter: the limit.
 */
public class ILExprDepthChecker extends ErrorSetter {
	public static final int MAX_DEPTH = 9;

	/**
	 * Shared across the walk. The in hook increments it and the out hook decrements it, so it
	 * equals the current nesting level only if one instance sees both hooks of every node.
	 */
	private int _depth = 0;

	public ILExprDepthChecker(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		_depth++;
		// Cleared on entry, so an expression that is no longer too deep loses its error.
		removeError(node, ErrorCodes.IL_DEPTH_EXCEEDED);
		// With the limit of 9, levels 1 to 9 pass, while level 10 and every deeper level each get
		// the error with parameter "9".
		if (_depth > MAX_DEPTH) {
			List<String> params = new ArrayList<String>();
			params.add(String.valueOf(MAX_DEPTH));
			node.addError(new TextError(ErrorCodes.IL_DEPTH_EXCEEDED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void outAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		_depth--;
	}
}
