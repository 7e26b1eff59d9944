/*
 * Wraps an arbitrary inner object as a node in a tree that carries a name, a label, an image and a
 * parent link. Children live in a list that is created on the first insert, and each insert sets
 * the child's parent to this node, so upward walks from a child can reach it. Visitors enter
 * through apply for a downward visit and applyUp for an upward one; the visitor decides what
 * happens next.
 */
package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class PlatformInstanceTreeNode implements IPlatformInstanceTreeNode {

	protected Object _innerNode = null;
	protected Link _link = null;

	protected String _name = "";
	protected String _label = "";
	protected Image _image = null;
	protected IPlatformInstanceTreeNode _parent = null;

	/**
	 * Stays null until the first addChild, so getChildren returns null for a node that never had
	 * children; the remove methods allow for that.
	 */
	protected List<IPlatformInstanceTreeNode> _children;

	public PlatformInstanceTreeNode(Object innerNode) {
		_innerNode = innerNode;
	}
	
	@Override
	public List<IPlatformInstanceTreeNode> getChildren() {
		return _children;
	}

	@Override
	public void addChild(IPlatformInstanceTreeNode child) {
		if (_children == null) {
			_children = new ArrayList<IPlatformInstanceTreeNode>();
		}

		_children.add(child);
		// The back-pointer is what getParent and upward traversal rely on.
		child.setParent(this);
	}

	@Override
	public void addChildren(List<IPlatformInstanceTreeNode> children) {
		if (children != null) {
			// Children are inserted at positions 0, 1, 2 and so on, so they go in front of any
			// existing children and keep their given order; for example, existing [X] plus [A, B]
			// gives [A, B, X].
			int index = 0;
			for (IPlatformInstanceTreeNode childtoAdd : children) {
				addChild(index++, childtoAdd);
			}
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append(getName()).toString();
	}

	@Override
	public void addChild(int index, IPlatformInstanceTreeNode child) {
		if (_children == null) {
			_children = new ArrayList<IPlatformInstanceTreeNode>();
		}
		_children.add(index, child);
		// A null entry can be stored, but only a non-null child gets its parent set.
		if (child != null)
			child.setParent(this);
	}

	@Override
	public void removeChild(IPlatformInstanceTreeNode child) {
		if (_children != null) {
			// The removed child's parent link is left as it was.
			_children.remove(child);
		}
	}

	@Override
	public void removeAllChildren() {
		if (_children != null) {
			_children.clear();
		}

	}

	@Override
	public IPlatformInstanceTreeNode getParent() {
		return _parent;
	}

	@Override
	public void setParent(IPlatformInstanceTreeNode parent) {
		_parent = parent;
	}

	@Override
	public List<String> getMappings() {
		return null;
	}

	@Override
	public void apply(PlatformInstanceTreeVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void applyUp(PlatformInstanceTreeVisitor visitor) {
		visitor.casePITTraverseUp(this);
	}

	@Override
	public Image getImage() {
		return _image;
	}

	@Override
	public String getLabel() {
		return _label;
	}

	@Override
	public void setLabel(String label) {
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Object getNode() {
		return _innerNode;
	}

	@Override
	public void setImage(Image image) {
		this._image = image;
	}

	@Override
	public void setName(String name) {
		this._name = name;
	}

	@Override
	public int compareTo(IPlatformInstanceTreeNode node) {
		// Upper-casing both names makes the order ignore case; for example, "abc" against "ABD"
		// compares "ABC" with "ABD" and gives a negative result.
		String name1 = getName().toUpperCase();
		String name2 = node.getName().toUpperCase();
		// ascending order
		return name1.compareTo(name2);
	}

	@Override
	public Link getLink() {
		return null;
	}

	public String getPath() {
		return null;
	}

}
