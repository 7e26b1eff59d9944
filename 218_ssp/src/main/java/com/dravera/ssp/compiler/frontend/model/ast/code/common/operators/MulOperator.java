/*
 * Multiplication node of the AST: it passes itself to a walker through traverseMulOperator, builds
 * a debug string from its class name and source location, and works out the result type of a
 * product. getResultType requires both operand types to be non-null and of type class ANY_NUM. It
 * then asks TypeConversion for the common type of their qualifiers and builds a new elementary
 * type from it. Every failing case returns null and records a TYPE_MISMATCH problem at the
 * operator's location only when reportErrors is true.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * Multiplication operator MUL
 * 
 */
public class MulOperator extends MultiplyOperator {

	private static final long serialVersionUID = -7573306209458030617L;

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseMulOperator(this);
	}

	@Override
	public String toString() {
		String result = "[MulOperator]\n" + getClass().toString() + "\n";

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
	 * Get result type of mul operator.
	 * 
	 * @param reportErrors
	 *            true if errors should be created.
	 * 
	 * @return type or null.
	 */
	@Override
	public IType getResultType(IType lhsType, IType rhsType,
			boolean reportErrors) {

		IType result = null;

		if ((lhsType != null) && (rhsType != null)) {
			// both operands must be of type class ANY_NUM
			boolean typeClassOkayLhs = lhsType.isAnyNum();
			boolean typeClassOkayRhs = rhsType.isAnyNum();

			if (typeClassOkayLhs && typeClassOkayRhs) {
				// If getCommonType returns UNDEFINED for two numeric qualifiers, no type is
				// created and null comes back, so callers must handle null even when both operands
				// passed the class check.
				ETypes commonType = TypeConversion.getCommonType(
						lhsType.getTypeQualifier(), rhsType.getTypeQualifier());
				if (commonType != ETypes.UNDEFINED)
					result = TypeFactory.createElementaryType(commonType);
				else if (reportErrors)
					addProblemAt(getLocation(),
							EProblemType.TYPE_MISMATCH,
							"Unable to convert types");

			} else {
				if (reportErrors)
					addProblemAt(getLocation(),
							EProblemType.TYPE_MISMATCH,
							"Operator needs operands of type 'ANY_NUM'");
			}
		} else {
			if (reportErrors)
				addProblemAt(getLocation(),
						EProblemType.TYPE_MISMATCH, "lhs or / and rhs are undefined");
		}

		return result;
	}

}
