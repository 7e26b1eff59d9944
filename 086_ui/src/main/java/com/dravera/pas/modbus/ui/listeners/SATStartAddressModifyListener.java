/*
 * Binds the start address text field of the server access table details page to the
 * ModbusServerRange selected in that page's table viewer. Reads show the range's start register.
 * Validation passes the text and the selected range to ModbusGUIValidator. Writes parse the text
 * and hand it, with the page input's connection, to ModbusUICommandController. Each hook fetches
 * the selection anew, so a change of selected row takes effect on the next call without extra
 * bookkeeping.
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
 * ServerAccessTable StartAddress Modify Listener  
 */
public class SATStartAddressModifyListener extends AbstractTextWidgetListener {

	/**
	 * Details page that supplies the table selection and the connection; it is assigned only in
	 * the constructor.
	 */
	ModbusServerConnectionDetailsPage _detailsPage;

	/**
	 * SATStartAddressModifyListener
	 * @param form
	 * @param errorManager
	 * @param modbusStartAddressText
	 * @param detailsPage
	 */
	public SATStartAddressModifyListener(IManagedForm form,
			ModbusErrorManager errorManager, ModbusTextComponent modbusStartAddressText, ModbusServerConnectionDetailsPage detailsPage) {
		super(form, errorManager, modbusStartAddressText);
		_detailsPage = detailsPage;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#getModelValue(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	String getModelValue(IManagedForm mform) {
		// A row must be selected and it must be a ModbusServerRange: with an empty selection
		// getFirstElement yields null and getStartRegister throws.
		ModbusServerRange range = (ModbusServerRange) ((StructuredSelection) _detailsPage.getServerTableViewer().getSelection()).getFirstElement();
		return String.valueOf(range.getStartRegister());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#updateModel(org.eclipse.ui.forms.IManagedForm, java.lang.String)
	 */
	@Override
	void updateModel(IManagedForm mform, String newValue) {
		ModbusServerRange range = (ModbusServerRange) ((StructuredSelection) _detailsPage.getServerTableViewer().getSelection()).getFirstElement();
		// Integer.valueOf throws NumberFormatException unless newValue is a decimal integer, e.g.
		// "40" becomes 40.
		ModbusUICommandController.updateModbusServerRangeStartAddress(range, _detailsPage.getConnectionFromInput(), Integer.valueOf(newValue));
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validateNewValue(org.eclipse.ui.forms.IManagedForm, com.dravera.pas.modbus.ui.editors.ModbusErrorManager, java.lang.String, org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validateNewValue(IManagedForm mform, ModbusErrorManager errorManager, String newValue, Event event) {
		ModbusServerRange range = (ModbusServerRange) ((StructuredSelection) _detailsPage.getServerTableViewer().getSelection()).getFirstElement();
		return ModbusGUIValidator.validateModbusServerStartAddress(mform, errorManager, newValue, range, event);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener#validate(org.eclipse.swt.widgets.Event)
	 */
	@Override
	boolean validate(Event event) {
		return validateNewValue(_mform, _errorManager, this._textComponent.getText(), event);
	}
}
