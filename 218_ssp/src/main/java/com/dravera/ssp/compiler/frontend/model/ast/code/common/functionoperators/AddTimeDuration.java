/*
 * Operator node with no result type of its own; acceptWalker passes this node to the walker's
 * traverseAddTimeDuration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class AddTimeDuration extends TimeDurationInlineOperator {

    private static final long serialVersionUID = 5972926578211678788L;

    @Override
    public void acceptWalker(final IAstWalker walker) {
        // Double dispatch picks the add-specific walker callback.
        walker.traverseAddTimeDuration(this);
    }
}
