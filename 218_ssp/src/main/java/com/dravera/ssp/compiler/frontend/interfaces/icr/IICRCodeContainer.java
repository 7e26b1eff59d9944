package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * <p>Implementers of this interface signalize that they are no real statements but only containers for other "real" statements.
 * By implementing this interface LabelCountingWalker and similiar walkers will recognise that the code below this class
 * is actually equivalent to the "over" statements.</p>
 * Implementers of this interface need to implement a method "getContainedCode".
 */
public interface IICRCodeContainer extends IICRNode {

    /**
     * Get a reference to the "real" statements that are contained by this class.
     * Containers like the "StatementListICR" actually only container for real statements and should return a reference to these.
     * Other containers like the RepeatIcr are by itself real statements but contain other "code" that should also be counted.
     * These other code should be returned by this method.
     *
     * @return the "real" statements below or this container.
     */
    public IICRNode getContainedCode();


}
