/*
 * Provides the action that pastes copied content as an AND or an OR connection. The mode flag
 * chosen in the constructor picks the label and travels in the request's extended data under
 * REQUEST_KEY_PASTE. calculateEnabled builds the commands for the current selection, pulls out the
 * wrapped CommonPasteCommand and enables the action only if that command can execute.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CommonPasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderCommandToGEFCommandWrapper;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.ui.IWorkbenchPart;

public class LadderCommonPasteAction extends AbstractPasteAction {

	private Boolean _and;
	
	public static final String ID_OR = "pasteOR"; //$NON-NLS-1$
	public static final String ID_AND = "pasteAND"; //$NON-NLS-1$
	public static final String REQUEST_TYPE_COMMON_PASTE = "LadderCommonPasteRequest"; //$NON-NLS-1$
	public static final String REQUEST_KEY_PASTE = "andOr"; //$NON-NLS-1$

	
	public LadderCommonPasteAction(IWorkbenchPart part, boolean and) {
		super(part);
		_and = and;
		setActionText();
	}

	
	private void setActionText() {
		if (_and) {
			setText(ResourceMessages.Paste_AND);	
		}
		else {
			setText(ResourceMessages.Paste_OR);
		}
	}
	
	
	
	@Override
	protected boolean calculateEnabled() {
		if (super.calculateEnabled() == false) {
			return false;
		}
		
		// The commands are built here only to test executability, so enabling costs a full command
		// construction on each recalculation.
		final CompoundCommand cmds = getCommands(getViewer().getSelectedEditParts());

		CommonPasteCommand pasteCmd  = getPasteCommand(cmds);
		
		return cmds != null && pasteCmd != null && 
						pasteCmd.canExecute();

	}
	
	
	@Override
	public CommonPasteCommand getPasteCommand(CompoundCommand cmds) {
		CommonPasteCommand pasteCmd = null;
		
		if (cmds != null) {
			// If several wrappers are present, the last one wins; each wrapped command is cast to
			// CommonPasteCommand.
			for (Object cmd : cmds.getCommands()) {
				if (cmd instanceof LadderCommandToGEFCommandWrapper) {
					pasteCmd = (CommonPasteCommand) ((LadderCommandToGEFCommandWrapper) cmd).getCommand();
				}
			}
			return pasteCmd;
		}
		else {
			return pasteCmd;
		}

	}
	
	
	@Override
	public Request createRequest() {
		CreateRequest req = new CreateRequest();
		req.setType(REQUEST_TYPE_COMMON_PASTE);
		// The flag is stored as a Boolean under REQUEST_KEY_PASTE so the request handler can tell
		// AND from OR.
		Boolean and = new Boolean(_and.booleanValue());
		req.getExtendedData().put(REQUEST_KEY_PASTE, and);
		return req;
	}
	
	

}
