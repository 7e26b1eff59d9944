/*
 * A node in a POU usage graph, where a POU can be used from several places, so each node keeps a
 * list of children and a list of parents. addChild links both directions and ignores duplicates,
 * while removeChild and removeParent each drop only one direction, so both must be called to
 * unlink an edge. The recursive flag is set from outside after construction.
 */
package com.dravera.pas.hal.internal.pouusetree;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the POU use tree. Its parents list stays null until a parent is added, which marks
 * the root.
 */
public class POUUsageNode implements IPOUUsageNode {
	private final Node _astNode;
	private final String _name;
	private final List<IPOUUsageNode> _children = new ArrayList<IPOUUsageNode>();
	/**
	 * Null rather than empty for a node that never got a parent, which is how a root is told
	 * apart. removeParent never sets it back to null, so a node whose parents were all removed has
	 * an empty list.
	 */
	private List<IPOUUsageNode> _parents;
	private boolean _recursive;

	public POUUsageNode(Node astNode, String name) {
		_astNode = astNode;
		_name = name;
	}

	@Override
	public Node getASTNode() {
		return _astNode;
	}

	@Override
	public String getNodeName() {
		return _name;
	}

	@Override
	public List<IPOUUsageNode> getChildren() {
		return _children;
	}

	@Override
	public List<IPOUUsageNode> getParents() {
		return _parents;
	}

	@Override
	public boolean isRecursive() {
		return _recursive;
	}

	public void setRecursive(boolean recursive) {
		_recursive = recursive;
	}

	/**
	 * Adds the child once, and this node as its parent.
	 */
	public void addChild(POUUsageNode child) {
		// contains uses equals, which this class does not override, so duplicate children and
		// parents are judged by identity.
		if (!_children.contains(child)) {
			_children.add(child);
		}
		if (child._parents == null) {
			child._parents = new ArrayList<IPOUUsageNode>();
		}
		if (!child._parents.contains(this)) {
			child._parents.add(this);
		}
	}

	@Override
	public void removeChild(IPOUUsageNode child) {
		_children.remove(child);
	}

	@Override
	public void removeParent(IPOUUsageNode parent) {
		if (_parents != null) {
			_parents.remove(parent);
		}
	}

	@Override
	public void apply(POUUsageTreeVisitor visitor) {
		visitor.casePOUUsageNode(this);
	}

	@Override
	public void applyUp(POUUsageTreeVisitor visitor) {
		visitor.casePOUUsageNodeTraverseUp(this);
	}

	@Override
	public String toString() {
		return _name;
	}
}
