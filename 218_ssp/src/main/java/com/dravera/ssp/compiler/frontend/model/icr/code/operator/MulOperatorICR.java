/*
 * Models the multiplication operator "*" as an ACommonResultOperatorICR; it prints its symbol and
 * routes walkers to their multiplication traversal.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ACommonResultOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * MulOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link ACommonResultOperatorICR}
 */
public class MulOperatorICR extends ACommonResultOperatorICR {

    @Override
    public String toString(int indent) {
        return "*";
    }

    /**
     * Passes itself to the walker, so the walker receives the concrete MulOperatorICR type.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseMulOperatorICR(this);
    }
}
