/*
 * Represents the addition operator "+" in the ICR code model; it prints its symbol and dispatches
 * to the walker's addition hook.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ACommonResultOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * AddOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link ACommonResultOperatorICR}
 */
public class AddOperatorICR extends ACommonResultOperatorICR {

    /**
     * The indent argument is ignored; only the bare symbol is returned.
     */
    @Override
    public String toString(int indent) {
        return "+";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseAddOperatorICR(this);
    }
}
