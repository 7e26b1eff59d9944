/*
 * Models the unary logical negation "!" as an AUnaryOperatorICR, printing its symbol and
 * dispatching walkers to traverseLogicalNotOperatorICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AUnaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * LogicalNotOperatorICR Explanation of
 *         the structure<br>
 *         extends {@link AUnaryOperatorICR}
 */
public class LogicalNotOperatorICR extends AUnaryOperatorICR {

    /**
     * The indent is ignored; "!" is returned at any depth, distinct from the "~" of the bitwise
     * complement.
     */
    @Override
    public String toString(int indent) {
        return "!";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseLogicalNotOperatorICR(this);
    }
}
