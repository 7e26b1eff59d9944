package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * <p>
 * Custom Listener to avoid multiple validations that should be done when 
 * changing the text field of the Connection Cycle time.
 * </p>
 * 
 */
public class ConnectionCycleTimeModifyListener extends AbstractTextWidgetListener {


	public ConnectionCycleTimeModifyListener(
			final IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent connectionCycleTimeTxt) {
		super(mform, errorManager, connectionCycleTimeTxt);
	}


	@Override
	public String getModelValue(IManagedForm mform) {
		return String.valueOf(getConnection().getConnectionCycleTime());		
	}


	@Override
	public void updateModel(IManagedForm mform, String newValue) {

		// parseInt throws NumberFormatException on text that is not an integer, such as "Auto", so
		// this may only be called after validation has accepted the text.
		ModbusUICommandController.updateModbusConnectionCycleTime(
				getConnection(), Integer.parseInt(newValue));

	

	}
	
	@Override
	/**
	 * Validates the value querried by the textBox through the 
	 * ModbusGUIValidator which does all string pattern validations.
	 * 
	 * Returns true if the entry that is found in the textbox has a valid pattern.
	 * Returns false if the values in the textbox are different or do not match any
	 * pattern for the given field.
	 * 
	 * @param mform in which the event was triggered.
	 * @param errorManager used to handle the emission of any error messages.
	 * @param newValue the text to validate.
	 * @param e the triggering event.
	 */
	public boolean validateNewValue(IManagedForm mform,
			ModbusErrorManager errorManager, String newValue, Event e) {
		

		// Range and pattern checks, and the error messages, are handled entirely by
		// ModbusGUIValidator.
		final boolean isValidInput = ModbusGUIValidator.validateConnectionCycleTime(
				mform, errorManager, newValue, e);

		return isValidInput;
	}
	
	
	@Override
	public boolean validate(Event e) {
		// Reads the live text of the field, not the value stored in the model.
		return validateNewValue(_mform, _errorManager,_textComponent.getText(),e);
	}
	
	 /**
	 * Custom implementation of the method that handles any 
	 * any events that takes place inside available
	 * widgets in the right side of ModbusEditor,
	 * that means any of the ModbusConnectionMaster Details Pages.
	 * 
	 * It checks if the entered value is valid first.
	 * Then it sets the widget to "Unedited" if the value matches the model
	 * (or is "Auto" while automatic cycle time calculation is enabled),
	 * to "Edited" otherwise, or to "Invalid" if the validation fails.
	 */
	public void handleEvent(Event e) {

		if (getConnection() != null && (getConnection() instanceof Connection)) {

			final boolean isValid = validate(e);

			if (isValid) {
				// If the value in the texbox is different than the value in the
				// model attribute, mark the widget as edited.
				if (_modbusWidget.getWidgetText().equals(getModelValue(_mform))) {
					_modbusWidget.setStateUnedited();
				} else if(_modbusWidget.getWidgetText().equals("Auto") && getConnection().isAutoCalcCycleTimeEnabled()){
					_modbusWidget.setStateUnedited();
				} else {
					_modbusWidget.setStateEdited();
				}
			} else {
				_modbusWidget.setStateInvalid();
			}

		}

	}

}
