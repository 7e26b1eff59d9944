/*
 * Base for binary shift operators. The result keeps the left operand's type, and needCommonType
 * reports false.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class AShiftOperatorICR extends AICRNode implements IICROperator {

	@Override
	public boolean needCommonType() {
		return false;
	}

	@Override
	public IType getCommonType(IType left, IType right) {
		// Left must be a bit, integer or fixed-point type and right an integer type. For example,
		// a fixed left with an int right returns the fixed type. Any other pair, including one
		// with a null, throws.
		if (left != null && right != null && (left.isAnyBit() || left.isAnyInt() || left.isAnyFixed()) && right.isAnyInt()) {
			return left;
		} else {
			/* left operand is not of type anyBit OR right operand is not of type anyInt */
			throw new InternalCompilerException("left operand is not of type anyBit OR right operand is not of type anyInt");
		}
	}

	@Override
	public IType getResultType(IType left, IType right) {
		return getCommonType(left, right);
	}
}
