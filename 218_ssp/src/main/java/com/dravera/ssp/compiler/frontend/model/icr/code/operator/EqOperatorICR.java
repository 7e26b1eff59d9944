/*
 * Models the equality comparison "==" as an AComparisonOperatorICR; it supplies the printed symbol
 * and sends walkers to their equality-specific traversal.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AComparisonOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * EqOperatorICR Explanation of the structure<br>
 *         extends
 *         {@link AComparisonOperatorICR}
 */
public class EqOperatorICR extends AComparisonOperatorICR {

    /**
     * The indent is ignored, so the symbol has no leading spaces.
     */
    @Override
    public String toString(int indent) {
        return "==";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseEqOperatorICR(this);
    }
}
