/*
 * Binds a text field to the transmission data length of a raw connection through the read, write
 * and validate hooks of AbstractTextWidgetListener. The shown value comes from the connection's
 * transmission data access. An edited value is parsed to an integer and handed to
 * ModbusUICommandController. validate checks the widget's current text with ModbusGUIValidator's
 * transmit data rate check.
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

/**
 * Controlling the RawConnection to update the transmit length if being modyfied. 
 */
public class  RawConnectionTransmitDataLengthModifyListener extends AbstractTextWidgetListener {

	public RawConnectionTransmitDataLengthModifyListener(IManagedForm form, ModbusErrorManager errorManager,
			ModbusTextComponent dataLengthTxt) {
		super(form, errorManager, dataLengthTxt);
	}
	
	@Override
	protected String getModelValue(IManagedForm mform) {
		Connection connection = getConnection();
		
		if(connection instanceof RawConnection)
		{
			RawConnection rconn = (RawConnection)connection;
			
			if (rconn.getTransmissionDataAccess() != null){
				return String.valueOf(rconn.getTransmissionDataAccess().getLength());
			}	
		}
		// The field shows 1 when the connection is not a RawConnection or has no transmission data
		// access, so reading never fails for those cases.
		return String.valueOf(1);
	}

	@Override
	protected void updateModel(IManagedForm mform, String newValue) {
		// The cast needs a RawConnection, and Integer.parseInt throws NumberFormatException unless
		// newValue is decimal integer text, e.g. "8" becomes 8.
		ModbusUICommandController.updateRawConnectionWriteDataLength(
				(RawConnection) this.getConnection(), Integer.parseInt(newValue));

	}

	@Override
	protected boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager,
			String newValue, Event event) {
		 return ModbusGUIValidator.validateTransmitDataRate(mform, errorManager, newValue, event);
	}
	
	@Override
	protected boolean validate(Event event) {
		return validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}
}
