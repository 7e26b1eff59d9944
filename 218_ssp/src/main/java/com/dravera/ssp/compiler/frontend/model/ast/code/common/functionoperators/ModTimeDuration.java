/*
 * Operator node with no result type of its own; acceptWalker passes this node to the walker's
 * traverseModTimeDuration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class ModTimeDuration extends TimeDurationInlineOperator {

    private static final long serialVersionUID = -6250152016601758896L;

    @Override
    public void acceptWalker(final IAstWalker walker) {
        // Double dispatch picks the mod-specific walker callback.
        walker.traverseModTimeDuration(this);
    }
}
