/*
 * Walks a POU use tree downward through children or upward through parents, and calls the
 * inPOUUsageNode and outPOUUsageNode hooks around each node. _path holds the nodes of the current
 * branch in the order they were entered. A node already on _path is a recursive use, so it is not
 * entered again. Subclasses set _stopVisiting from a hook to end the walk at the next check.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Walks a POU use tree depth first: inPOUUsageNode, the children, outPOUUsageNode. A node met
 * again below itself (a recursive use) is not walked again; the nodes met before it are listed in
 * {@link #getPreviouslyVisitedListOfRecursiveNode()}. Setting _stopVisiting ends the walk.
 */
public class POUUsageTreeVisitor {

	/**
	 * Set to true to visit no further node.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * The nodes on the path from the node applied to down to the current one.
	 */
	private final LinkedHashSet<IPOUUsageNode> _path = new LinkedHashSet<IPOUUsageNode>();

	/**
	 * The nodes of every cycle met on the way down, each listed once. reset leaves this list as it
	 * is, so it keeps its content across walks.
	 */
	private final List<IPOUUsageNode> _previouslyVisitedOfRecursiveNode = new ArrayList<IPOUUsageNode>();

	public void casePOUUsageNode(IPOUUsageNode node) {
		if (_stopVisiting) {
			return;
		}
		if (_path.contains(node)) {
			// A recursive use: the nodes from the first visit of this node on form the cycle.
			boolean inCycle = false;
			// Example: the path is A, B, C and C uses B again. The loop skips A, sets inCycle at
			// B, and then adds B and C.
			for (IPOUUsageNode visited : _path) {
				inCycle = inCycle || visited == node;
				if (inCycle && !_previouslyVisitedOfRecursiveNode.contains(visited)) {
					_previouslyVisitedOfRecursiveNode.add(visited);
				}
			}
			return;
		}
		_path.add(node);
		inPOUUsageNode(node);
		if (node.getChildren() != null) {
			// The loop runs over a copy, so a hook that changes the children list does not disturb
			// it.
			for (IPOUUsageNode child : new ArrayList<IPOUUsageNode>(node.getChildren())) {
				if (_stopVisiting) {
					break;
				}
				child.apply(this);
			}
		}
		outPOUUsageNode(node);
		// The node leaves the path on the way out. A POU used in two branches is therefore walked
		// in each, and only a use below itself counts as recursive.
		_path.remove(node);
	}

	/**
	 * Visits the node and then, one after the other, the POUs using it up to the roots; a POU met
	 * again on the way up (a recursive use) ends that way.
	 */
	public void casePOUUsageNodeTraverseUp(IPOUUsageNode node) {
		// On the way up, a node already on the path is skipped and is not recorded as a cycle.
		if (_stopVisiting || _path.contains(node)) {
			return;
		}
		_path.add(node);
		inPOUUsageNode(node);
		if (node.getParents() != null) {
			for (IPOUUsageNode parent : new ArrayList<IPOUUsageNode>(node.getParents())) {
				if (_stopVisiting) {
					break;
				}
				parent.applyUp(this);
			}
		}
		outPOUUsageNode(node);
		_path.remove(node);
	}

	public void inPOUUsageNode(IPOUUsageNode node) {
	}

	public void outPOUUsageNode(IPOUUsageNode node) {
	}

	/**
	 * The nodes of the cycles met while walking, each once.
	 */
	public List<IPOUUsageNode> getPreviouslyVisitedListOfRecursiveNode() {
		return _previouslyVisitedOfRecursiveNode;
	}

	/** Makes the visitor ready for the next walk: a stopped walk can start again. */
	public void reset() {
		_stopVisiting = false;
	}
}
