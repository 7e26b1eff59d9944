/*
 * Binds an IP address component to the multicast source address of a UDPConnection through the
 * hooks of AbstractIPWidgetListener. Reading returns the stored address string, and writing sends
 * the new string to ModbusUICommandController. Validation gives ModbusGUIValidator the IP
 * component rather than a text value, so the check works on the component's current state.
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
 * Controlling the UDPConnection to update the multicast source ip if being modyfied. 
 */
public class UDPMulticastSourceIPListener extends AbstractIPWidgetListener {
	/**
	 * @param form
	 * @param errorManager
	 * @param ipAddress
	 */
	public UDPMulticastSourceIPListener(IManagedForm form, ModbusErrorManager errorManager,
			ModbusIPAddressComponent ipAddress) {
		super(form, errorManager, ipAddress);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#getModelValue(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	String getModelValue(IManagedForm mform) {
		// The cast requires a UDPConnection; the source address is returned as stored, without
		// reformatting.
		return ((UDPConnection)this.getConnection()).getMulticastSourceIP();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#updateModel(org.eclipse.ui.forms.IManagedForm, java.lang.String)
	 */
	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// No parsing takes place: the address string reaches the command controller unchanged.
		ModbusUICommandController.updateUDPConnectionMultiCastSourceIPAddress((UDPConnection)this.getConnection(), newValue);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent, org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, ModbusIPAddressComponent updatedComponent, Event event) {
		return ModbusGUIValidator.validateMultiCastSourceIPAddress(mform, errorManager, updatedComponent, event);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractIPWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validate(Event event) {
		// The cast of the stored component to ModbusIPAddressComponent succeeds because the
		// constructor accepts only that type.
		return validateNewValue(_mform, _errorManager, (ModbusIPAddressComponent)_ipComponent, event);
	}
}
