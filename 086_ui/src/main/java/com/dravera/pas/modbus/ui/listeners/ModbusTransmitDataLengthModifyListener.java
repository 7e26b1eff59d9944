/*
 * Handles edits to the Modbus transmit data length field. It reads the length from the
 * connection's transmission data access and validates the typed value together with the start
 * address field and the function code chosen in the transmission type combo. Accepted values are
 * written through ModbusUICommandController. validateNewValue caches the selected function code in
 * a field that updateModel reads later, so a validation must run before an update for the burst
 * checkbox logic to see the current code. Writing the length also enables the multiple-frames
 * burst request checkbox, or disables and clears it along with its model flag.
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

public class ModbusTransmitDataLengthModifyListener extends
		AbstractTextWidgetListener {

	private ComboViewer _transmissionTypeCombo;
	private Button _multipleFramesBurstRequestBtn;
	private ModbusTextComponent _transmitStartAddressText;
	/**
	 * Set only by validateNewValue and null until the first validation; updateModel treats null
	 * like any code other than WRITE_MULTIPLE_REGISTERS4X.
	 */
	private ModbusFunctionCodes _functionCode;

	public ModbusTransmitDataLengthModifyListener(IManagedForm form,
			ModbusErrorManager errorManager,
			ModbusTextComponent transmitDataLengthText,
			ModbusTextComponent transmitStartAddressText,
			Button multipleFramesBurstRequestBtn,
			ComboViewer transmissionTypeCombo) {

		super(form, errorManager, transmitDataLengthText);

		_transmissionTypeCombo = transmissionTypeCombo;
		_transmitStartAddressText = transmitStartAddressText;
		_multipleFramesBurstRequestBtn = multipleFramesBurstRequestBtn;

	}

	@Override
	protected String getModelValue(IManagedForm mform) {

		Connection connection = getConnection();

		if (connection instanceof ModbusConnection) {

			ModbusConnection mconn = (ModbusConnection) connection;

			if (mconn.getModbusClientSettings().getTransmissionDataAccess() != null) {

				return String.valueOf(mconn.getModbusClientSettings()
						.getTransmissionDataAccess().getLength());
			}
		}

		// Falls back to "0" when the connection is not a ModbusConnection or has no transmission
		// data access yet.
		return "0";
	}

	@Override
	protected void updateModel(IManagedForm mform, String newValue) {

		// Casts without an instanceof check, so the connection must be a ModbusConnection, and
		// newValue must parse as an int or parseInt throws.
		ModbusConnection mconn = (ModbusConnection) getConnection();

		// update the model
		ModbusUICommandController
				.updateModbusConnectionWriteDataLength(mconn,
						Integer.parseInt(newValue));

		// check if the length is greater than 123 so that the
		// user can enter a burst request
		if (Integer.parseInt(newValue) > 123) {
			// enable the checkbox if the function is an write multiple
			// registers
			if (_functionCode == ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X) {
				// enable the button
				_multipleFramesBurstRequestBtn.setEnabled(true);
			} else {
				// else uncheck the button and update the model accordingly
				_multipleFramesBurstRequestBtn.setEnabled(false);
				// Example: a length of 124 with any other function code disables and unchecks the
				// box and clears the model flag, so widget and model agree.
				_multipleFramesBurstRequestBtn.setSelection(false);
				ModbusUICommandController
						.updateModbusDataBlockingCombinedRequestsEnabled(
								mconn, false);
			}
		} else {
			// if the data length is now not greater than 123, disable the
			// checkbox and remove it from the modbus connection
			_multipleFramesBurstRequestBtn.setEnabled(false);
			_multipleFramesBurstRequestBtn.setSelection(false);
			ModbusUICommandController
					.updateModbusDataBlockingCombinedRequestsEnabled(mconn,
							false);
		}
	}

	@Override
	protected boolean validateNewValue(IManagedForm mform,
			ModbusErrorManager errorManager, String newValue, Event event) {

		IStructuredSelection sel = (IStructuredSelection) _transmissionTypeCombo
				.getSelection();
		_functionCode = (ModbusFunctionCodes) sel.getFirstElement();

		// Both fields are checked as a pair: the new length from this widget and the start address
		// text as it currently stands.
		return ModbusGUIValidator
				.validateModbusTransmitDataLengthAndStartAddress(mform,
						errorManager, _functionCode, newValue,
						_transmitStartAddressText.getWidgetText(), event);
	}

	@Override
	protected boolean validate(Event event) {
		return validateNewValue(_mform, _errorManager,
				_textComponent.getText(), event);
	}
}
