package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;

import java.util.Optional;

import org.eclipse.gef.commands.Command;

/**
 * The default implementation of the changing the text for an element.
 * In case changing the text is not suitable for special model then this class
 * should be extended and the model set before this command is executed.
 * The model can be set using the {@link #setModel(Object)} method.
 * The new value for the text can be set using the {@link #setNewText(Object)}
 *
 */
public class DefaultChangeTextCommand extends Command implements IWithObjectsForSelection{

	private Object _oldValue;
	private Object _newValue;
	private Object _model;
	private boolean _isPrimaryLabel;
	
	public DefaultChangeTextCommand(){
		this(true);
	}
	
	public DefaultChangeTextCommand(boolean isPrimaryLabel){
		_isPrimaryLabel = isPrimaryLabel;
	}
	
	@Override
	public void execute() {
		// The old value is captured at execute time, so undo restores what the model held just
		// before this run, not when the command was created.
		if(_model instanceof Transition){
			_oldValue = ((Transition)_model).getAssignment().getName();
		}else if(_model instanceof Step){
			_oldValue = ((Step)_model).getAssignment().getName();
		}else if(_model instanceof ActionContainer){
			if(_isPrimaryLabel){
				_oldValue = ((ActionContainer)_model).getAssignment().getName();
			}else{
				// For the secondary label the old value is the Qualifier object, not a String or
				// an int.
				_oldValue = ((ActionContainer)_model).getQualifier();
			}
		}else if(_model instanceof Jump){
			_oldValue = ((Jump)_model).getAssignment().getName();
		}

		changeText(_newValue);
	}
	
	public void undo(){
		changeText(_oldValue);
	}
	
	/**
	 * This method decides what new value to set based on
	 * the actual object.
	 * 
	 * @param value
	 */
	private void changeText(Object value) {
		if(_isPrimaryLabel){
			// A null text becomes an empty name; Step and Jump names are trimmed, Transition and
			// ActionContainer names keep surrounding spaces.
			String setterValue = value == null ? "" : (String)value;
			if(_model instanceof Transition){

				((Transition)_model).getAssignment().setName(setterValue);
			}else if(_model instanceof Step){

				((Step)_model).getAssignment().setName(setterValue.trim());
			}else if(_model instanceof ActionContainer){

				((ActionContainer)_model).getAssignment().setName(setterValue);
			}else if(_model instanceof Jump){

				((Jump)_model).getAssignment().setName(setterValue.trim());
			} 
		}else { // other label should change
			// The secondary label expects an int code passed to Qualifier.get; a null value fails
			// on unboxing. Undo passes the stored Qualifier here, which is set as it is.
			if(_model instanceof ActionContainer){
				((ActionContainer)_model).setQualifier(value instanceof Qualifier ? (Qualifier)value : Qualifier.get((int)value));
			}
		}
	}
	
	/**
	 * 
	 * @param newValue how the new value for the label should look like.
	 * 		  It can be String or an {@link Integer}.
	 */
	public void setNewText(Object newValue){
		_newValue = newValue;
	}

	public void setModel(Object model){
		_model = model;
	}
	
	@Override
	public Optional<Object> getObjectForPostSelection() {
		return Optional.of(_model);
	}
	
	@Override
	public Optional<Object> getObjectForPreSelection() {
		return Optional.of(_model);
	}
}
