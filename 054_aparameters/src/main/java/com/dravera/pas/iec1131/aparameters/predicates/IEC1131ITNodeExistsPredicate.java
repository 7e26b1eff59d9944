package com.dravera.pas.iec1131.aparameters.predicates;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.util.function.Predicate;

/**
 * Predicate for discriminating valid IEC1131ITNode instances (nodes) for which true is returned on those.
 */
public class IEC1131ITNodeExistsPredicate implements Predicate<IEC1131InstanceTreeNode> {

    /**
     * The AST lookup is called with true as its argument.
     */
    @Override
    public boolean test(final IEC1131InstanceTreeNode node) {
        // IEC1131InstanceTreeNodes which either have no AST or whose AST represents an TextNode of
        // the type AAspect will be return false, true otherwise.
        final TextNode astNode = node.getAstNodeFor(true);
        // Nodes without an AST, and nodes whose AST is an aspect, count as not existing.
        return !(astNode == null || astNode instanceof AAspect);
    }

}
