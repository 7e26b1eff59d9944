/*
 * Records, each time the visit leaves the given root node, the string form of the stack of nodes
 * entered but not yet left, that is the root and its ancestors. Nodes are pushed at the head of
 * the deque, so the root is first and the top of the tree last, the reverse of the collectors that
 * append at the tail.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

public class ITVisitorPathToAsStringCollector extends ITVisitor {

    private Deque<IITNode> _currentPath = new ArrayDeque<>();
    private IITNode _rootNode = null;
    private Collection<String> _allPathsAsStrings = new ArrayList<>();

    public ITVisitorPathToAsStringCollector(final IITNode rootNode) {
        this._rootNode = rootNode;
        setVisitArrayElems(true);
    }

    @Override
    public void reset() {
        super.reset();
        _currentPath.clear();
        _allPathsAsStrings.clear();
    }

    @Override
    public void inInstTreeNode(final IITNode n) {
        // push inserts at the head, so iteration runs from the current node back toward the top of
        // the tree.
        _currentPath.push(n);
    }

    @Override
    public void outInstTreeNode(final IITNode n) {
        // peek returns the node being left, so this fires only when leaving the root, once per
        // visit of it.
        if (_currentPath.peek() == this._rootNode) {
            StringBuilder pathAsString = new StringBuilder();
            String pathAsStr = ITUtils.getPathInStringFormat(_currentPath);
            pathAsString.append(pathAsStr);
            _allPathsAsStrings.add(pathAsString.toString());
        }
        _currentPath.pop();
    }

    public Collection<String> getPathsAsStrings() {
        // Returns a copy, so a later reset does not empty the caller's collection.
        return new ArrayList<>(_allPathsAsStrings);
    }
}
