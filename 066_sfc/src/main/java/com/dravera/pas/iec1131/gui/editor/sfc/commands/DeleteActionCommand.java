/*
 * Removes one action from the step that contains it and records which element the editor should
 * select afterwards. The post-selection getter depends on execute having run first.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;

import java.util.Optional;

import org.eclipse.gef.commands.Command;

/**
 * Command used to delete an Action
 *
 */
public class DeleteActionCommand extends Command 
								 implements IWithObjectsForSelection{

	private final ActionContainer _objectToBeDeleted;
	private Object _objectForPostSelection;
	
	public DeleteActionCommand(ActionContainer objectToBeDeleted){
		_objectToBeDeleted = objectToBeDeleted;
	}
	
	@Override
	public void execute() {
		Step step = (Step) _objectToBeDeleted.eContainer();
		// The index is taken before removal. For example, deleting index 2 of four actions selects
		// index 1, and deleting index 0 of two selects the one left at 0.
		int stepIndex = step.getActions().indexOf(_objectToBeDeleted);
		step.getActions().remove(_objectToBeDeleted);
		
		if(step.getActions().isEmpty()){
			_objectForPostSelection = step;// select the step
		}else{
			// select the previous action, or the first one if the deleted action was first
			_objectForPostSelection = step.getActions().get(Math.max(stepIndex - 1, 0));
		}
	}
	
	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_objectToBeDeleted);
	}

	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_objectForPostSelection);
	}
}
