/*
 * Finds the closest block instance at or above a node in the instance tree.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

/**
 * Look-ups in the instance tree of the multi programs.
 */
public final class BlockInstanceUtils
{
	private BlockInstanceUtils()
	{
	}

	/**
	 * The block instance nearest above the node (the node itself when it holds one); null when
	 * there is none.
	 */
	public static TBlockInstance getLastBlockForNode(IPlatformInstanceTreeNode node)
	{
		// The starting node is checked first, then each parent up to the root, whose parent is
		// null. A null node gives null at once.
		for (IPlatformInstanceTreeNode current = node; current != null; current = current.getParent())
		{
			if (current.getNode() instanceof TBlockInstance)
			{
				return (TBlockInstance) current.getNode();
			}
		}
		return null;
	}
}
