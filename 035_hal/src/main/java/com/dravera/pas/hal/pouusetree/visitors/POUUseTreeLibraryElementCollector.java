package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Collection;
import java.util.HashSet;

/**
 * This visitor collects all library elements used in the POU use tree.
 *
 */

public class POUUseTreeLibraryElementCollector extends POUUsageTreeVisitor {
    private AstController astController;
    private Collection<String> collectedLibElems;

    /**
     * Creates a new POUUseTreeLibraryElementCollector and reset the list of
     * collected elements.
     * 
     * @param astController
     */
    public POUUseTreeLibraryElementCollector(AstController astController) {
        this.astController = astController;
        this.collectedLibElems = new HashSet<String>();
    }

    @Override
    public void casePOUUsageNode(IPOUUsageNode node) {
        // Only names the library manager reports as external are kept; the set drops duplicates
        // when a POU is used several times.
        if (astController.getLibManager().isPOUInExternalLibraryByName(node.getNodeName())) {
            collectedLibElems.add(node.getNodeName());
        }
        // Children are visited whether or not this node matched.
        super.casePOUUsageNode(node);
    }

    /**
     * @return the collected elements
     */
    public Collection<String> getCollectedLibElems() {
        return this.collectedLibElems;
    }
}
