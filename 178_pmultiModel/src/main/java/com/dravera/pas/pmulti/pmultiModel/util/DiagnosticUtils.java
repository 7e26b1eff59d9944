/*
 * Collects the block interfaces that a diagnostic may watch for a linked element. The link is
 * resolved to a block instance through the project's MultiInstanceController, and the interfaces
 * are read from that instance's block or page.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * The variables of the multi program that a diagnostic can watch.
 */
public final class DiagnosticUtils
{
	private DiagnosticUtils()
	{
	}

	/**
	 * The inputs and outputs of the block instance of the link; for a program, those of the blocks
	 * on its page. Empty when the link names no block instance.
	 */
	public static List<BlockInterface> getInterfacesForDiagnostics(Link object, IPasProject project)
	{
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		TBlockInstance instance = MultiInstanceController.getInstance(project).findBlockInstance(object);
		if (instance == null)
		{
			return interfaces;
		}
		// A block takes precedence over a page. Only an instance without a block is expanded into
		// all the blocks of its page; an instance with neither gives an empty list.
		if (instance.getAbstractBlock() != null)
		{
			addInterfaces(interfaces, instance.getAbstractBlock());
		}
		else if (instance.getPage() != null)
		{
			for (AbstractBlock block : instance.getPage().getBlocks())
			{
				addInterfaces(interfaces, block);
			}
		}
		return interfaces;
	}

	private static void addInterfaces(List<BlockInterface> interfaces, AbstractBlock block)
	{
		// Each block's inputs come before its outputs, and the blocks keep their page order.
		interfaces.addAll(block.getInputInterfaces());
		interfaces.addAll(block.getOutputInterfaces());
	}
}
