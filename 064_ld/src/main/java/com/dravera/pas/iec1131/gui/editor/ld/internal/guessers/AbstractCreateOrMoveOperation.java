/*
 * Decides and builds the edit command for AND and OR operations that either create a new symbol or
 * move the selected ones onto a target symbol. A subclass's understand step fills in the shared
 * context, target edit part and AND direction. createEditCommand then reads the request mode and
 * hands off to the subclass's create command or to the shared move command. The move command uses
 * the viewer's current selection and is refused when the target itself is among the selected
 * nodes.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Common functionality for OR and AND operations which are composed out
 * of a create command and a move command.
 */
public abstract class AbstractCreateOrMoveOperation implements IOperation {

	/**
	 * Shared with subclasses, which use it to wrap model objects into proxy nodes for previews.
	 */
	protected ProxyModelFactory _factory = ConfigurationInjection
			.getProxyModelFactory();

	/**
	 * Set by the subclass when it accepts a request; createEditCommand and getSelectedEditParts
	 * read the request from it.
	 */
	protected GuesserContext _context;

	protected GraphicalEditPart _targetEditPart;

	/**
	 * Defaults to AFTER; subclasses may switch it to BEFORE while choosing a target.
	 */
	protected AndDirection _andDirection = AndDirection.AFTER;

	protected abstract ICommand getCreateCommand();

	protected abstract boolean isAndOperation();

	public ICommand createEditCommand() {
		// No target means the subclass did not accept the request, so no command is built.
		if (_targetEditPart == null)
			return null;
		OperationMode mode = OperationMode.getCurrentMode(_context.getRequest());

		switch (mode) {
		case CREATE:
			return getCreateCommand();
		case MOVE:
			return getMoveCommand();
		// Any mode other than CREATE or MOVE yields no command.
		default:
			return null;
		}
	}

	protected ICommand getMoveCommand() {
		List<LadderNodeEditPart> selectedLadderNodes;
		// A move onto one of the moved nodes themselves comes back as an exception and is turned
		// into a null command, so the drop is refused rather than failing.
		try {
			selectedLadderNodes = getSelectedEditParts();
		} catch (IllegalStateException e) {
			return null;
		}

		// The selection, the target and the AND/OR flag from the subclass are passed on together
		// with the current AND direction.
		CompoundCommand moveCommand = LadderUtility.getCompoundMoveCommand(
				selectedLadderNodes, _targetEditPart, true, isAndOperation(),
				_andDirection);
		return moveCommand;
	}

	protected List<LadderNodeEditPart> getSelectedEditParts()
			throws IllegalStateException {
		// The cast requires a group request, such as GEF's ChangeBoundsRequest, holding at least
		// one edit part, since get(0) is called.
		GroupRequest grpReq = (GroupRequest) _context.getRequest();

		// The first dragged edit part is used only to reach the viewer; the returned list is the
		// viewer's selection, not the request's edit part list.
		AbstractGraphicalEditPart firstEditPart = (AbstractGraphicalEditPart) grpReq
				.getEditParts().get(0);

		// The target is unwrapped from its proxy to the ladder node so it can be compared by
		// identity with each selected node's model.
		INode targetNode = (INode) ((ProxyNode) _targetEditPart.getModel())
				.getModel();

		List<LadderNodeEditPart> selectedLadderNodes = firstEditPart
				.getViewer().getSelectedEditParts();
		for (LadderNodeEditPart ep : selectedLadderNodes) {
			// Identity comparison: any selected node whose model is the target's ladder node
			// aborts the whole move.
			if (ep.getModel().getModel() == targetNode) {
				throw new IllegalStateException(
						"Operation cannot be applied to itself! "
								+ "(Example: we cannot AND / OR to ourself).");
			}
		}
		return selectedLadderNodes;
	}

	public GraphicalEditPart getCurrentTargetEditPart() {
		return _targetEditPart;
	}

};
