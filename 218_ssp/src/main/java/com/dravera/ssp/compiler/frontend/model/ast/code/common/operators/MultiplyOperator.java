package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Abstract base class for multiply operators.
 * 
 */
public abstract class MultiplyOperator extends AOperator {

	/**
	 * Subclasses define their own typing rule; this class adds no checks beyond what AOperator
	 * provides.
	 */
	private static final long serialVersionUID = 8134533096095792133L;

	/**
	 * Gets the result type for this operator based on lhs and rhs types.
	 * @param lhsType Lhs type.
	 * @param rhsType Rhs type.
	 * @param reportErrors If true, create errors.
	 * @return Result type or null.
	 */
	@Override
	public abstract IType getResultType(IType lhsType, IType rhsType, boolean reportErrors);

}
