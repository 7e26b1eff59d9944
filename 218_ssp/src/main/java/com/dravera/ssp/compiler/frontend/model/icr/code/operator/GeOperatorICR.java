/*
 * Models the comparison ">=" as an AComparisonOperatorICR, giving its printed symbol and
 * dispatching walkers to traverseGeOperatorICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AComparisonOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * GeOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link AComparisonOperatorICR}
 */
public class GeOperatorICR extends AComparisonOperatorICR {

    @Override
    public String toString(int indent) {
        return ">=";
    }

    /**
     * The walker, not this node, decides what happens; this node only names the traverse method
     * for its own type.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseGeOperatorICR(this);
    }
}
