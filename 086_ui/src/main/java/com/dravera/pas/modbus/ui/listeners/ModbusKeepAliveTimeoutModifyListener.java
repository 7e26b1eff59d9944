/*
 * Ties the keep-alive timeout text field to a ModbusConnection. The stored timeout is shown as
 * decimal text, and ModbusGUIValidator.isValidKeepAliveTimeoutValue decides whether new text is
 * acceptable. updateModel passes the converted value to ModbusUICommandController.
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
 * Listener for the Keep-alive timeout text field.
 * <p>Please refer to the super class</p>
 */
public class ModbusKeepAliveTimeoutModifyListener extends AbstractTextWidgetListener{

	/**
	 * Creates listener.
	 * 
	 * @param mform IManagedForm
	 * @param errorManager ModbusErrorManager
	 * @param keepAliveTimeoutTxt ModbusTextComponent
	 */
	public ModbusKeepAliveTimeoutModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent keepAliveTimeoutTxt) {
		super(mform, errorManager, keepAliveTimeoutTxt);
	}

	@Override
	String getModelValue(IManagedForm mform) {
		// There is no instanceof check here, unlike ModbusReceiveDataLengthModifyListener. A
		// connection that is not a ModbusConnection therefore raises ClassCastException instead of
		// falling back to a default.
		ModbusConnection mconn = (ModbusConnection) this.getConnection();
		
		return String.valueOf(mconn.getKeepAliveTimeout());
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// A newValue of "30" becomes Integer 30. Empty or non-numeric text throws
		// NumberFormatException before the command controller is reached.
		ModbusUICommandController.updateModbusConnectionKeepAliveTimeout((ModbusConnection) this.getConnection(), Integer.valueOf(newValue));
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.isValidKeepAliveTimeoutValue(mform, errorManager, newValue, event);
	}

	@Override
	boolean validate(Event event) {
		return this.validateNewValue(this._mform, this._errorManager, this._textComponent.getText(), event);
	}

}
