/*
 * Rewrites the ends of a page's wires when an interface of a block is renamed.
 * updateInterfaceConnections forms the interface's new address and finds the page's connections
 * that end at the old address. It then points their input or output side at the new address. It
 * returns the page only if some wire changed, and null otherwise.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes to blocks that their pages must follow.
 */
public final class UpdateBlockUtils
{
	private UpdateBlockUtils()
	{
	}

	/**
	 * The interface is renamed (its variable was renamed in its POU): the wires of the page that
	 * name its end ("block.interface") are made to name the new one. Gives the page back when a
	 * wire changed, else null.
	 */
	public static Page updateInterfaceConnections(BlockInterface blockInterface, String newInterfaceName)
	{
		Page page = blockInterface.getPage();
		String oldAddress = blockInterface.getAddressName();
		// Without a page or a current address there is nothing to search, so nothing is changed.
		if (page == null || oldAddress == null)
		{
			return null;
		}
		String newAddress = newInterfaceName;
		// Interfaces of ladder blocks, or of no block, are addressed by their bare name. All
		// others get block name, a dot, then interface name: interface IN of block T1 becomes
		// "T1.IN".
		if (blockInterface.getBlock() != null && !(blockInterface.getBlock() instanceof AbstractLadderBlock))
		{
			newAddress = blockInterface.getBlock().getName() + '.' + newInterfaceName;
		}
		if (newAddress.equals(oldAddress))
		{
			return null;
		}
		boolean input = blockInterface instanceof InputInterface;
		// The loop walks a separate list, so rewriting an end cannot change the list being walked.
		List<Connection> connections = new ArrayList<Connection>(page.getConnectionsForInterface(oldAddress, input));
		for (Connection connection : connections)
		{
			// An input interface is the right end of a wire, and an output interface is the left
			// end.
			if (input)
			{
				connection.setRight(newAddress);
			}
			else
			{
				connection.setLeft(newAddress);
			}
		}
		return connections.isEmpty() ? null : page;
	}
}
