/*
 * Models the exclusive-or "^" as an ACommonResultOperatorICR that also carries a negate flag
 * through IPossibleNegationOperatorICR, alongside the bitwise and/or nodes.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IPossibleNegationOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ACommonResultOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * XorOperatorICR Explanation of the structure<br>
 *         extends {@link ACommonResultOperatorICR}
 */
public class XorOperatorICR extends ACommonResultOperatorICR implements IPossibleNegationOperatorICR {
    /**
     * False by default; setNegate overwrites it and doNegate reads it, while toString and
     * acceptWalker ignore it.
     */
    private boolean negate = false;

    @Override
    public boolean doNegate() {
        return this.negate;
    }

    /**
     * It may be set any number of times, and no other state changes.
     */
    @Override
    public void setNegate(boolean negate) {
        this.negate = negate;
    }

    @Override
    public String toString(int indent) {
        return "^";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseXorOperatorICR(this);
    }
}
