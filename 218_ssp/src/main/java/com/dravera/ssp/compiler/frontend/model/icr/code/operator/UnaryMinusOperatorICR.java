/*
 * Models the unary negation "-" as an AUnaryOperatorICR, printing its symbol and routing walkers
 * to traverseUnaryMinusOperatorICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AUnaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * UnaryMinusOperatorICR Explanation of the
 *         structure<br>
 *         extends {@link AUnaryOperatorICR}
 */
public class UnaryMinusOperatorICR extends AUnaryOperatorICR {

    @Override
    public String toString(int indent) {
        return "-";
    }

    /**
     * Dispatch by type here is what separates negation from subtraction, since both print "-".
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseUnaryMinusOperatorICR(this);
    }
}
