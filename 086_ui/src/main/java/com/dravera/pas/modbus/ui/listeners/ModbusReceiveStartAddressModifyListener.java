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

/**
 * Listener class for Receive Data Start Address field.
 *  <p>Please refer to super class.</p>
 */
public class ModbusReceiveStartAddressModifyListener extends AbstractTextWidgetListener{
	
	/**
	 * 	Txt component of Receive Data Length txt field
	 */
	ModbusTextComponent _receiveDataLengthText;
	
	/** 
	 * 	Combo with different function code option
	 */
	ComboViewer _transmissionTypeCombo;
	
	/**
	 * 	Parameterised constructor 
	 * @param form :: IManagedForm
	 * @param errorManager :: ModbusErrorManager
	 * @param receiveStartAddressText :: ModbusTextComponent 
	 * @param receiveDataLengthText :: ModbusTextComponent 
	 * @param transmissionTypeCombo :: ComboViewer
	 */
	public ModbusReceiveStartAddressModifyListener(IManagedForm form, ModbusErrorManager errorManager, ModbusTextComponent receiveStartAddressText, ModbusTextComponent receiveDataLengthText, ComboViewer transmissionTypeCombo) {
		// The start address is validated together with the length. This listener therefore keeps
		// the length field and the function code combo.
		super(form, errorManager, receiveStartAddressText);
		this._receiveDataLengthText = receiveDataLengthText;
		this._transmissionTypeCombo = transmissionTypeCombo;
	}
	
	/** 
	 * 	Retrieves model value
	 */
	@Override
	protected String getModelValue(IManagedForm mform) {
		// This method tolerates connections that are not ModbusConnection and shows "0" for them.
		Connection connection = this.getConnection();
		
		if(connection instanceof ModbusConnection){
			ModbusConnection mconn = (ModbusConnection)connection;
			
			// A null reception data access gives "0" and no exception.
			if(mconn.getModbusClientSettings().getReceptionDataAccess() != null){
				return String.valueOf(mconn.getModbusClientSettings().getReceptionDataAccess().getAddress());
			}
		}
		
		// This is the fallback when there is no Modbus connection or no reception data access.
		return "0";
	}

	/** 
	 * 	Updates Model
	 */
	@Override
	protected void updateModel(IManagedForm mform, String newValue) {
		// Expects a Modbus connection and numeric text. The cast and Integer.parseInt each throw
		// otherwise.
		ModbusUICommandController.updateModbusConnectionReadStartAddress((ModbusConnection) this.getConnection(), Integer.parseInt(newValue));
	}

	/**
	 * 	Validator for Receive Start Address text field
	 */
	@Override
	protected boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		// The function code is read fresh from the combo. It is null when nothing is selected.
		IStructuredSelection sel = (IStructuredSelection) _transmissionTypeCombo.getSelection();
		ModbusFunctionCodes functionCode = (ModbusFunctionCodes) sel.getFirstElement();
		
		// The length text goes before newValue so it matches the validator's (length,
		// startAddress) order. Swapping them would check the wrong field against each limit.
		return ModbusGUIValidator.validateModbusReceiveDataLengthAndDataStartAddress(mform, errorManager, functionCode, _receiveDataLengthText.getWidgetText() , newValue, event);
	}
    
	
	/**
	 * 	Validator method
	 */
	@Override
	protected boolean validate(Event event) {
		// Validates the text currently in the widget.
		return this.validateNewValue(_mform, this._errorManager, this._textComponent.getText(), event);
	}

}
