/*
 * Models the left shift "<<" as an AShiftOperatorICR. It declares itself binary, and by returning
 * false from needCommonType it reports no need for a common operand type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AShiftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * ShiftLeftOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link AShiftOperatorICR}
 */
public class ShiftLeftOperatorICR extends AShiftOperatorICR {

    @Override
    public String toString(int indent) {
        return "<<";
    }

    /**
     * Fixed at false, since a shift takes two operands.
     */
    @Override
    public boolean isUnaryOperator() {
        return false;
    }

    /**
     * Returns false unconditionally, replacing whatever AShiftOperatorICR would answer.
     */
    @Override
    public boolean needCommonType() {
        return false;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseShiftLeftOperatorICR(this);
    }
}
