/*
 * Checks a connection name typed into a text box against the other connections of one Modbus
 * configuration, and returns an error status when the name is already taken.
 */
package com.dravera.pas.modbus.ui.logic;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.internal.resources.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.forms.IManagedForm;

/**
 * ConnectionNameValidationRules class implementation to check for duplicate connection name
 *
 */

public class ConnectionNameValidationRules implements ITextBoxValidationRules {
	ModbusConfiguration modbusConfig;
	Connection selectedConnection;
	String connectionName;
	IManagedForm mform;
	

	public ConnectionNameValidationRules(ModbusConfiguration modbusConfig, IManagedForm mform, String connectionName) {
		this.modbusConfig = modbusConfig;
		this.mform = mform;
		selectedConnection = (Connection)mform.getInput();
		this.connectionName = connectionName;
	}

	@Override
	public IStatus validate(String input) {
		// The form input is read again on each call, so the connection the form shows at that
		// moment is the one skipped in the duplicate check.
		selectedConnection = (Connection)mform.getInput();
		EList<Connection> connectionList = modbusConfig.getConnections();
		for (Connection child : connectionList) {
			if(child.equals(selectedConnection))
				continue;
			// Names are compared without regard to case, so "Pump" clashes with "pump". While the
			// form shows no connection, no name is ever reported.
			if(selectedConnection != null && child.getName().equalsIgnoreCase(input))
				return new Status(4, "org.eclipse.ui", Messages.DUPLICATE_CONNECTION_NAME);	
		}
		// Severity 0 is IStatus.OK, returned when no other connection has the name. The error
		// above uses 4, which is IStatus.ERROR.
		return new Status(0, "org.eclipse.ui", "");
	}

}
