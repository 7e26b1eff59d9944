/*
 * Ties the partner-port text field to the connection model. The stored port is shown as decimal
 * text, and new text is checked by ModbusGUIValidator.validatePartnerPort. When the text is
 * written, it is parsed to an int for ModbusUICommandController.updateConnectionPartnerPort.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 	Abstract listener for Partner Port field.
 *	<p>Please refer to its Super class.</p>
 */
public class ConnectionPartnerPortModifyListener extends AbstractTextWidgetListener{

	/**
	 * Creates listener.
	 * 
	 * @param form IManagedForm
	 * @param errorManager ModbusErrorManager
	 * @param partnerPortTxt ModbusTextComponent 
	 */
	public ConnectionPartnerPortModifyListener(IManagedForm form, ModbusErrorManager errorManager, ModbusTextComponent partnerPortTxt) {
		super(form, errorManager, partnerPortTxt);
	}

	@Override
	String getModelValue(IManagedForm mform) {
		return String.valueOf(this.getConnection().getPartnerPort());
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// parseInt accepts only an optional sign and decimal digits. "" or "5o2" throws
		// NumberFormatException, while "-1" parses to -1, so any range limit has to come from
		// validation.
		ModbusUICommandController.updateConnectionPartnerPort(this.getConnection(), Integer.parseInt(newValue));
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.validatePartnerPort(mform, errorManager, newValue, event);
	}

	@Override
	boolean validate(Event event) {
		// Reads the live text of the field on each call and checks it against the form's error
		// manager.
		return this.validateNewValue(_mform, this._errorManager, this._textComponent.getText(), event);
	}

}
