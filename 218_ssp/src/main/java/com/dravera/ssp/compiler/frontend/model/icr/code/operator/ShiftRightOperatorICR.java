/*
 * Models the right shift ">>" as an AShiftOperatorICR that declares itself binary through
 * isUnaryOperator. It does not override needCommonType, so the AShiftOperatorICR answer applies.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AShiftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * ShiftRightOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link AShiftOperatorICR}
 */
public class ShiftRightOperatorICR extends AShiftOperatorICR {

    @Override
    public String toString(int indent) {
        return ">>";
    }

    /**
     * Fixed at false, as the shift takes two operands.
     */
    @Override
    public boolean isUnaryOperator() {
        return false;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseShiftRightOperatorICR(this);
    }
}
