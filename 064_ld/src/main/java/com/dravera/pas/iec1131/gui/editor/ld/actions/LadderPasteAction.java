/*
 * Pastes into the ladder diagram as either an AND or an OR connection, chosen per instance by the
 * constructor flag. createRequest carries that choice in the request's extended data, and the
 * inherited getCommands turns the selection into commands. calculateEnabled enables the action
 * only when a PasteCommand can be found among those commands and can execute.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderCommandToGEFCommandWrapper;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.ui.IWorkbenchPart;

public class LadderPasteAction extends AbstractPasteAction {

	/**
	 * Fixed at construction; it picks both the menu text and the value sent in each request.
	 */
	private Boolean _and;

	public static final String ID_OR = "pasteOR";
	public static final String ID_AND = "pasteAND";

	public static final String REQUEST_TYPE_PASTE = "LadderPasteRequest";
	public static final String REQUEST_KEY_PASTE = "andOr";

	public LadderPasteAction(IWorkbenchPart part, boolean and) {
		super(part);
		_and = Boolean.valueOf(and);
		setActionText();
	}

	private void setActionText() {
		if (_and.booleanValue()) {
			setText(ResourceMessages.Paste_AND);
		} else {
			setText(ResourceMessages.Paste_OR);
		}
	}

	@Override
	protected boolean calculateEnabled() {
		if (super.calculateEnabled()) {
			CompoundCommand cmds = this.getCommands(getViewer().getSelectedEditParts());
			PasteCommand pasteCmd = getPasteCommand(cmds);
			if (cmds != null && pasteCmd != null) {
				return pasteCmd.canExecute();
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public PasteCommand getPasteCommand(CompoundCommand cmds) {
		PasteCommand pasteCmd = null;
		if (cmds != null) {
			// When several wrapped commands are present, the last one wins; each wrapper's inner
			// command is cast to PasteCommand.
			for (Object cmd : cmds.getCommands()) {
				if (cmd instanceof LadderCommandToGEFCommandWrapper) {
					pasteCmd = (PasteCommand) ((LadderCommandToGEFCommandWrapper) cmd).getCommand();
				}
			}
			return pasteCmd;
		} else {
			return pasteCmd;
		}
	}

	@Override
	public Request createRequest() {
		final CreateRequest req = new CreateRequest();
		req.setType(REQUEST_TYPE_PASTE);
		Boolean and = new Boolean(_and.booleanValue());
		// Edit parts read the choice under this key: true means AND and false means OR, matching
		// the menu text set in setActionText.
		req.getExtendedData().put(REQUEST_KEY_PASTE, and);
		return req;
	}
}
