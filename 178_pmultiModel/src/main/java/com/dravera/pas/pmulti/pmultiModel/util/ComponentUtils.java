/*
 * Maps a compound block's interfaces to the input and output ladder blocks on its component block
 * type's page, and back again, matching by name only. getTypePage returns null wherever a link in
 * the chain is missing, so the public methods then give null or an empty list instead of failing.
 * getMultiBlockByInterface goes from interface to ladder block. getBlockInterfaceByMultiBlock goes
 * the other way. The third method collects the same-name interfaces in both directions.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the interfaces of a compound block to the ladder blocks of its component block type's
 * page: an input of the compound block is the output of the input block of the same name, an
 * output is the input of the output block of the same name.
 */
public final class ComponentUtils
{
	private ComponentUtils()
	{
	}

	/**
	 * Null when the block, its type or the type's wrapped object is missing; otherwise the page of
	 * the wrapped object.
	 */
	private static Page getTypePage(CompoundBlock block)
	{
		if (block == null || block.getCbType() == null || block.getCbType().getWrappedObject() == null)
		{
			return null;
		}
		return block.getCbType().getWrappedObject().getPage();
	}

	/**
	 * The input or output block of the type's page that stands for the interface; null when there
	 * is none.
	 */
	public static AbstractLadderBlock getMultiBlockByInterface(CompoundBlock block, BlockInterface blockInterface)
	{
		Page page = getTypePage(block);
		if (page == null || blockInterface == null)
		{
			return null;
		}
		// An interface that is neither an input nor an output skips both branches and gives null.
		if (blockInterface instanceof InputInterface)
		{
			for (InputMulti inputBlock : page.getInputBlocks())
			{
				// The first match wins, so when two input blocks have outputs with the same name,
				// the earlier one in getInputBlocks order is returned. Input blocks without an
				// output are skipped.
				if (inputBlock.getOutput() != null && blockInterface.getName().equals(inputBlock.getOutput().getName()))
				{
					return inputBlock;
				}
			}
		}
		else if (blockInterface instanceof OutputInterface)
		{
			for (OutputMulti outputBlock : page.getOutputBlocks())
			{
				if (outputBlock.getInput() != null && blockInterface.getName().equals(outputBlock.getInput().getName()))
				{
					return outputBlock;
				}
			}
		}
		return null;
	}

	/**
	 * The interface of the compound block that the input or output block of its type's page
	 * stands for; null when there is none.
	 */
	public static BlockInterface getBlockInterfaceByMultiBlock(CompoundBlock block, AbstractLadderBlock ladderBlock)
	{
		if (block == null || ladderBlock == null || ladderBlock.getInterface() == null)
		{
			return null;
		}
		String name = ladderBlock.getInterface().getName();
		// Any ladder block that is not an InputMulti is looked up among the output interfaces.
		List<? extends BlockInterface> interfaces = (ladderBlock instanceof InputMulti) ? block.getInputInterfaces()
				: block.getOutputInterfaces();
		for (BlockInterface blockInterface : interfaces)
		{
			// Names are compared exactly, with case, and the first interface with that name is
			// returned.
			if (blockInterface.getName().equals(name))
			{
				return blockInterface;
			}
		}
		return null;
	}

	/**
	 * The interfaces of the compound block named as the interface of an input or output block of
	 * its type's page.
	 */
	public static List<BlockInterface> getAllSameNameInterfacesFromAllCBInstances(BlockInterface ladderInterface,
			CompoundBlock block)
	{
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		if (ladderInterface == null || block == null)
		{
			return interfaces;
		}
		// Inputs are added before outputs, so an input and an output with the same name both
		// appear, input first. A null argument gives a new empty list.
		for (BlockInterface blockInterface : block.getInputInterfaces())
		{
			if (blockInterface.getName().equals(ladderInterface.getName()))
			{
				interfaces.add(blockInterface);
			}
		}
		for (BlockInterface blockInterface : block.getOutputInterfaces())
		{
			if (blockInterface.getName().equals(ladderInterface.getName()))
			{
				interfaces.add(blockInterface);
			}
		}
		return interfaces;
	}
}
