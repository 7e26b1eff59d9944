package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 	SelectionListener class for Loopback enable checkbox.
 *	<p>This listener is the selection listener for Loopback Enabled field of UDP Connection.</p>
 */
public class LoopbackEnabledSelectionListener implements SelectionListener {
	
	/**
	 * The page supplies the connection at event time, so the model that is updated always follows
	 * the page's current input.
	 */
	private UDPConnectionDetailsPage _page;
	/**
	 * The checkbox whose checked state is written to the model.
	 */
	private Button _loopBackEnabled;
	
	/**
	 * Creates listener.
	 * 
	 * @param iManagedForm IManagedForm
	 * @param connectionDetailsPage UDPConnectionDetailsPage
	 * @param loopBackEnabled Button
	 */
	public LoopbackEnabledSelectionListener( IManagedForm iManagedForm, UDPConnectionDetailsPage connectionDetailsPage, Button loopBackEnabled) { 
		this._page = connectionDetailsPage;	
		this._loopBackEnabled = loopBackEnabled;
	}

	/**
	 * Pressing Enter on a checkbox needs no separate handling.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		// The connection must be a UDPConnection, because the cast is unconditional. The checkbox
		// state is read at event time, after the toggle.
		ModbusUICommandController.updateUDPConnectionLoopbackEnabled((UDPConnection) this._page.getConnectionFromInput(), this._loopBackEnabled.getSelection());	
	}
	
}
