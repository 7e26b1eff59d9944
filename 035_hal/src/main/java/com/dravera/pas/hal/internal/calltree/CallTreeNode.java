/*
 * Holds one node of a call tree: the AST node it stands for, the name shown, whether it marks a
 * recursive call, and links to its parent and children. Parent and child links are set only
 * through addChild, which sets both directions at once, and visitors reach the node through apply.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.astvisitors.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a call tree.
 */
public class CallTreeNode implements ICallTreeNode {
	private final Node _astNode;
	private final String _name;
	private final boolean _recursive;
	private CallTreeNode _parent;
	/**
	 * Null until the first addChild, so getChildren returns null for a leaf rather than an empty
	 * list.
	 */
	private List<ICallTreeNode> _children;

	public CallTreeNode(Node astNode, String name, boolean recursive) {
		_astNode = astNode;
		_name = name;
		_recursive = recursive;
	}

	@Override
	public Node getASTNode() {
		return _astNode;
	}

	@Override
	public String getID() {
		// A POU element is its own ID holder, and any other node takes the ID of the element that
		// contains it. A node without an AST node has no ID.
		if (_astNode instanceof PElem) {
			return _astNode.getId();
		}
		PElem elem = _astNode == null ? null : Utilities.getContainingElem(_astNode);
		return elem == null ? null : elem.getId();
	}

	@Override
	public String getNodeName() {
		return _name;
	}

	@Override
	public List<ICallTreeNode> getChildren() {
		return _children;
	}

	@Override
	public ICallTreeNode getParent() {
		return _parent;
	}

	@Override
	public boolean isRecursive() {
		return _recursive;
	}

	public void addChild(CallTreeNode child) {
		if (_children == null) {
			_children = new ArrayList<ICallTreeNode>();
		}
		_children.add(child);
		child._parent = this;
	}

	@Override
	public void apply(CallTreeVisitor visitor) {
		visitor.caseCallTreeNode(this);
	}

	@Override
	public String toString() {
		return _name;
	}
}
