/*
 * Binds a text field to the time to live of a UDPConnection through the read, write and validate
 * hooks of AbstractTextWidgetListener. The model value is shown as its decimal string. validate
 * checks the widget's current text with ModbusGUIValidator. updateModel parses the text to a short
 * and submits it through ModbusUICommandController.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Controlling the UDPConnection to update the time to live if being modyfied. 
 */
public class TTLModifyListener extends AbstractTextWidgetListener {

	/**
	 * @param mform
	 * @param errorManager
	 * @param localPort
	 */
	public TTLModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent localPort) {
		super(mform, errorManager, localPort);
	}

	@Override
	public String getModelValue(IManagedForm mform) {
		// The cast requires the listener's connection to be a UDPConnection.
		return String.valueOf(((UDPConnection) this.getConnection()).getTimeToLive());
	}

	@Override
	public void updateModel(IManagedForm mform, String newValue) {
		// Short.parseShort accepts only -32768 to 32767, so text such as "40000" throws
		// NumberFormatException here.
		ModbusUICommandController.updateUDPConnectionTimeToLive((UDPConnection) this.getConnection(), Short.parseShort(newValue));
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, java.lang.String, org.eclipse.swt.widgets.Event)
	 */
	@Override
	public boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.validateUDPTimeToLive(mform, errorManager, newValue, event);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public boolean validate(Event event) {
		// Checks what the widget holds now rather than any value carried by the event.
		return validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}
}
