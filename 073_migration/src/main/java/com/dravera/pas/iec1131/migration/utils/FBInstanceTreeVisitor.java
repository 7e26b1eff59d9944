/*
 * Instance-tree visitor that collects nodes backed by a user-defined variable into one list, and
 * variable nodes with at least one global declaration reference into another, each without
 * duplicates.
 */
package com.dravera.pas.iec1131.migration.utils;

import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;

/**
 * This class does the trick to collect all the fb's which are instantiated in the given program
 */
public class FBInstanceTreeVisitor extends ITVisitor {
    /**
     * Both lists accumulate across visits, and the getters return these same lists rather than
     * copies.
     */
    ArrayList<IITNode> fbNodesInstances = new ArrayList<>();
    ArrayList<IITNode> externalNodesInstances = new ArrayList<>();

    public ArrayList<IITNode> getExternalNodesInstances() {
        return externalNodesInstances;
    }

    public ArrayList<IITNode> getFbNodes() {
        return fbNodesInstances;
    }

    @Override
    public void caseInstTreeNode(final IITNode node) {
        // Because of the else-if, a node matching AUserDefinedVariable is never also added to the
        // external list.
        if (node.getASTNode() instanceof AUserDefinedVariable) {

            if (!fbNodesInstances.contains(node)) {
                fbNodesInstances.add(node);
            }
        } else if (node.getASTNode() instanceof PVariable) {
            PVariable variable = (PVariable) node.getASTNode();
            ArrayList<PExternalVariable> externalVar = variable.getGlobalDeclRef();
            if ((externalVar != null && !externalVar.isEmpty())) {
                if (!externalNodesInstances.contains(node)) {
                    externalNodesInstances.add(node);
                }
            }
        }
        super.caseInstTreeNode(node);
    }
}
