/*
 * Ties the receive data length text field to the reception data access in a ModbusConnection's
 * client settings. Validity depends on two other widgets: the function code chosen in the
 * transmission type combo and the receive start address text. Both are passed with the length to
 * one combined validator. Reading falls back to "0" when no reception data access exists; writing
 * goes through ModbusUICommandController.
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

/**
 * 	Listener for the Receive data length txt field.
 *	<p>Please refer to super class.</p>
 */
public class ModbusReceiveDataLengthModifyListener extends AbstractTextWidgetListener{

	/**
	 * 	Selected transmission combo box
	 */
	private ComboViewer _transmissionTypeCombo;
	
	/**
	 * 	Receive data start address txt field
	 */
	private ModbusTextComponent _receiveStartAddressText;
	/**
	 * Set from the combo on each validateNewValue call and read only there; it stays null until
	 * the first validation.
	 */
	private ModbusFunctionCodes _functionCode;
	
	/**
	 * Creates listener.
	 * 
	 * @param form IManagedForm 
	 * @param errorManager ModbusErrorManager
	 * @param receiveDataLengthText ModbusTextComponent
	 * @param receiveStartAddressText ModbusTextComponent
	 * @param transmissionDataTypeCombo ComboViewer
	 */
	public ModbusReceiveDataLengthModifyListener(IManagedForm form, ModbusErrorManager errorManager, ModbusTextComponent receiveDataLengthText, ModbusTextComponent receiveStartAddressText, ComboViewer transmissionDataTypeCombo) {
		super(form, errorManager, receiveDataLengthText);
		this._transmissionTypeCombo = transmissionDataTypeCombo;
		this._receiveStartAddressText = receiveStartAddressText;
	}

	@Override
	String getModelValue(IManagedForm mform) {
		Connection connection = this.getConnection();
		
		if(connection instanceof ModbusConnection){
			ModbusConnection mconn = (ModbusConnection)connection;
			
			// A missing reception data access is not treated as an error: control falls through
			// and "0" is shown. A connection that is not a ModbusConnection takes the same path.
			if(mconn.getModbusClientSettings().getReceptionDataAccess() != null){
				return String.valueOf(mconn.getModbusClientSettings().getReceptionDataAccess().getLength());
			}
		}
		
		return "0";
	}

	@Override
	void updateModel(IManagedForm mform, String newValue) {
	 // Unlike getModelValue, this casts without a check, so it needs a ModbusConnection and a
	 // decimal integer newValue.
	 ModbusUICommandController.updateModbusConnectionReadDataLength((ModbusConnection) this.getConnection(), Integer.parseInt(newValue));		
	}

	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		IStructuredSelection sel = (IStructuredSelection) this._transmissionTypeCombo.getSelection();
	     // An empty combo selection makes getFirstElement return null, and that null is passed on
	     // to the validator.
	     this._functionCode = (ModbusFunctionCodes) sel.getFirstElement();
		// The argument order is length, then start address.
		// ModbusReceiveStartAddressModifyListener calls the same validator with the roles swapped,
		// supplying its own text as the start address.
		return ModbusGUIValidator.validateModbusReceiveDataLengthAndDataStartAddress(mform, errorManager,  _functionCode, newValue, this._receiveStartAddressText.getWidgetText(), event);
	}

	@Override
	boolean validate(Event event) {
		return this.validateNewValue(this._mform, this._errorManager, this._textComponent.getText(), event);
	}

}
