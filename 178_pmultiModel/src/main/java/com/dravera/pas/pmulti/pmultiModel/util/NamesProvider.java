/*
 * Derives free names for new blocks and aspect block types. Each entry point collects the names
 * already used in some scope and passes them to getUniqueName, which adds the first free numeric
 * suffix. setBlockName looks only at the other blocks on the block's own page and writes the
 * result into three name fields on the block. getBlockName and getABTypeName instead walk every
 * page reached through getPages: the pages of the page definitions, then the component block type
 * pages. getExistingCBTypeNames only lists the names in use and does not pick one.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Names for new blocks and types. A name is unique when no other name of its scope equals it,
 * ignoring case (IEC identifiers): the name itself when it is free, else the first free
 * "name_N" (N from 1).
 */
public final class NamesProvider
{
	private static final String BLOCK = "Block"; //$NON-NLS-1$

	private static final String ASPECT_BLOCK_TYPE = "AspectBlockType"; //$NON-NLS-1$

	private NamesProvider()
	{
	}

	/**
	 * The name itself when none of the names equals it (ignoring case), else the first free
	 * "name_N".
	 */
	public static String getUniqueName(String name, Collection<String> existingNames)
	{
		// Every existing name is upper-cased once, so each candidate is tested without regard to
		// case by a single set lookup; null names are skipped and never block a candidate.
		Set<String> taken = new LinkedHashSet<String>();
		for (String existing : existingNames)
		{
			if (existing != null)
			{
				taken.add(existing.toUpperCase());
			}
		}
		String candidate = name;
		// Example: name "Block" with existing "block" and "BLOCK_1" tests BLOCK, then BLOCK_1, and
		// returns "Block_2". The suffix is always added to the original name, so "Block_1_1" never
		// comes up. The name must not be null, because toUpperCase is called on it here.
		for (int i = 1; taken.contains(candidate.toUpperCase()); i++)
		{
			candidate = name + '_' + i;
		}
		return candidate;
	}

	/**
	 * A name for a new block, unique among the blocks of the active project's multi program.
	 */
	public static String getBlockName()
	{
		return getUniqueName(BLOCK, getBlockNames(MultiModelUtils.getPasMultiProgram()));
	}

	/**
	 * Names the block after its type, uniquely on its page.
	 */
	public static String setBlockName(AbstractBlock block)
	{
		String baseName = block.getTypeName();
		// A missing or blank type name falls back to "Block", so the block never gets an empty
		// name.
		if (baseName == null || baseName.trim().isEmpty())
		{
			baseName = BLOCK;
		}
		return setBlockName(block, baseName);
	}

	/**
	 * Names the block after the base name, uniquely on its page, and gives the name back.
	 */
	public static String setBlockName(AbstractBlock block, String baseName)
	{
		List<String> names = new ArrayList<String>();
		Page page = block.getPage();
		// A block with no page gets the base name unchanged, because the list of other names stays
		// empty.
		if (page != null)
		{
			for (AbstractBlock other : page.getBlocks())
			{
				// The block itself is left out by identity, so renaming a block already on its
				// page can keep its current name instead of getting a suffix.
				if (other != block)
				{
					names.add(other.getName());
				}
			}
		}
		String name = getUniqueName(baseName, names);
		// The same name is written to the name, the interface name and the display name, so the
		// three match after the call.
		block.setName(name);
		block.setInterfaceName(name);
		block.setDisplayName(name);
		return name;
	}

	/**
	 * The names of the component block types of the program.
	 */
	public static Set<String> getExistingCBTypeNames(PasMultiProgram program)
	{
		Set<String> names = new LinkedHashSet<String>();
		// A null program or container gives an empty set, never null.
		if (program == null || program.getComponentBlockTypesContainer() == null)
		{
			return names;
		}
		for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren())
		{
			// Children that are not component block types are skipped; the set drops duplicate
			// names and keeps them in first-seen order.
			if (child instanceof ComponentBlockType)
			{
				names.add(((ComponentBlockType) child).getName());
			}
		}
		return names;
	}

	/**
	 * A name for a new aspect block type, unique among the types of the program's aspect blocks.
	 */
	public static String getABTypeName(PasMultiProgram program)
	{
		List<String> names = new ArrayList<String>();
		for (Page page : getPages(program))
		{
			for (AbstractBlock block : page.getBlocks())
			{
				// Only the type names of aspect blocks count, so other blocks cannot force a
				// suffix onto the new type name.
				if (block instanceof AspectBlock)
				{
					names.add(block.getTypeName());
				}
			}
		}
		return getUniqueName(ASPECT_BLOCK_TYPE, names);
	}

	private static List<String> getBlockNames(PasMultiProgram program)
	{
		List<String> names = new ArrayList<String>();
		for (Page page : getPages(program))
		{
			for (AbstractBlock block : page.getBlocks())
			{
				names.add(block.getName());
			}
		}
		return names;
	}

	/**
	 * The pages of the program's page definitions and of its component block types.
	 */
	private static List<Page> getPages(PasMultiProgram program)
	{
		List<Page> pages = new ArrayList<Page>();
		if (program == null)
		{
			return pages;
		}
		if (program.getProgramsContainer() != null)
		{
			for (PageDefinition pageDefinition : program.getProgramsContainer().getPageDefinitions())
			{
				if (pageDefinition.getPage() != null)
				{
					pages.add(pageDefinition.getPage());
				}
			}
		}
		// These pages come from the program's project and are added after the page-definition
		// pages, even when the program has no programs container.
		pages.addAll(MultiModelUtils.getCBTypePages(program.getProject()));
		return pages;
	}
}
