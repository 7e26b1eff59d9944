/*
 * Static lookups that run a POUUseNodeFinderBasedAstNode over a use tree.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Iterator;

/**
 * Lookups in a POU use tree.
 */
public class UseTreeUtils {

	/**
	 * Holds only static methods, so no instances are made.
	 */
	private UseTreeUtils() {
	}

	/**
	 * Finds the node of the use tree that stands for the given POU (its element).
	 * 
	 * @param pou
	 *            the POU's element
	 * @param useTreeRoot
	 *            the root of the use tree
	 * @return the first node found for the POU, or null if the POU is not in the tree
	 */
	public static IPOUUsageNode findUseTreeNodeForPOU(PElem pou, IPOUUsageNode useTreeRoot) {
		if (pou == null || useTreeRoot == null) {
			return null;
		}
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(pou);
		useTreeRoot.apply(finder);
		// The finder keeps its matches in a HashSet, so "first" is the set's iteration order, not
		// the order of the tree. A POU used in several places may give any of its nodes.
		Iterator<IPOUUsageNode> found = finder.getFoundNodeList().iterator();
		return found.hasNext() ? found.next() : null;
	}
}
