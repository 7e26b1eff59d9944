package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;

import org.eclipse.gef.commands.Command;

/**
 * Gef Command to set 'initial' value of the referenced step. This is linked to
 * the context menu entries 'set initial step' and 'set regular step'.
 */
public class SetInitialAndRegularStepCommand extends Command {

	private Step _selectedStep;

	public SetInitialAndRegularStepCommand(Step selectedStep) {
		_selectedStep = selectedStep;
	}

	/**
	 * Toggles the flag instead of setting a fixed value, so executing twice restores the original
	 * state.
	 */
	@Override
	public void execute() {
		if (_selectedStep.getInitial())
			_selectedStep.setInitial(false);
		else
			_selectedStep.setInitial(true);
	}
}
