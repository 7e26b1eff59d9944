/*
 * Builds call trees on demand and keeps each one keyed by the node it was built from, so repeated
 * requests for the same node reuse the tree until clearMaps empties the cache.
 */
package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * This proxy caches the call trees of the AST by the node they were built from; the caches are
 * dropped whenever the tree changes.
 */
public class CallTreeProxy {
	private final AstController _astController;
	/**
	 * Keyed by the node passed to getCallTreeFor; entries stay until clearMaps runs.
	 */
	private final Map<Node, ICallTreeNode> _trees = new HashMap<Node, ICallTreeNode>();

	public CallTreeProxy(AstController astController) {
		_astController = astController;
	}

	/**
	 * The call tree of the POUs under the given node (the AST root, an element, a POU).
	 */
	public ICallTreeNode getCallTreeFor(Node node) {
		ICallTreeNode tree = _trees.get(node);
		// First request for this node: the tree is built by walking the node with a fresh builder.
		if (tree == null) {
			CallTreeFromBuilder builder = new CallTreeFromBuilder(_astController);
			node.apply(builder);
			tree = builder.getCallTree();
			_trees.put(node, tree);
		}
		return tree;
	}

	/**
	 * Must be called after the AST changes, or later requests get trees built from the old nodes.
	 */
	public void clearMaps() {
		_trees.clear();
	}
}
