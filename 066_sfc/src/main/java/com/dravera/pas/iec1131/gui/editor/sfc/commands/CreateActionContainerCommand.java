/*
 * Adds a new action container to a step. It goes either right after an action container the user
 * chose in that same step, or wherever the step itself places new containers. The chosen model is
 * reported for pre-selection and the new container for post-selection.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;

import java.util.Optional;

import org.eclipse.gef.commands.Command;

public class CreateActionContainerCommand extends Command implements IWithObjectsForSelection {
	private Step _selectedStep;
	private ActionContainer _newActionContainer;
	private Optional<Object> _selectedModelOpt;

	public CreateActionContainerCommand(Step selectedStep, ActionContainer newActionContainer,
			Optional<Object> selectedModelOpt) {
		_selectedStep = selectedStep;
		_newActionContainer = newActionContainer;
		_selectedModelOpt = selectedModelOpt;
	}

	@Override
	public void execute() {
		// This check runs before any change, so a null container leaves the step untouched.
		if (_newActionContainer == null) {
			throw new IllegalArgumentException("The ActionContainer instance cannot be NULL.");
		}
		if (_selectedModelOpt.isPresent() && _selectedModelOpt.get() instanceof ActionContainer) {
			ActionContainer selectedAction = (ActionContainer) _selectedModelOpt.get();
			int selectedActionIndex = _selectedStep.getActions().indexOf(selectedAction);
			// An index of -1 means the chosen container belongs to another step; the command
			// throws instead of inserting at an arbitrary place.
			if (selectedActionIndex == -1) {
				throw new IllegalStateException("We cannot add below the ActionContainer: " + selectedAction
						+ ", because it is not contained within the Step: " + _selectedStep);
			}
			// Example: if the chosen container is at index 2, the new one goes to index 3 and the
			// later containers move down by one.
			_selectedStep.getActions().add(selectedActionIndex + 1, _newActionContainer);
		} else {
			// With nothing chosen, or with a chosen model that is not an action container, the
			// step's own addActionContainer decides the position.
			_selectedStep.addActionContainer(_newActionContainer);
		}
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_newActionContainer);
	}

	@Override
	public Optional<Object> getObjectForPreSelection() {
		return _selectedModelOpt;
	}
}
