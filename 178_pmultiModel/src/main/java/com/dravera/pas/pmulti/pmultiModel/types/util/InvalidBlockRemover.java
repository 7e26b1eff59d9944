/*
 * Finds the blocks of a page whose type reference is null and detaches them from their containers.
 * It can remove their wires first and rebuild the page's cache afterwards. Work is done only for a
 * page that sits in a resource and has a types controller. The result list is empty when nothing
 * changed and holds just the page otherwise, so callers can merge results over many pages.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes from a page the blocks whose type is gone: an aspect block whose POU, a compound block
 * whose component block type, a library block whose library element was deleted.
 */
public final class InvalidBlockRemover
{
	private InvalidBlockRemover()
	{
	}

	/**
	 * Removes the blocks of the page whose type is gone; with removeConnections also the wires
	 * of those blocks, with dirtyCache the page's cached views are built again. Gives back the
	 * pages changed (the page, or none).
	 */
	public static List<Page> removeBlocks(Page page, boolean removeConnections, boolean dirtyCache)
	{
		List<Page> changedPages = new ArrayList<Page>();
		// types are found only for a page of a project: elsewhere no block is known to have lost its type
		if (page.eResource() == null || TypesController.getInstance(page) == null)
		{
			return changedPages;
		}
		// Invalid blocks are collected first and detached in a second loop, so the block list
		// being walked is not changed while it is iterated.
		List<AbstractBlock> invalidBlocks = new ArrayList<AbstractBlock>();
		for (AbstractBlock block : page.getFunctionBlocks())
		{
			if (isTypeMissing(block))
			{
				invalidBlocks.add(block);
			}
		}
		if (invalidBlocks.isEmpty())
		{
			return changedPages;
		}
		for (AbstractBlock block : invalidBlocks)
		{
			if (removeConnections)
			{
				page.removeConnections(getConnections(page, block));
			}
			// The container itself stays on the page and is only emptied; no container found means
			// the block is simply left in place.
			AbstractContainer container = page.getContainerByBlock(block);
			if (container != null)
			{
				container.setBlock(null);
			}
		}
		if (dirtyCache)
		{
			page.dirtyCache();
		}
		changedPages.add(page);
		return changedPages;
	}

	/**
	 * A compound block counts as broken when its component block type is null, even if getType()
	 * still returns a value; any other block counts as broken only when getType() is null.
	 */
	private static boolean isTypeMissing(AbstractBlock block)
	{
		if (block instanceof CompoundBlock && ((CompoundBlock) block).getCbType() == null)
		{
			return true;
		}
		return block.getType() == null;
	}

	/**
	 * The wires with an end on the block: their ends name it as "block.interface".
	 */
	private static List<Connection> getConnections(Page page, AbstractBlock block)
	{
		List<Connection> connections = new ArrayList<Connection>();
		// Example: block Valve1 gives the prefix "Valve1.", which matches an end "Valve1.OUT" but
		// not "Valve10.OUT"; the dot keeps similarly named blocks apart.
		String prefix = block.getName() + '.';
		for (Connection connection : page.getConnections())
		{
			if ((connection.getLeft() != null && connection.getLeft().startsWith(prefix))
					|| (connection.getRight() != null && connection.getRight().startsWith(prefix)))
			{
				connections.add(connection);
			}
		}
		return connections;
	}
}
