package com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Implementations pair this with INestingCalculation and pass themselves into
 * IType.getNestingLevel, so the same type tree is measured differently per rule set.
 */
public interface INestingRuleset {

    /**
     * Check if the type is satisfied by this
     *
     * @param toCheck Type to check for
     * @return true, if the type is okay
     */
    boolean isSatisfied(IType toCheck);

    /**
     * Get the nesting level defined
     *
     * @return nesting level
     */
    int getNestingLevel(IType toCheck);

    /**
     * Get the maximum nesting depth
     */
    int getMaxNestingDepth();
}
