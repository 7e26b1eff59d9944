package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This is a SWT text widget listener that gets fired when the text in the widget gets modified.
 * In this way when the user stops modyfying the text a call is done to the model to update the value at the object
 * if the new value is valid.
 */

public class UnitIDModifyListener extends AbstractTextWidgetListener {

	/**
	 * Constructor
	 * @param mform the managed form whose page is shown
	 * @param errorManager the errorManager to get informed about validation errors
	 * @param unitID the widget that this listener represents
	 */
	public UnitIDModifyListener(IManagedForm mform, ModbusErrorManager errorManager, ModbusTextComponent unitID) {
		super(mform, errorManager, unitID);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#getModelValue(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	String getModelValue(IManagedForm mform) {
		// Assumes the selected connection is a ModbusConnection; other connection types fail here
		// with a ClassCastException.
		ModbusConnection mconn = (ModbusConnection)this.getConnection();
		return String.valueOf(mconn.getUnitID());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#updateModel(org.eclipse.ui.forms.IManagedForm, java.lang.String)
	 */
	@Override
	void updateModel(IManagedForm mform, String newValue) {
		// Integer.parseInt throws NumberFormatException on non-numeric or out-of-int text, so
		// validation must accept the value before this runs.
		ModbusUICommandController.updateModbusConnectionUnitID((ModbusConnection)this.getConnection(), Integer.parseInt(newValue));
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, java.lang.String, org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		// isValidUnitID decides which unit IDs are allowed; this listener applies no range of its
		// own.
		return ModbusGUIValidator.isValidUnitID(mform, errorManager, newValue, event);
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validate(Event event) {
		// Validates the current widget text, so the result always follows what is shown in the
		// field.
		return validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}

}
