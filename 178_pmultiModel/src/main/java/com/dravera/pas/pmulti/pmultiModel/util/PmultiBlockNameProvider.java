/*
 * Gives a block on a page a name that its other blocks do not already hold, then writes that one
 * name to the block's name, interface name, display name and, for ladder blocks, the attached
 * interface. The two-argument overload only chooses a base name and delegates; the shared instance
 * holds no state.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the input and output points (ladder blocks) of a page. Their names are the names of the
 * page's variables, so each is unique on the page (ignoring case); the point's interface takes
 * the same name.
 */
public final class PmultiBlockNameProvider
{
	private static final String INPUT = "Input"; //$NON-NLS-1$

	private static final String OUTPUT = "Output"; //$NON-NLS-1$

	private static final PmultiBlockNameProvider INSTANCE = new PmultiBlockNameProvider();

	private PmultiBlockNameProvider()
	{
	}

	public static PmultiBlockNameProvider getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Names the point after its own name, or "Input"/"Output" when it has none.
	 */
	public String setLadderBlockName(AbstractBlock block, Page page)
	{
		String baseName = block.getName();
		// A null or whitespace-only name counts as none: an InputMulti then gets the input base,
		// every other block type the output base.
		if (baseName == null || baseName.trim().isEmpty())
		{
			baseName = block instanceof InputMulti ? INPUT : OUTPUT;
		}
		return setLadderBlockName(block, page, baseName);
	}

	/**
	 * Names the point after the base name, uniquely among the blocks of the page, and gives the
	 * name back.
	 */
	public String setLadderBlockName(AbstractBlock block, Page page, String baseName)
	{
		List<String> names = new ArrayList<String>();
		// With a null page the taken-name list stays empty.
		if (page != null)
		{
			for (AbstractBlock other : page.getBlocks())
			{
				// The block itself is skipped, so its current name is not counted as taken.
				if (other != block)
				{
					names.add(other.getName());
				}
			}
		}
		String name = NamesProvider.getUniqueName(baseName, names);
		block.setName(name);
		block.setInterfaceName(name);
		block.setDisplayName(name);
		// A ladder block's interface is renamed only when present.
		if (block instanceof AbstractLadderBlock && ((AbstractLadderBlock) block).getInterface() != null)
		{
			((AbstractLadderBlock) block).getInterface().setName(name);
		}
		return name;
	}
}
