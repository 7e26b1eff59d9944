package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * Node that produces a result operand.
 */
public interface IICRWithResultOperand extends IICRNode {

    /** can cast from IICRNode to IICROperand */
    public IICROperand getResultOperand();
}
