/*
 * Operator node with no result type of its own; acceptWalker passes this node to the walker's
 * traverseMulTimeDuration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class MulTimeDuration extends TimeDurationInlineOperator {

    private static final long serialVersionUID = -2597295357543073054L;

    @Override
    public void acceptWalker(final IAstWalker walker) {
        // Double dispatch picks the mul-specific walker callback.
        walker.traverseMulTimeDuration(this);
    }
}
