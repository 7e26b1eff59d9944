/*
 * Operator node with no result type of its own; acceptWalker passes this node to the walker's
 * traverseDivTimeDuration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class DivTimeDuration extends TimeDurationInlineOperator {

    private static final long serialVersionUID = -8335088664340222284L;

    @Override
    public void acceptWalker(final IAstWalker walker) {
        // Double dispatch picks the div-specific walker callback.
        walker.traverseDivTimeDuration(this);
    }
}
