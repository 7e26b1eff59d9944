/*
 * Builds a tree like its parent builder, which leaves out array elements, but only for nodes in
 * the given path collection. Each of the three visitor hooks hands a node to the parent only when
 * the path contains it, so the node's pushes and pops on the parent stack stay paired.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.Collection;

/**
 * creates from and to instance tree from found nodes
 */
public class ITPITreeBuilderToFromNode extends ITPITreeWithoutArrayElemsBuilder
{

	private Collection<IITNode> _path = null;

	public ITPITreeBuilderToFromNode(IITNode root, Collection<IITNode> path)
	{
		super(root);
		_path = path;

	}

	@Override
	public void inInstTreeNode(IITNode instNode_p)
	{
		// A node off the path gets no tree node here. Each hook runs its own contains() lookup, so
		// a list-backed path costs a linear scan per call.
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
