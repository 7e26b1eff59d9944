/*
 * Extends GMF's destroy command so that deleting a block also drops the page connections attached
 * to any of its interfaces, before the superclass destroys the element itself. Other elements, and
 * blocks not on a page, go straight to the superclass.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Destroys an element of a multi page; a block takes the wires of its interfaces with it (the
 * page's connections name the interfaces by address, so they are not removed with the block).
 */
public class PMultiDestroyElementCommand extends DestroyElementCommand {

	public PMultiDestroyElementCommand(DestroyElementRequest request) {
		super(request);
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject element = getElementToDestroy();
		if (element instanceof AbstractBlock && ((AbstractBlock) element).getPage() != null) {
			AbstractBlock block = (AbstractBlock) element;
			Page page = block.getPage();
			List<Connection> connections = new ArrayList<Connection>();
			// Inputs and outputs are gathered together; a wire between two interfaces of the same
			// block shows up on both, so the contains check lists it only once.
			List<BlockInterface> interfaces = new ArrayList<BlockInterface>(block.getInputInterfaces());
			interfaces.addAll(block.getOutputInterfaces());
			for (BlockInterface blockInterface : interfaces) {
				for (Connection connection : blockInterface.getConnections()) {
					if (!connections.contains(connection)) {
						connections.add(connection);
					}
				}
			}
			// Connections are collected first so removing them does not alter the interface lists
			// being iterated, and the removal runs before the superclass destroys the block.
			page.removeConnections(connections);
		}
		return super.doExecuteWithResult(monitor, info);
	}
}
