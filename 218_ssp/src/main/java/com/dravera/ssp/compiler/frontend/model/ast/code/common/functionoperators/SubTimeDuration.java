/*
 * Operator node with no result type of its own; acceptWalker passes this node to the walker's
 * traverseSubTimeDuration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class SubTimeDuration extends TimeDurationInlineOperator {

    private static final long serialVersionUID = 9144270380942026960L;

    @Override
    public void acceptWalker(final IAstWalker walker) {
        // Double dispatch picks the sub-specific walker callback.
        walker.traverseSubTimeDuration(this);
    }
}
