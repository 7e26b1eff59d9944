/*
 * Handles edits to a raw connection's receive data length field. It reads the length from the
 * reception data access, validates with ModbusGUIValidator.validateReceiveDataRate, and writes
 * accepted values through ModbusUICommandController.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

public class RawConnectionReceiveDataLengthModifyListener extends
		AbstractTextWidgetListener {

	public RawConnectionReceiveDataLengthModifyListener(IManagedForm form,
			ModbusErrorManager errorManager,
			ModbusTextComponent dataLengthTxt) {

		super(form, errorManager, dataLengthTxt);
	}

	@Override
	protected String getModelValue(IManagedForm mform) {

		Connection connection = getConnection();

		if (connection instanceof RawConnection) {

			RawConnection rconn = (RawConnection) connection;

			// read the receive data length from the model
			if (rconn.getReceptionDataAccess() != null) {
				return String.valueOf(rconn.getReceptionDataAccess()
						.getLength());
			}
		}

		// Unlike the Modbus address and length listeners, the fallback here is 1, not 0. It is
		// used when the connection is not a RawConnection or has no reception data access.
		return String.valueOf(1);
	}

	@Override
	protected void updateModel(IManagedForm mform, String newValue) {

		// Assumes a RawConnection and a newValue that parses as an int; an empty or non-numeric
		// value makes parseInt throw.
		ModbusUICommandController
				.updateRawConnectionReadDataLength(
						(RawConnection) getConnection(), Integer
								.parseInt(newValue));
	}

	@Override
	protected boolean validateNewValue(IManagedForm mform,
			ModbusErrorManager errorManager, String newValue, Event event) {

		return ModbusGUIValidator.validateReceiveDataRate(mform, errorManager, newValue, event);
	}

	@Override
	protected boolean validate(Event event) {

		return validateNewValue(_mform, _errorManager, _textComponent.getText(), event);
	}

}
