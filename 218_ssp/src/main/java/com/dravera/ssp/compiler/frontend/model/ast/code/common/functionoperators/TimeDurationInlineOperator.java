/*
 * Shared base for the five time-duration operator nodes: it fixes their result type and leaves
 * each subclass to choose its own walker callback.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public abstract class TimeDurationInlineOperator extends AOperator {

    private static final long serialVersionUID = 3431703966125048455L;

    @Override
    public IType getResultType(final IType primaryResultType,
                               final IType secondaryResultType, final boolean modificationContext) {
        // Returns null for every operand type pair and either context, so no result type comes
        // from this level.
        return null;
    }

    @Override
    public abstract void acceptWalker(IAstWalker walker);
}
