/*
 * Shared base for power operators that decides the result type of base and exponent from their two
 * operand types. The base (lhs) must be ANY_REAL or ANY_FIXED, while the exponent (rhs) may be any
 * ANY_NUM type. When both checks pass, the common type of the two qualifiers from TypeConversion
 * becomes a new elementary type. Any failure leaves the result null.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * Abstract base class for power operators.
 * 
 */
public abstract class PowerOperator extends AOperator {

	private static final long serialVersionUID = 430582642123003979L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IType getResultType(IType lhsType, IType rhsType,
			boolean reportErrors) {

		IType result = null;

		// Null operand types are filed as INTERNAL_ERROR, while the rule violations inside this
		// branch are filed as TYPE_MISMATCH.
		if ((lhsType != null) && (rhsType != null)) {
			// for the power operator the base type is relevant
			// the exponent can be real or integer
			boolean typeClassOkayLhs = lhsType.isAnyReal()
					|| lhsType.isAnyFixed();
			boolean typeClassOkayRhs = rhsType.isAnyNum();

			// Both class checks are made before any conversion, so a base of the wrong class gives
			// the general operator message rather than a conversion message.
			if (typeClassOkayLhs && typeClassOkayRhs) {
				ETypes commonType = TypeConversion.getCommonType(
						lhsType.getTypeQualifier(), rhsType.getTypeQualifier());
				// UNDEFINED from getCommonType means the two qualifiers share no type, and the
				// result then stays null.
				if (commonType != ETypes.UNDEFINED)
					result = TypeFactory.createElementaryType(commonType);
				else {
					if (reportErrors)
						addProblemAt(getLocation(),
								EProblemType.TYPE_MISMATCH,
								"Types can't be converted");
				}
			} else {
				if (reportErrors)
					addProblemAt(
							getLocation(),
							EProblemType.TYPE_MISMATCH,
							"Operator needs left operand of type 'ANY_REAL' or 'ANY_FIXED' and right operand of 'ANY_NUM'");
			}

			// check if the exponent could be converted to the basetype.
			if (lhsType.getTypeQualifier() != rhsType.getTypeQualifier()) {
				ETypes commonType = TypeConversion.getCommonType(
						rhsType.getTypeQualifier(), lhsType.getTypeQualifier());
				if (commonType == null)
					addProblemAt(
							getLocation(),
							EProblemType.TYPE_MISMATCH,
							"The exponent in a power operator has to be implicitly convertible to the base type.");
			}

		} else {
			if (reportErrors)
				addProblemAt(getLocation(),
						EProblemType.INTERNAL_ERROR,
						"Internal error, lhs or / and rhs are undefined");
		}

		return result;
	}
}
