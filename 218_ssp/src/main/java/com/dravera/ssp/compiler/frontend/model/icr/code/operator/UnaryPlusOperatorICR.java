/*
 * Models the unary "+" as an AUnaryOperatorICR, printing its symbol and routing walkers to
 * traverseUnaryPlusOperatorICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AUnaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * UnaryPlusOperatorICR Explanation of the
 *         structure<br>
 *         extends {@link AUnaryOperatorICR}
 */
public class UnaryPlusOperatorICR extends AUnaryOperatorICR {

    /**
     * Uses the same symbol as AddOperatorICR; only the class and its walker method mark it as
     * unary.
     */
    @Override
    public String toString(int indent) {
        return "+";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseUnaryPlusOperatorICR(this);
    }
}
