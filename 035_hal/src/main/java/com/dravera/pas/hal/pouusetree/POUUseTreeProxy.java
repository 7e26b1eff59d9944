/*
 * Builds the POU use tree lazily on the first getUseTree call and returns that same tree until
 * clearMaps drops it. The next call after that rebuilds the tree from the current AST.
 */
package com.dravera.pas.hal.pouusetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;

/**
 * This proxy caches the POU use tree of the AST; the cache is dropped whenever the tree changes.
 */
public class POUUseTreeProxy {
	private final AstController _astController;
	/**
	 * Null means not built yet, or dropped by clearMaps.
	 */
	private IPOUUsageNode _useTree;

	public POUUseTreeProxy(AstController astController) {
		_astController = astController;
	}

	/**
	 * The POU use tree of the whole AST.
	 */
	public IPOUUsageNode getUseTree() {
		if (_useTree == null) {
			_useTree = new POUUseTreeBuilder(_astController, true).getPouUseTree();
		}
		return _useTree;
	}

	public void clearMaps() {
		_useTree = null;
	}
}
