/*
 * Ties the partner IP address component to the connection model as a string. getModelValue reads
 * the stored partner IP, and updateModel writes the new string through ModbusUICommandController.
 * Validation is delegated to ModbusGUIValidator.validatePartnerIPAddress.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 	Abstract listener for Partner IP Address field.
 *	<p>Please refer to its Super class.</p>
 */
public class ConnectionPartnerIPAddressListener extends AbstractIPWidgetListener{

	/**
	 * Creates listener.
	 * 
	 * @param form IManagedForm
	 * @param errorManager ModbusErrorManager
	 * @param ipAddress ModbusIPAddressComponent
	 */
	public ConnectionPartnerIPAddressListener(IManagedForm form, ModbusErrorManager errorManager, ModbusIPAddressComponent ipAddress) {
		super(form, errorManager, ipAddress);
	}
	
	@Override
	String getModelValue(IManagedForm mform) {
		return this.getConnection().getPartnerIP();
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
		ModbusUICommandController.updateConnectionPartnerIP(this.getConnection(), newValue);
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, ModbusIPAddressComponent updatedComponent, Event event) {
		// The validator receives the whole IP address component rather than a single string, so it
		// works from the widget's current state instead of a value passed in.
		return ModbusGUIValidator.validatePartnerIPAddress(mform, errorManager, updatedComponent, event);
	}

	@Override
	boolean validate(Event event) {
		// No text is read here, unlike the text listeners. The inherited _ipComponent goes to
		// validateNewValue with the superclass form and error manager, and the event is passed on
		// unchanged.
		return this.validateNewValue(_mform, _errorManager, _ipComponent, event);
	}

}
