/*
 * Applies the broadcast check box of a UDP connection page to the model. Each selection pushes a
 * stack state on the plug-in Activator, stores the button's state through
 * ModbusUICommandController and refreshes the page. It then pops the state, passing the
 * configuration id.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * <p>
 * Listener to manage the selection of the broadcast enable check 
 * button.
 * </p>
 * 
 * 
 */
public class BroadcastEnabledSelectionListener implements SelectionListener {

	private UDPConnectionDetailsPage _page;
	private Button _broadCastEnabledBtn;

	public BroadcastEnabledSelectionListener(UDPConnectionDetailsPage page, Button broadCastEnabledBtn) {
		_page = page;
		_broadCastEnabledBtn = broadCastEnabledBtn;
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {

		Activator.getDefault().pushStackState();
		// The cast requires the page input to be a UDPConnection; any other type throws
		// ClassCastException.
		UDPConnection con = (UDPConnection) _page.getConnectionFromInput();
		ModbusUICommandController.updateRawConnectionBroadcastEnabled(con,_broadCastEnabledBtn.getSelection());
		_page.refresh();
		// The id comes from the connection's parent, which must be a ModbusConfiguration.
		Activator.getDefault().popStackState(((ModbusConfiguration) con.getParent()).getId());
	}


}
