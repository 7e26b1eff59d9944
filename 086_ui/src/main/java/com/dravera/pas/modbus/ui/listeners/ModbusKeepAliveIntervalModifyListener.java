/*
 * Ties the keep-alive interval text field to a ModbusConnection. The inherited connection is cast
 * to ModbusConnection both to read the interval for display and to write a new one. New text is
 * checked by ModbusGUIValidator.isValidKeepAliveInterval before it can be judged acceptable.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Listener for the Keep-alive interval field.
 * <p>Please refer to the super class.</p>
 */
public class ModbusKeepAliveIntervalModifyListener extends AbstractTextWidgetListener{

	/**
	 * Creates listener.
	 * 
	 * @param mform IManagedForm
	 * @param errorManager ModbusErrorManager
	 * @param keepAliveIntervalTxt ModbusTextComponent 
	 */
	public ModbusKeepAliveIntervalModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent keepAliveIntervalTxt) {
		super(mform, errorManager, keepAliveIntervalTxt);
	}

	@Override
	String getModelValue(IManagedForm mform) {
		// The cast requires the inherited connection to be a ModbusConnection; any other
		// Connection type throws ClassCastException here.
		ModbusConnection mconn = (ModbusConnection) this.getConnection();
		
		return String.valueOf(mconn.getKeepAliveInterval());
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// Integer.valueOf gives a boxed value. Like parseInt, it throws NumberFormatException for
		// text that is not a decimal integer, such as "" or "1.5".
		ModbusUICommandController.updateModbusConnectionKeepAliveInterval((ModbusConnection) this.getConnection(), Integer.valueOf(newValue));
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.isValidKeepAliveInterval(mform, errorManager, newValue, event);
	}

	@Override
	boolean validate(Event event) {
		return this.validateNewValue(_mform, this._errorManager, this._textComponent.getText(), event);
	}

}
