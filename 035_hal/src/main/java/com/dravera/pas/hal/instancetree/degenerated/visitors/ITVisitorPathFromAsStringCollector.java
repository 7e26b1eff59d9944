package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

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
public class ITVisitorPathFromAsStringCollector extends ITVisitor {

    private Deque<IITNode> _currentPath = new ArrayDeque<>();
    private Collection<String> _allPathsAsStrings = new ArrayList<>();
	/**
	 * Is true only between entering a node and leaving it with no child in between, so only leaf
	 * paths are recorded.
	 */
	private boolean _lastOpWasPush = false;

	public ITVisitorPathFromAsStringCollector() {
        setVisitArrayElems(true);
    }

    @Override
    public void reset() {
        super.reset();
        _currentPath.clear();
        _allPathsAsStrings.clear();
    }

    /**
     * The node is appended at the tail, so the string path runs root first.
     */
    @Override
    public void inInstTreeNode(final IITNode n) {
        _currentPath.add(n);
        _lastOpWasPush = true;
    }

    @Override
    public void outInstTreeNode(final IITNode n) {
    	if (_lastOpWasPush) {
    		String pathAsStr = ITUtils.getPathInStringFormat(_currentPath);
    		_allPathsAsStrings.add(pathAsStr);
    	}

        // Each entry must be matched by an exit, or the deque would get out of step with the tree.
        _currentPath.removeLast();
    	_lastOpWasPush = false;
    }

    public Collection<String> getPathsAsStrings() {
        return _allPathsAsStrings;
    }
}
