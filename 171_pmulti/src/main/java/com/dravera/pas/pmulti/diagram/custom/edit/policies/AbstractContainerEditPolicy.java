/*
 * Holds, in one static field shared by every editor, the container a block is being pasted or
 * dropped into, so block-creation code can read it through getSelectedContainer. The value stays
 * until the next setSelectedContainer call. The policy itself never builds a create command.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * The container policy of a page's cells. The cell a block is being pasted or dropped into is
 * kept while the block is made, so that the block's factory places it there.
 */
public class AbstractContainerEditPolicy extends ContainerEditPolicy {

	private static AbstractContainer selectedContainer;

	public static void setSelectedContainer(AbstractContainer container) {
		selectedContainer = container;
	}

	/**
	 * @return the cell a block is being pasted or dropped into, or null
	 */
	public static AbstractContainer getSelectedContainer() {
		return selectedContainer;
	}

	/**
	 * Blocks are created by the cell's semantic edit policy.
	 */
	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
