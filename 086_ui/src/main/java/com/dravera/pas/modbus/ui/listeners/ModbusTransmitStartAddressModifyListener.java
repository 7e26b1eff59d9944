/*
 * Handles edits to the Modbus transmit start address field in the same way as the data length
 * listener. The address is read from the connection's transmission data access and checked by the
 * same combined validator, together with the data length field and the selected function code.
 * Accepted values are written through ModbusUICommandController. Unlike the length listener, it
 * keeps no function code between calls and touches no other widget.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

public class ModbusTransmitStartAddressModifyListener extends
		AbstractTextWidgetListener {

	private ModbusTextComponent _transmitDataLength;
	private ComboViewer _transmissionTypeCombo;

	public ModbusTransmitStartAddressModifyListener(IManagedForm form,
			ModbusErrorManager errorManager,
			ModbusTextComponent transmitStartAddressText,
			ModbusTextComponent transmitDataLengthText,
			ComboViewer transmissionTypeCombo) {

		super(form, errorManager, transmitStartAddressText);

		_transmitDataLength = transmitDataLengthText;
		_transmissionTypeCombo = transmissionTypeCombo;
	}

	@Override
	protected String getModelValue(IManagedForm mform) {

		Connection connection = getConnection();

		if (connection instanceof ModbusConnection) {

			ModbusConnection mconn = (ModbusConnection) getConnection();

			// read the start address from the model
			if (mconn.getModbusClientSettings().getTransmissionDataAccess() != null) {
				return String.valueOf(mconn.getModbusClientSettings()
						.getTransmissionDataAccess().getAddress());
			}
		}

		// Falls back to "0" when the connection is not a ModbusConnection or has no transmission
		// data access.
		return "0";
	}

	/**
	 * Assumes a ModbusConnection and a newValue that parses as an int.
	 */
	@Override
	protected void updateModel(IManagedForm mform, String newValue) {

		// write address
		ModbusUICommandController.updateModbusConnectionWriteStartAddress(
				(ModbusConnection) getConnection(),
				Integer.parseInt(newValue));
	}

	@Override
	protected boolean validateNewValue(IManagedForm mform,
			ModbusErrorManager errorManager, String newValue, Event event) {

		IStructuredSelection sel = (IStructuredSelection) _transmissionTypeCombo
				.getSelection();
		// The function code is read fresh from the combo on every validation. The validator takes
		// length before address, so the other widget's text is passed first here.
		ModbusFunctionCodes functionCode = (ModbusFunctionCodes) sel
				.getFirstElement();

		return ModbusGUIValidator
				.validateModbusTransmitDataLengthAndStartAddress(mform,
						errorManager, functionCode,
						_transmitDataLength.getWidgetText(), newValue, event);
	}

	@Override
	protected boolean validate(Event event) {
		return validateNewValue(_mform, _errorManager,
				_textComponent.getText(), event);
	}

}
