/*
 * Filters tracing model objects so that every variable passes, while other objects pass only for
 * the first one seen under each grandparent condition. The set of seen conditions persists across
 * calls, so a reused instance keeps rejecting those conditions.
 */
package com.dravera.pas.tracing.control.filter;

import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class CrossReferencePredicate implements Predicate<TRObject>
{
    private Set<TRCondition> matchedConditions=new HashSet<>();
    @Override
    public boolean test(TRObject obj)
    {
        //Variables always match; other objects match only once per owning condition
        if (obj instanceof TRVariable)
            return true;
        // Assumes any non-variable's grandparent is a TRCondition; otherwise the cast throws
        // ClassCastException.
        TRCondition condition = (TRCondition)obj.getParent().getParent();
        // Example: for two operands of one condition, the first returns true and the second false.
        boolean matched =  !matchedConditions.contains(condition);
        if (matched)
            matchedConditions.add(condition);
        
        return matched;
    }

    
}
