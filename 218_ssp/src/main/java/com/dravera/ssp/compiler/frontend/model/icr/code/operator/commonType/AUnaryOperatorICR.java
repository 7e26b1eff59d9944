/*
 * Base for unary operators: isUnaryOperator is true, no common type is needed, and both the common
 * type and the result type are the left argument, with the right argument ignored.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class AUnaryOperatorICR extends AICRNode implements IICROperator {

	@Override
	public boolean isUnaryOperator() {
		return true;
	}

	@Override
	public boolean needCommonType() {
		return false;
	}

	@Override
	public IType getCommonType(IType left, IType right) {
		return left;
	}

	@Override
	public IType getResultType(IType left, IType right) {
		return left;
	}
}
