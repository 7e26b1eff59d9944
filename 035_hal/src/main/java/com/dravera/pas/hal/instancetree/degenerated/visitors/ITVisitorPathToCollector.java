package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

/**
 * A instance tree visitor, which can be used to create a collection of paths to
 * specified subtree.
 */
public class ITVisitorPathToCollector extends ITVisitor {
    /**
     * Used as a stack: push adds at the head, so the head is always the most recently entered node
     * and iteration runs from that node back toward the first one entered.
     */
    private Deque<IITNode> _currentPath = new ArrayDeque<IITNode>();
    private Collection<ArrayList<IITNode>> _pathsToNode = new ArrayList<ArrayList<IITNode>>();
    private IITNode _rootNode = null;

    /**
     * Constructor
     * @param node IITNode that marks the root element of both subtree and this
     * path
     */
    public ITVisitorPathToCollector(IITNode node) {
        // The node is compared by identity in outInstTreeNode, so only this exact instance closes
        // a path, not an equal copy.
        _rootNode = node;
    }

    /**
     * Clears both the open path and the collected paths so the visitor can be run again; the root
     * node is kept.
     */
    @Override
    public void reset() {
        super.reset();
        _currentPath.clear();
        _pathsToNode.clear();
    }

    @Override
    public void inInstTreeNode(IITNode node) {
        // add every node in order to built up current path from root node to
        // current node
        _currentPath.push(node);
    }

    /**
     * The path is copied before the pop, so it still includes the root node at its head; copying
     * after the pop would lose it.
     */
    @Override
    public void outInstTreeNode(IITNode node) {
        // if end of previous path is reached (necessary to collect multiple
        // paths which are rooted by root node)
        if (_currentPath.peek() == _rootNode) {
            // add new path; note that every path is built up bottom-up, the
            // head of the current path is the most recently entered node
            _pathsToNode.add(new ArrayList<IITNode>(_currentPath));
        }

        // go one layer up, because current subtree of this node was traversed
        _currentPath.pop();
    }

    /**
     * Returns a collection of paths to contained root element.
     * @return Collection of ArrayList of IITNode objects that define the path
     * to contained root element (first node in array list denotes the path
     * headnode, last the ASTNode, the path root denotes)
     */
    public Collection<ArrayList<IITNode>> getPaths() {
        // The live collection is returned, so a later reset also empties what callers hold.
        return _pathsToNode;
    }

}
