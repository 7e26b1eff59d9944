/*
 * Collects the nodes of a POU usage tree whose parents include the most recently visited root, a
 * node with null parents. casePOUUsageNode records each root in currentNode before passing it to
 * the base visitor, and inPOUUsageNode then adds non-root nodes whose parents contain that root,
 * in visit order.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Visitor to collect all program nodes that are used in the POU use tree.
 */
public class POUUsageTreeProgramCollector extends POUUsageTreeVisitor {

	private Collection<IPOUUsageNode> programNodes;
	/**
	 * Root visited last, null until one is seen; nodes are matched against it.
	 */
	private IPOUUsageNode currentNode;

	public POUUsageTreeProgramCollector() {
		programNodes = new ArrayList<IPOUUsageNode>();
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode node) {
        if (isRootNode(node)) {
            currentNode = node;            
            super.casePOUUsageNode(node);
        } else if (node.getParents().contains(currentNode)) {
            inPOUUsageNode(node);
        }
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
        if (isRootNode(node)) {
            return;
        }
        if (node.getParents().contains(currentNode)) {
            this.programNodes.add(node);
        }
	}

	/**
	 * Only a null parent collection marks a root, while an empty one does not.
	 */
	private boolean isRootNode(IPOUUsageNode node) {
        if (node.getParents() == null) {
            return true;
        } else {
            return false;
        }
	}

	/**
	 * @return all PRG nodes of a POU use tree.
	 */
	public Collection<IPOUUsageNode> getProgramNodes() {
		return programNodes;
	}

    public IPOUUsageNode getPrgNodeByPElem(PElem elem) {
        Iterator<IPOUUsageNode> iterator = programNodes.iterator();
        while (iterator.hasNext()) {
            IPOUUsageNode node = iterator.next();
            // Identity comparison, so an equal but distinct PElem yields null; the earliest added
            // match wins.
            if (node.getASTNode() == elem) {
                return node;
            }
        }
        return null;
    }
}
