/*
 * Matches trace rules whose variables reference a given type name, ignoring case. The rule's
 * variable links come from the DAO, and each element of each link is compared.
 */
package com.dravera.pas.tracing.control.filter;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TraceRuleDAO;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * PredicateFilter for PAS Types
 */
public class TypePredicate implements Predicate<TraceRule>
{

    private String _typeName;
    private TraceRuleDAO _traceRuleDAO;
    
    public TypePredicate(String typeName, TraceRuleDAO traceRuleDAO)
    {
       // Lower-cased once here so each test compares lower-case strings; a null type name throws
       // at construction.
       _typeName=typeName.toLowerCase();
       _traceRuleDAO = traceRuleDAO;  
    }
    
    @Override
    public boolean test(TraceRule tr)
    {
        //find those links which matches the type String
        Predicate<Link> typeMatchPredicate = l->l.getType().toLowerCase().equals(_typeName);
        Collection<Link> effectedItems = _traceRuleDAO.getAllLinksforTraceVariables(tr);
        // True if any element of any link matches; a rule with no links yields false.
        boolean matchFound = effectedItems.stream().anyMatch(e->e.getElementsAsList().stream().anyMatch(typeMatchPredicate));
        return matchFound;
    }

}
