package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * Node that accepts operands in the order they are added.
 */
public interface IICRWithOperand extends IICRNode {

    /** can cast IICRNode to IICROperand */
    public void addOperand(IICROperand IICRNode);
}
