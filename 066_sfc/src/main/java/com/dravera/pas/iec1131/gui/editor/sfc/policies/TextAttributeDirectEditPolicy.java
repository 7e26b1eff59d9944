package com.dravera.pas.iec1131.gui.editor.sfc.policies;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.DefaultChangeTextCommand;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * The attribute direct edit policy a command to change the respective
 * attribute.
 * 
 * 
 */
public class TextAttributeDirectEditPolicy extends DirectEditPolicy {

	/**
	 * Returns the command to be executed in order to change the attribute.
	 * 
	 * 
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#getDirectEditCommand(org.eclipse.gef.requests.DirectEditRequest)
	 */
	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {

		// Unlike the styled variant, this always builds the command with its default constructor.
		DefaultChangeTextCommand command = new DefaultChangeTextCommand();
		/* set the model as well as the new description */
		command.setModel(getHost().getModel());
		// The value is read from the cell editor when the command is built.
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
