package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

/**
 * Collects all paths of an entire {@link IITTree instance tree}, starting from
 * the top-most root node. If you need the paths only starting from a subset of
 * the tree, use {@link ITVisitorPathToAsStringCollector}
 *
 */
public class ITVisitorPathFromCollector extends ITVisitor {

    private Deque<IITNode> _currentPath = new ArrayDeque<>();
    private Collection<Collection<IITNode>> _pathsFromNode = new ArrayList<>();
	/**
	 * Set on entry and cleared on every exit; a path is stored only when a node is left directly
	 * after being entered, i.e. at a leaf.
	 */
	private boolean _lastOpWasPush = false;

    @Override
    public void reset() {
        super.reset();
        _currentPath.clear();
        _pathsFromNode.clear();
    }

    @Override
    public void inInstTreeNode(final IITNode n) {
        _currentPath.add(n);
        _lastOpWasPush = true;
    }

    @Override
    public void outInstTreeNode(final IITNode n) {
    	if (_lastOpWasPush) {
    		// The path is copied because _currentPath keeps changing during the walk.
    		_pathsFromNode.add(new ArrayList<>(_currentPath));
    	}
        _currentPath.removeLast();
    	_lastOpWasPush = false;
    }

    /**
     * Returns the complete list of all paths, each represented by an ordered
     * collection of {@link IITNode}s. Different collections do not have to be
     * mutually exclusive, i.e. there can be two paths that contain the same
     * nodes, but one of them ends with another child node than the other one.
     * They have the same children but different parents.
     * @return returns all paths from the top-most node of the tree
     */
    public Collection<Collection<IITNode>> getITPaths() {
        return _pathsFromNode;
    }

    /**
     * Returns the live deque for subclasses; it is only meaningful during a visit.
     */
    protected Deque<IITNode> getCurrentPath() {
        return _currentPath;
    }
}
