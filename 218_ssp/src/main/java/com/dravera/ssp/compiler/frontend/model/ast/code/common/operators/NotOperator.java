/*
 * Bitwise NOT node of the AST, built either bare or from a parser token. Its result type comes
 * only from rhsType, and lhsType is ignored. An ANY_BIT operand type is passed straight through as
 * the result, and anything else yields null.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Bitwise NOT operator
 */
public class NotOperator extends UnaryOperator {

	private static final long serialVersionUID = 3914178364899567926L;

	public NotOperator() {

	}

	/**
	 * Copies the token's text coordinates so that problems reported later by getResultType point
	 * at the operator's place in the source.
	 */
	public NotOperator(CToken token) {
		setTextCoordinates(token);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseNotOperator(this);
	}

	@Override
	public String toString() {
		String result = "[NotOperator]\n" + getClass().toString() + "\n";

		// add location information, if we have a token
		SourceLocation location = getLocation();

		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;
	}

	/**
	 * Get result type of not operator.
	 * 
	 * @param reportErrors
	 *            True to report errors.
	 * @return type or null
	 */
	@Override
	public IType getResultType(IType lhsType, IType rhsType,
			boolean reportErrors) {

		IType result = null;

		// A null operand type is filed as INTERNAL_ERROR rather than TYPE_MISMATCH, and, like the
		// class failure below, it is recorded only when reportErrors is true.
		if (rhsType == null) {
			if (reportErrors)
				addProblemAt(getLocation(),
						EProblemType.INTERNAL_ERROR, "Type not defined");
		} else {
			// one operand is sufficient
			if (rhsType.isAnyBit())
				result = rhsType;
			else {
				if (reportErrors)
					addProblemAt(getLocation(),
							EProblemType.TYPE_MISMATCH,
							"NOT operator requires type of type class 'ANY_BIT'");
			}
		}

		return result;
	}

}
