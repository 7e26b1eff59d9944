/*
 * Ties the local-port text field to the connection model. getModelValue shows the stored port as
 * decimal text, and validateNewValue hands new text and the raw text widget to
 * ModbusGUIValidator.validateLocalPort. updateModel parses the text and passes the integer to
 * ModbusUICommandController. validate feeds the field's current text into validateNewValue.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 	ModifyListener for the local port text field.
 *	<p>Widget listener to update local port being modified in property sheet.
 */
public class ConnectionLocalPortModifyListener extends AbstractTextWidgetListener{

	/**
	 * Creates listener.
	 * 
	 * @param mform IManagedForm
	 * @param errorManager ModbusErrorManger
	 * @param localPort ModbusTextComponent 
	 */
	public ConnectionLocalPortModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent localPort) {
		super(mform, errorManager, localPort);
	}

	@Override
	public String getModelValue(IManagedForm mform) {
		return String.valueOf(this.getConnection().getLocalPort());
	}

	@Override
	public void updateModel(IManagedForm mform, String newValue) {
		// Integer.parseInt throws NumberFormatException for text such as "" or "50a", so newValue
		// must already be a plain decimal integer; "502" becomes 502.
		ModbusUICommandController.updateConnectionLocalPort(this.getConnection(), Integer.parseInt(newValue));
	}

	@Override
	public boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager,	String newValue, Event event) {
		// Unlike the other text listeners, this passes the underlying text widget instead of the
		// event, and puts newValue before the error manager.
		return ModbusGUIValidator.validateLocalPort(mform, newValue, errorManager, this._textComponent.getTextComponent());
	}

	@Override
	public boolean validate(Event event) {
		return this.validateNewValue(_mform, this._errorManager, this._textComponent.getText(), event);
	}
	
}
