/*
 * ICR node whose operator is supplied as an IICROperator.
 */
package com.dravera.ssp.compiler.frontend.interfaces.icr;

public interface IICRWithOperator extends IICRNode {

    public void setOperator(IICROperator operator);
}
