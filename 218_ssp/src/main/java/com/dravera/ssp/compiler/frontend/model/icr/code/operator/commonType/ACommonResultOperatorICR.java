/*
 * Base for binary operators whose result type is the common type of their two operands.
 * getResultType hands off to getCommonType. getCommonType passes both type qualifiers to
 * TypeConversion and then looks the resulting type name up in InternalTypes. needCommonType
 * reports true and isUnaryOperator reports false.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class ACommonResultOperatorICR extends AICRNode implements IICROperator {

	@Override
	public boolean isUnaryOperator() {
		return false;
	}

	@Override
	public boolean needCommonType() {
		return true;
	}

	/**
	 * Determines the common type of both operand types.
	 *
	 * @param left
	 *            left type
	 * @param right
	 *            right type
	 * @return common type of left and right
	 */
	@Override
	public IType getCommonType(IType left, IType right) {
		IType result = null;
		ETypes etype = ETypes.UNDEFINED;
		if (left != null && right != null) {
			// If both operands are derived types, there is no common type and the call throws. If
			// only one is derived, the qualifiers still go to TypeConversion.
			if (left.isAnyDerived() && right.isAnyDerived()) {
				throw new InternalCompilerException("There is no common type for this operands.");
			} else {
				etype = TypeConversion.getCommonType(left.getTypeQualifier(), right.getTypeQualifier());
			}
		}
		// A null operand or an UNDEFINED conversion result leaves result null, so the caller gets
		// null instead of an exception.
		if (etype != ETypes.UNDEFINED) {
			result = InternalTypes.lookupType(etype.getTypeName());
		}
		return result;
	}

	@Override
	public IType getResultType(IType left, IType right) {
		return getCommonType(left, right);
	}
}
