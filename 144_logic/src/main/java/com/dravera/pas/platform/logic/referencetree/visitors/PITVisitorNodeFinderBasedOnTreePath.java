/*
 * Finds a node by matching a list of names, one per depth and ignoring case, against node names.
 * _currentPath holds the chain of nodes from the first one visited down to the current node. For
 * example, with the path ["A","B"], a node "a" matches token 0 and is visited further because the
 * depth 1 is less than 2; its child "b" matches token 1 at depth 2, so it is recorded and the
 * search stops.
 */
package com.dravera.pas.platform.logic.referencetree.visitors;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

public class PITVisitorNodeFinderBasedOnTreePath extends PlatformInstanceTreeVisitor {

	private Deque<PlatformInstanceTreeNode> _currentPath = new ArrayDeque<PlatformInstanceTreeNode>();
	private PlatformInstanceTreeNode _foundNode = null;
	private ArrayList<String> _path = null;

	public PITVisitorNodeFinderBasedOnTreePath(ArrayList<String> path) {
		_path = path;
	}

	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_foundNode = null;
		_stopVisiting = false;
		// Because the path becomes null, setPathForFindingNode must be called before the next
		// visit.
		_path = null;
	}

	public void setPathForFindingNode(ArrayList<String> path) {
		_path = path;
	}

	private boolean isCurrentNodeEqualCurrentToken(PlatformInstanceTreeNode node) {
		String currentToken = node.getName();
		if (!_path.isEmpty()) {
			// The token index is the node's depth, since this node is not yet on _currentPath;
			// visit only descends while the path is longer, which keeps the index in range.
			String nameFromPath = _path.get(_currentPath.size());
			if (currentToken.equalsIgnoreCase(nameFromPath))
				return true;
		}
		return false;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		boolean theSame = true;
		theSame = isCurrentNodeEqualCurrentToken(node);
		_currentPath.add(node);
		if (theSame) {
			if (_path.size() > _currentPath.size()) {
				super.visit(node);
			} else if (_path.size() == _currentPath.size()) {
				_stopVisiting = true;
				_foundNode = node;
			}
		}
		// The node is popped on the way back out, unless the search stopped, which leaves the
		// matched chain for getPath.
		if (!_stopVisiting)
			_currentPath.removeLast();
	}

	public PlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}

	public Collection<PlatformInstanceTreeNode> getPath() {
		return _currentPath;
	}

	protected void resetFoundNode() {
		_foundNode = null;
		_stopVisiting = false;
		// Keeps _path, so the same search can run again.
		_currentPath.clear();
	}
}
