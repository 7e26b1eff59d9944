/*
 * Models the binary subtraction "-" as an ACommonResultOperatorICR, printing its symbol and
 * dispatching to traverseSubOperatorICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ACommonResultOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * SubOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link ACommonResultOperatorICR}
 */
public class SubOperatorICR extends ACommonResultOperatorICR {

    /**
     * Returns the same "-" as UnaryMinusOperatorICR, so printed text alone cannot tell the two
     * apart; the class and walker hook do.
     */
    @Override
    public String toString(int indent) {
        return "-";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseSubOperatorICR(this);
    }
}
