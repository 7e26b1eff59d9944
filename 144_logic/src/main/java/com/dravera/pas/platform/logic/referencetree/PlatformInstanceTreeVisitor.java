/*
 * Walks nodes downwards through visit, which calls apply on each child so the walk recurses, and
 * upwards through casePITTraverseUp, which calls applyUp on the parent. The _stopVisiting flag is
 * shared by both directions and is checked before every step. It stays set after a walk ends, so
 * reset must be called before reusing the visitor. The filters are only consulted through
 * filtered, which subclasses call when they choose.
 */
package com.dravera.pas.platform.logic.referencetree;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the platform instance tree. visit goes down from a node to all nodes below it,
 * casePITTraverseUp goes from a node up to the root. Subclasses hook into inPITreeNode and
 * outPITreeNode or override visit; setting _stopVisiting ends the walk.
 */
public class PlatformInstanceTreeVisitor {

	/**
	 * Once true, no further node is entered until reset clears it.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * Returned as the live list by getFilters, so callers can change it directly.
	 */
	private final List<IPITFilter> _filters = new ArrayList<IPITFilter>();

	public PlatformInstanceTreeVisitor() {
		this(null);
	}

	/**
	 * The given list is copied, so later changes to it do not reach this visitor.
	 */
	public PlatformInstanceTreeVisitor(List<IPITFilter> filters) {
		if (filters != null) {
			_filters.addAll(filters);
		}
	}

	public void addFilter(IPITFilter filter) {
		if (filter != null) {
			_filters.add(filter);
		}
	}

	public List<IPITFilter> getFilters() {
		return _filters;
	}

	/**
	 * @return true if one of the filters of this visitor rejects the node
	 */
	protected boolean filtered(PlatformInstanceTreeNode node) {
		// Each filter gets the node's parent and the node; the first one to return false decides,
		// and with no filters nothing is filtered.
		Object parent = node.getParent();
		for (IPITFilter filter : _filters) {
			if (!filter.select(parent, node)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Makes the visitor ready for another walk.
	 */
	public void reset() {
		_stopVisiting = false;
	}

	public void setStopVisiting() {
		_stopVisiting = true;
	}

	public boolean isStopVisiting() {
		return _stopVisiting;
	}

	/**
	 * Called when a node is entered, before its children.
	 */
	public void inPITreeNode(PlatformInstanceTreeNode node) {
	}

	/**
	 * Called when a node is left, after its children.
	 */
	public void outPITreeNode(PlatformInstanceTreeNode node) {
	}

	/**
	 * Visits the node and then its children in order, until the walk is stopped.
	 */
	public void visit(PlatformInstanceTreeNode node) {
		// Checked before entering, so a stop set by a sibling also skips this node's in and out
		// calls.
		if (_stopVisiting) {
			return;
		}
		inPITreeNode(node);
		List<IPlatformInstanceTreeNode> children = node.getChildren();
		if (children != null && !_stopVisiting) {
			// Iterates a copy so inPITreeNode or child visits may change the child list without
			// ConcurrentModificationException.
			for (IPlatformInstanceTreeNode child : new ArrayList<IPlatformInstanceTreeNode>(children)) {
				if (_stopVisiting) {
					break;
				}
				if (child != null) {
					child.apply(this);
				}
			}
		}
		// Runs even when the walk was stopped among the children, so every entered node is also
		// left.
		outPITreeNode(node);
	}

	/**
	 * Visits the node and then goes up to its parent, until the root is passed or the walk is
	 * stopped.
	 */
	public void casePITTraverseUp(PlatformInstanceTreeNode node) {
		if (_stopVisiting) {
			return;
		}
		// Only inPITreeNode is called on the way up; outPITreeNode is never called by this walk.
		inPITreeNode(node);
		IPlatformInstanceTreeNode parent = node.getParent();
		// The walk ends at the root, whose parent is null, or as soon as inPITreeNode sets the
		// stop flag.
		if (parent != null && !_stopVisiting) {
			parent.applyUp(this);
		}
	}
}
