/*
 * Pastes a rung before or after the selected position, with the direction fixed per instance by
 * the constructor flag. createRequest sends that direction as a Boolean in the request's extended
 * data, and the inherited getCommands turns the current selection into commands. calculateEnabled
 * enables the action only if a wrapped PasteRungCommand is among those commands and reports that
 * it can execute.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderCommandToGEFCommandWrapper;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.ui.IWorkbenchPart;

public class LadderPasteRungAction extends AbstractPasteAction {

	public static final String ID_AFTER = "ladderaction.paste.rung.after";
	public static final String ID_BEFORE = "ladderaction.paste.rung.before";

	/**
	 * True places the pasted rung after the selection and false places it before; the flag sets
	 * both the menu text and the request value.
	 */
	private boolean _after;

	public static final String REQUEST_TYPE_RUNG_PASTE = "LadderPasteRungRequest";
	public static final String REQUEST_KEY_RUNG_PASTE = "afterBefore";

	public LadderPasteRungAction(IWorkbenchPart part, boolean after) {
		super(part);
		_after = after;
		setTextBasedOnAfter();
	}

	private void setTextBasedOnAfter() {
		if (_after) {
			setText(ResourceMessages.LadderAction_addRung_After);
		} else {
			setText(ResourceMessages.LadderAction_addRung_Before);
		}
	}

	@Override
	protected boolean calculateEnabled() {
		if (super.calculateEnabled()) {
			CompoundCommand cmds = this.getCommands(getViewer().getSelectedEditParts());
			PasteRungCommand pasteCmd = getPasteCommand(cmds);
			// A null compound command, or one with no wrapped command, disables the action.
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
	public PasteRungCommand getPasteCommand(CompoundCommand cmds) {
		PasteRungCommand pasteCmd = null;
		if (cmds != null) {
			for (Object cmd : cmds.getCommands()) {
				if (cmd instanceof LadderCommandToGEFCommandWrapper) {
					// When several wrappers are present, the last one wins.
					pasteCmd = (PasteRungCommand) ((LadderCommandToGEFCommandWrapper) cmd).getCommand();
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
		req.setType(REQUEST_TYPE_RUNG_PASTE);
		Boolean after = new Boolean(_after);
		// Edit parts find the before or after choice under this key.
		req.getExtendedData().put(REQUEST_KEY_RUNG_PASTE, after);
		return req;
	}
}
