/*
 * Unary minus node of the AST, built bare or from a parser token that sets its location. It types
 * only its single operand, passed in rhsType, and ignores lhsType. An ANY_NUM type is returned
 * unchanged as the result, so negation keeps the operand's exact type, while anything else gives
 * null.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Unary Minus operator
 * 
 */
public class UnaryMinusOperator extends UnaryOperator {

	private static final long serialVersionUID = 164216883018883255L;

	public UnaryMinusOperator() {

	}

	public UnaryMinusOperator(CToken token) {
		setTextCoordinates(token);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseUnaryMinusOperator(this);
	}

	@Override
	public String toString() {
		String result = "[UnaryMinusOperator]\n" + getClass().toString() + "\n";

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
	 * Get result type of minus operator.
	 * 
	 * @param reportErrors
	 *            True to report errors.
	 * @return type or null
	 */
	@Override
	public IType getResultType(IType lhsType, IType rhsType,
			boolean reportErrors) {

		IType result = null;

		// A null operand type is recorded as INTERNAL_ERROR and the class failure below as
		// TYPE_MISMATCH. Both are recorded only when reportErrors is true, and both leave the
		// result null.
		if (rhsType == null) {
			if (reportErrors)
				addProblemAt(getLocation(),
						EProblemType.INTERNAL_ERROR, "type not defined");
		} else {
			if (rhsType.isAnyNum())
				result = rhsType;
			else {
				if (reportErrors)
					addProblemAt(getLocation(),
							EProblemType.TYPE_MISMATCH,
							"Unary Minus operator requires type of type class 'ANY_NUM'");
			}
		}
		return result;
	}

}
