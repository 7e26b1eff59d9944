/*
 * Binds an IP address component to the multicast destination address of a UDPConnection through
 * the hooks of AbstractIPWidgetListener. The address is read and written as a string, and writes
 * go through ModbusUICommandController. Unlike the text field listeners, validation hands
 * ModbusGUIValidator the whole IP component rather than a string, so the validator inspects the
 * component itself.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Controlling the UDPConnection to update the multicast destination ip if being modyfied. 
 */
public class UDPMulticastDestIPListener extends AbstractIPWidgetListener {
	/**
	 * @param form
	 * @param errorManager
	 * @param ipAddress
	 */
	public UDPMulticastDestIPListener(IManagedForm form, ModbusErrorManager errorManager,
			ModbusIPAddressComponent ipAddress) {
		super(form, errorManager, ipAddress);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#getModelValue(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	String getModelValue(IManagedForm mform) {
		// Returns the stored string without any formatting; the connection must be a UDPConnection
		// for the cast to succeed.
		return ((UDPConnection)this.getConnection()).getMulticastDestinationIP();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#updateModel(org.eclipse.ui.forms.IManagedForm, java.lang.String)
	 */
	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// newValue is passed to the command controller exactly as given; no parsing or conversion
		// happens here.
		ModbusUICommandController.updateUDPConnectionMultiCastDestIPAddress((UDPConnection)this.getConnection(), newValue);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent, org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, ModbusIPAddressComponent updatedComponent, Event event) {
		return ModbusGUIValidator.validateMultiCastDestIPAddress(mform, errorManager, updatedComponent, event);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validate(Event event) {
		// The stored component is cast to ModbusIPAddressComponent, which holds because the
		// constructor accepts only that type.
		return validateNewValue(_mform, _errorManager, (ModbusIPAddressComponent)_ipComponent, event);
	}
}
