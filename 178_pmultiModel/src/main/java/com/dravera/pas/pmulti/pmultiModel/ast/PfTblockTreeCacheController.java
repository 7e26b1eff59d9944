/*
 * Keeps, for each power flow page key, the roots of that page's instance trees, indexed by their
 * link strings. getInstance hands out one controller per key, and createCachedTree fills a root's
 * subtree and stores the root.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The instance trees of a power flow page. A power flow page shows one instance of a page (a
 * program or a compound block); the instance is a copy, outside the project's instance tree,
 * that takes the link of the instance it shows. Its children are built here from its page, a
 * compound block expanded through its type's page as in the project's tree, so their links are
 * those of the instances they copy. The trees stay cached by the root's link for the page.
 */
public final class PfTblockTreeCacheController
{
	/**
	 * Keys compare by page identity, so each page object gets its own controller, and entries are
	 * never removed.
	 */
	private static final Map<PfTBlockKey, PfTblockTreeCacheController> controllers = new HashMap<PfTBlockKey, PfTblockTreeCacheController>();

	/**
	 * A root whose link string matches an earlier one replaces it; insertion order is kept.
	 */
	private final Map<String, TBlockInstance> _trees = new LinkedHashMap<String, TBlockInstance>();

	private PfTblockTreeCacheController()
	{
	}

	public static synchronized PfTblockTreeCacheController getInstance(PfTBlockKey key)
	{
		PfTblockTreeCacheController controller = controllers.get(key);
		if (controller == null)
		{
			controller = new PfTblockTreeCacheController();
			controllers.put(key, controller);
		}
		return controller;
	}

	/**
	 * Builds the child instances of the root (a root made from a page, with the link of the
	 * instance it copies) and caches the tree by that link.
	 */
	public synchronized void createCachedTree(TBlockInstance root)
	{
		// Fills only a root with no children, so passing an already built root again does not add
		// a second set.
		if (root.getBlockInstances().isEmpty())
		{
			addChildren(root, root.getPage(), new HashSet<ComponentBlockType>());
		}
		_trees.put(root.getLink().toString(), root);
	}

	private static void addChildren(TBlockInstance parent, Page page, Set<ComponentBlockType> path)
	{
		if (page == null)
		{
			return;
		}
		for (AbstractBlock block : page.getBlocks())
		{
			// The constructor adds the instance to its parent's children. Nothing here is
			// registered with MultiInstanceController, so its lookups do not find these copies.
			// The project is taken from the parent.
			TBlockInstance instance = new TBlockInstance(parent, block, parent.getProject());
			if (block instanceof CompoundBlock)
			{
				ComponentBlockType cbType = ((CompoundBlock) block).getCbType();
				// a type that contains itself is not expanded again on the same path
				if (cbType != null && path.add(cbType))
				{
					addChildren(instance, instance.getPage(), path);
					path.remove(cbType);
				}
			}
		}
	}
}
