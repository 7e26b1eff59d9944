/*
 * Binds a text field to the update rate of the configuration's Modbus server table, which is
 * reached through the editor behind the form's container page. handleEvent drives the flow. When a
 * connection is present it validates the widget text with ModbusGUIValidator, compares that text
 * with the model value, and marks the widget unedited, edited or invalid. updateModel parses the
 * text to an integer rate and writes it through ModbusUICommandController together with the
 * current connection.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public class SATDataUpdateCycleTimeModifyListener extends AbstractTextWidgetListener {

	public SATDataUpdateCycleTimeModifyListener(IManagedForm mform, ModbusErrorManager errorManager,
			ModbusTextComponent connectionCycleTimeTxt) {
		super(mform, errorManager, connectionCycleTimeTxt);
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#getModelValue(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	public String getModelValue(IManagedForm mform) {
		// The form container must be a FormPage whose editor is a ModbusFormEditor, or one of the
		// two casts throws ClassCastException.
		FormPage page = (FormPage)_mform.getContainer();
		return String.valueOf(((ModbusFormEditor)page.getEditor()).getModbusConfiguration().getModbusServerTable().getUpdateRateValue());
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#updateModel(org.eclipse.ui.forms.IManagedForm, java.lang.String)
	 */
	@Override
	public void updateModel(IManagedForm mform, String newValue) {
		FormPage page = (FormPage)_mform.getContainer();
		// Integer.parseInt throws NumberFormatException on non-integer text such as "Auto", so
		// only numeric text can be written here.
		ModbusUICommandController.updateModbusServerUpdateRate(((ModbusFormEditor)page.getEditor()).getModbusConfiguration().getModbusServerTable(), this.getConnection(), Integer.parseInt(newValue));
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, java.lang.String, org.eclipse.swt.widgets.Event)
	 */
	@Override
	public boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		return ModbusGUIValidator.validateModbusServerUpdateRate(mform, errorManager, newValue, event);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public boolean validate(Event event) {
		return validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void handleEvent(Event event) {
		/* 
		 * If the connection is valid and the value in text field has changed,
		 * then we set the state of AbstractModbusFormPart to edited, else we
		 * set the state to unedited.
		 * 
		 */
		String value = "";
		String oldValue = "";
		// Without a connection, the widget state is left as it was.
		if(this.getConnection()!=null && this.getConnection() instanceof Connection)
		{
			if (this.validate(event)) {
				value = this._modbusWidget.getWidgetText();
				oldValue = this.getModelValue(_mform);
				// Text equal to the stored rate counts as unedited, e.g. "100" against a model
				// value of 100.
				if (value.equals(oldValue)) {
					this._modbusWidget.setStateUnedited();
				} else if(value.equals("Auto") && ((Connection)this.getConnection()).isAutoCalcCycleTimeEnabled())
				{
					// The text "Auto" also counts as unedited when the connection has automatic
					// cycle time calculation enabled; any other differing text marks the field
					// edited.
					this._modbusWidget.setStateUnedited();
				} else {
					this._modbusWidget.setStateEdited();
				}
			} else {
				
				// When validation fails, the field is marked invalid and the model is not read.
				this._modbusWidget.setStateInvalid();
			}
		}
	}
}
