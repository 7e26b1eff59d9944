/*
 * Holds the root of a node tree. getRootNode returns null until setRootNode has been called.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;

public class LnsTree implements ILnsTree {

	private static final long serialVersionUID = 8230675873840184003L;

	private ILnsNode rootNode = null;
	
	@Override
	public ILnsNode getRootNode() {
		return rootNode;
	}
	
	
	public void setRootNode(ILnsNode rootNode) {
		this.rootNode = rootNode;
	}
}
