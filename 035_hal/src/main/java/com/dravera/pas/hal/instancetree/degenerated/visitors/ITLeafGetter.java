/*
 * Tracks the nodes entered during an instance tree walk and, at each childless node other than the
 * head, stores the node under the text form of that path.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.TreeMap;

/**
 * Collects the leaves (the elementary elements) of the instance tree below a head node, by their
 * path from the head in text form ("Inst.Sub.X", array elements with their indices).
 */
public class ITLeafGetter extends ITVisitor {
	private final IITNode _head;
	private final Deque<IITNode> _currentPath = new ArrayDeque<IITNode>();
	/**
	 * Sorted by the path text; a path text met twice keeps the later node.
	 */
	private final TreeMap<String, IITNode> _leafNodes = new TreeMap<String, IITNode>();

	public ITLeafGetter(IITNode head) {
		_head = head;
	}

	public TreeMap<String, IITNode> getLeafNodesMap() {
		return _leafNodes;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		_currentPath.addLast(node);
		// The head is never one of its own leaves, even without children; the stored path holds
		// every node entered so far, from the node the walk started at.
		if (node != _head && (node.getChildren() == null || node.getChildren().isEmpty())) {
			List<IITNode> path = new ArrayList<IITNode>(_currentPath);
			_leafNodes.put(ITUtils.getPathInStringFormat(path), node);
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		// Guarded so an out call without a matching in cannot fail on an empty deque.
		if (!_currentPath.isEmpty()) {
			_currentPath.removeLast();
		}
	}
}
