/*
 * Binds the data length text field of the server access table details page to the
 * ModbusServerRange selected in that page's table viewer. Each hook looks up the selection again
 * when it is called and does not cache it, so reading, validating and writing act on whichever row
 * is selected at that moment. Validation passes the selected range along with the text, so
 * ModbusGUIValidator can check the length against that range. Writes go through
 * ModbusUICommandController together with the connection taken from the page input.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;

/**
 * ServerAccessTable Data Length Modify Listener  
 */
public class SATDataLengthModifyListener extends AbstractTextWidgetListener {
	
	/**
	 * Details page that supplies both the selected range and the owning connection; it is set once
	 * in the constructor.
	 */
	ModbusServerConnectionDetailsPage _detailsPage;
	
	/**
	 *	SATDataLengthModifyListener
	 * @param form 
	 * @param errorManager
	 * @param modbusServerDataLengthText
	 * @param detailsPage
	 */
	public SATDataLengthModifyListener(IManagedForm form, ModbusErrorManager errorManager,
			ModbusTextComponent modbusServerDataLengthText, ModbusServerConnectionDetailsPage detailsPage) {
		super(form, errorManager, modbusServerDataLengthText);
		_detailsPage = detailsPage;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#getModelValue(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	String getModelValue(IManagedForm mform) {
		// A row must be selected and it must be a ModbusServerRange: with an empty selection
		// getFirstElement gives null and getLength throws.
		ModbusServerRange range = (ModbusServerRange) ((StructuredSelection) _detailsPage.getServerTableViewer().getSelection()).getFirstElement();
		return String.valueOf(range.getLength());
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#updateModel(org.eclipse.ui.forms.IManagedForm, java.lang.String)
	 */
	@Override
	void updateModel(IManagedForm mform, String newValue) {
		ModbusServerRange range = (ModbusServerRange) ((StructuredSelection) _detailsPage.getServerTableViewer().getSelection()).getFirstElement();
		// Integer.valueOf throws NumberFormatException unless newValue is a decimal integer, e.g.
		// "16" becomes 16.
		ModbusUICommandController.updateModbusServerRangeDataLength(range, _detailsPage.getConnectionFromInput(), Integer.valueOf(newValue));
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, java.lang.String, org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		ModbusServerRange range = (ModbusServerRange) ((StructuredSelection) _detailsPage.getServerTableViewer().getSelection()).getFirstElement();
		return ModbusGUIValidator.validateModbusServerDataLength(mform, errorManager, newValue, range, event);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validate(Event event) {
		return validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}


}
