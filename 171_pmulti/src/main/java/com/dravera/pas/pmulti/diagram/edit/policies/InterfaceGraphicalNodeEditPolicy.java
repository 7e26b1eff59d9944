/*
 * Handles the drawing of wires between interfaces. The start step only checks that the pressed
 * edit part is an interface on a page. The complete step sorts the two ends into output and input,
 * whichever end was pressed first, and wraps a create-connection command in the project's editing
 * domain. Existing wires cannot be moved to another interface.
 */
package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateConnectionCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;

/**
 * Draws a wire between two interfaces of a page: from an output to an input, started at either
 * end. The wire is made by the connection command, which checks it.
 */
public class InterfaceGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		BlockInterface source = getInterface(getHost());
		// A null command here refuses the start, so no wire can begin at a part that is not an
		// interface or at an interface without a page.
		if (source == null || source.getPage() == null) {
			return null;
		}
		// the start: nothing happens until the wire is completed at its other end
		Command start = new Command() {
		};
		// The start command does nothing itself. It is kept in the request only so that the start
		// counts as accepted and the connection tool goes on to the complete step.
		request.setStartCommand(start);
		return start;
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		BlockInterface source = getInterface(request.getSourceEditPart());
		BlockInterface target = getInterface(request.getTargetEditPart());
		OutputInterface out = null;
		InputInterface in = null;
		// Both drawing directions give the same pair. For example, pressing an input first and
		// releasing on an output lands in the second branch with the ends swapped.
		if (source instanceof OutputInterface && target instanceof InputInterface) {
			out = (OutputInterface) source;
			in = (InputInterface) target;
		} else if (source instanceof InputInterface && target instanceof OutputInterface) {
			out = (OutputInterface) target;
			in = (InputInterface) source;
		}
		// Two outputs, two inputs, a non-interface end or ends on different pages leave the pair
		// incomplete, and the wire is refused.
		if (out == null || in == null || out.getPage() == null || out.getPage() != in.getPage()) {
			return null;
		}
		Page page = out.getPage();
		return new ICommandProxy(new CreateConnectionCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), out, in, page));
	}

	/**
	 * Returning null refuses every reconnect request, so a wire's ends can never be dragged to
	 * another interface.
	 */
	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}

	private static BlockInterface getInterface(EditPart part) {
		return part instanceof AbstractInterfaceEditPart ? ((AbstractInterfaceEditPart) part).getBlockInterface() : null;
	}
}
