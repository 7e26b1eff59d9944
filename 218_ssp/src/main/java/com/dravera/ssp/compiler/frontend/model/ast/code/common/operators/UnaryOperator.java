package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

/**
 * Abstract base class for unary operators.
 * 
 */
public abstract class UnaryOperator extends AOperator {

	private static final long serialVersionUID = 876128376117829947L;

	@Override
	public boolean isUnaryOperator() {
		// Callers use this flag to treat lhsType as absent for every subclass.
		return true;
	}

}
