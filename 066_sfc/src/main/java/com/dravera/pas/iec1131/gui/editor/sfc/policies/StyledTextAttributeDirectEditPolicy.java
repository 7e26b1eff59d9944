package com.dravera.pas.iec1131.gui.editor.sfc.policies;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.DefaultChangeTextCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.StyledTextCellEditor;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * The attribute direct edit policy a command to change the respective
 * attribute.
 * 
 * 
 */
public class StyledTextAttributeDirectEditPolicy extends DirectEditPolicy {

	/**
	 * Returns the command to be executed in order to change the attribute.
	 * 
	 * 
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#getDirectEditCommand(org.eclipse.gef.requests.DirectEditRequest)
	 */
	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {

		// The flag tells the command whether the value came from a styled text cell editor, so it
		// can treat that value accordingly.
		DefaultChangeTextCommand command = new DefaultChangeTextCommand(request.getCellEditor() instanceof StyledTextCellEditor);
		/* set the model as well as the new description */
		command.setModel(getHost().getModel());
		// The value is taken from the cell editor at the time the command is built, not when it
		// executes.
		command.setNewText(request.getCellEditor().getValue());

		/* return the prepared command to be executed */
		return command;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#showCurrentEditValue(org.eclipse.gef.requests.DirectEditRequest)
	 */
	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		/*
		 * To be overridden just to suppress the abstract issue.
		 */
	}

}
