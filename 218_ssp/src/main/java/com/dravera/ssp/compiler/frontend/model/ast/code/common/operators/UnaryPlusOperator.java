package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Unary Plus operator
 * 
 */
public class UnaryPlusOperator extends UnaryOperator {

	private static final long serialVersionUID = 3215720762241449397L;

	/**
	 * Only a token constructor exists, so every instance carries a source position.
	 */
	public UnaryPlusOperator(CToken token) {
		setTextCoordinates(token);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseUnaryPlusOperator(this);
	}

	@Override
	public String toString() {
		String result = "[UnaryPlusOperator]\n" + getClass().toString() + "\n";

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
	 * Get result type of plus operator.
	 * 
	 * TODO what about strings?
	 * 
	 * @param reportErrors
	 *            True to report errors.
	 * @return type or null
	 */
	@Override
	public IType getResultType(IType lhsType, IType rhsType,
			boolean reportErrors) {
		// No type class is checked; any non-null operand type passes through.
		if (rhsType == null) {
			if (reportErrors)
				addProblemAt(getLocation(),
						EProblemType.INTERNAL_ERROR, "type not defined");
		}
		// A null operand yields null whether or not an error was reported.
		return rhsType;
	}

}
