/*
 * Ties the timeout-value text field to the connection model. getModelValue formats the stored
 * timeout as decimal text, and ModbusGUIValidator.isValidTimeoutValue judges new text. updateModel
 * converts the text with Integer.parseInt before handing it to ModbusUICommandController.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 	Listener for Timeout Value text field.
 *	<p>Please refer to the Super class.</p>
 */
public class ConnectionTimeoutValueModifyListener extends AbstractTextWidgetListener{

	/**
	 * 
	 * Creates listener.
	 * 
	 * @param mform IManagedForm
	 * @param errorManager ModbusErrorManager
	 * @param timeoutValueTxt ModbusTextComponent
	 */
	public ConnectionTimeoutValueModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent timeoutValueTxt) {
		super(mform, errorManager, timeoutValueTxt);
	}

	@Override
	String getModelValue(IManagedForm mform) {
		return String.valueOf(this.getConnection().getTimeoutValue());
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// Text above Integer.MAX_VALUE, such as "3000000000", makes parseInt throw
		// NumberFormatException, as does any text with non-digit characters.
		ModbusUICommandController.updateConnectionTimeoutValue(this.getConnection(),  Integer.parseInt(newValue));
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.isValidTimeoutValue(mform, errorManager, newValue, event);
	}

	@Override
	boolean validate(Event event) {
		// validate adds no logic of its own: it feeds the field's current text and the inherited
		// form and error manager into validateNewValue.
		return this.validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}

}
