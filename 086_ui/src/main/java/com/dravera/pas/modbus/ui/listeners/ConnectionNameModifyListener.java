/*
 * Ties the connection-name text field to the model. getModelValue returns the stored name as is.
 * validateNewValue delegates to ModbusGUIValidator.validateConnectionName with the triggering
 * event. updateModel forwards the text unchanged to ModbusUICommandController.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 	Listener for Connection Name text field.
 *	<p>Abstract widget listener for Connection Name.
 */
public class ConnectionNameModifyListener extends AbstractTextWidgetListener{

	/**
	 * 
	 * Creates listener.
	 * 
	 * @param mform IManagedForm
	 * @param errorManager ModbusErrorManager
	 * @param connectionName ModbusTextComponent
	 */
	public ConnectionNameModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent connectionName) {
		super(mform, errorManager, connectionName);
	}

	@Override
	String getModelValue(IManagedForm mform) {
		return this.getConnection().getConnectionName();
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// No conversion or trimming happens here, so whatever text reaches updateModel, an empty
		// string included, is passed on as the new name.
		ModbusUICommandController.updateConnectionName(this.getConnection(), newValue);
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.validateConnectionName(mform, errorManager, newValue, event);
	}

	@Override
	public boolean validate(Event event) {
		// The component's text is read at call time rather than cached, so the check sees the
		// field exactly as it stands when the event arrives.
		return this.validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}
	
}
