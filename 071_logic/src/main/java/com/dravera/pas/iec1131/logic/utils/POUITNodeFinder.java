/*
 * Collects AST elements during an instance-tree walk. On leaving each node whose AST node is a
 * POU, or a user-defined variable of function-block type, it adds the containing element to a set
 * that getProgNodes returns.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.HashSet;

public class POUITNodeFinder extends ITVisitor {

	/**
	 * The set drops duplicate elements. reset sets it to null and outInstTreeNode recreates it
	 * when needed, so getProgNodes returns null after a reset if nothing matched.
	 */
	private HashSet<PElem> _progNodes = new HashSet<PElem>();

	@Override
	public void reset() {
		super.reset();
		_progNodes = null;
	}

	/**
	 * Nothing is done on entering a node; collection happens in outInstTreeNode.
	 */
	@Override
	public void inInstTreeNode(IITNode instNode) {

	}

	@Override
	public void caseInstTreeNodeTraverseUp(IITNode instNode) {
		super.caseInstTreeNodeTraverseUp(instNode);
	}

	@Override
	public void outInstTreeNode(IITNode instNode) {
		if ((Object) instNode.getASTNode() instanceof PPou) {
			if (_progNodes == null) {
				_progNodes = new HashSet<PElem>();
			}
			PElem elem = Utilities.getContainingElem((TextNode) instNode.getASTNode());
			_progNodes.add(elem);
		}

		// A user-defined variable counts only when its type is a function block; the element added
		// is the one that declares the variable.
		if (instNode.getASTNode() instanceof AUserDefinedVariable) {
			if (((AUserDefinedVariable) instNode.getASTNode()).getType() instanceof AFunctionblockPou) {
				if (_progNodes == null) {
					_progNodes = new HashSet<PElem>();
				}
				PElem elem = Utilities.getContainingElem((TextNode) instNode.getASTNode());
				_progNodes.add(elem);
			}
		}
	}

	/**
	 * @return the _progNodes
	 */
	public HashSet<PElem> getProgNodes() {
		return _progNodes;
	}

}
