/*
 * Does the same path filtering as the non-full variant, but on the full builder, so array elements
 * that are on the path get grouped element nodes. The three hooks use the same contains() test,
 * which keeps the push in the in hook and the pop in the out hook matched.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.Collection;

/**
 * creates from and to instance tree from found nodes
 */
public class ITPITreeBuilderToFromNodeFull extends ITPITreeBuilder
{

	private Collection<IITNode> _path = null;

	public ITPITreeBuilderToFromNodeFull(IITNode root, Collection<IITNode> path)
	{
		super(root);
		_path = path;

	}

	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		if (_path.contains(instNode_p))
			super.inInstTreeNode(instNode_p);

	}

	@Override
	public void caseInstTreeNode(IITNode instNode_p)
	{
		if (_path.contains(instNode_p))
			super.caseInstTreeNode(instNode_p);

	}

	@Override
	public void outInstTreeNode(IITNode instNode_p)
	{
		if (_path.contains(instNode_p))
			super.outInstTreeNode(instNode_p);

	}

}
