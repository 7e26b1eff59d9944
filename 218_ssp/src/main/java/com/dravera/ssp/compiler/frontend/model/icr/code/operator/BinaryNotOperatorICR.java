/*
 * Models the unary bitwise complement "~" as an AUnaryOperatorICR; it returns its symbol for
 * printing and routes walkers to their complement-specific traversal method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.AUnaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * BinaryNotOperatorICR Explanation of the structure<br>
 *         extends {@link AUnaryOperatorICR}
 */
public class BinaryNotOperatorICR extends AUnaryOperatorICR {

    /**
     * The indent is unused; the result is always "~".
     */
    @Override
    public String toString(int indent) {
        return "~";
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseBinaryNotOperatorICR(this);
    }
}
