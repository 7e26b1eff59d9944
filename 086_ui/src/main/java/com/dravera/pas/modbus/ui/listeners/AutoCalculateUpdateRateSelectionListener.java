/*
 * Reacts to toggling the automatic update rate button. It writes the button's checked state into
 * the server table through the command controller, then refreshes the page and enables or disables
 * the page's controls for that mode. Finally it marks the editor dirty. Only a normal selection
 * does anything; a default selection is ignored.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerPage;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * <code>AutoCalculateUpdateRateSelectionListener</code>.
 * 
 * 
 */
public class AutoCalculateUpdateRateSelectionListener implements SelectionListener
{
	private final ModbusServerPage	modbusServerPage;
	private Button					_updateRateAutoBtn;

	/**
	 * <code>AutoCalculateUpdateRateSelectionListener</code>.
	 * @param modbusServerPage 
	 * 
	 * @param _updateRateAutoBtn
	 */
	public AutoCalculateUpdateRateSelectionListener(ModbusServerPage modbusServerPage, Button _updateRateAutoBtn)
	{
		this.modbusServerPage = modbusServerPage;
		this._updateRateAutoBtn = _updateRateAutoBtn;

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(final SelectionEvent e)
	{

		boolean buttonSelection = _updateRateAutoBtn.getSelection();

		ModbusUICommandController.updateModbusServerAutoCycleTime(modbusServerPage.getServerTable(), buttonSelection);
		// The page's modify listeners are switched off around update, so text written back into
		// fields during the refresh is not taken as a user edit.
		modbusServerPage.setModifyListenersForState(false);
		modbusServerPage.update();
		modbusServerPage.setModifyListenersForState(true);
		modbusServerPage.enableOnAutoCycleTimeSelection(buttonSelection);
		// The managed form's container is the form page, whose editor holds the dirty flag.
		FormPage page = (FormPage) modbusServerPage.getManagedForm().getContainer();
		((ModbusFormEditor) page.getEditor()).setDirty(true);

	}
}
