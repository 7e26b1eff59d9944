/*
 * Copies the multicast-enabled checkbox state into the UDP connection shown by the details page
 * each time the box is clicked.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class MulticastEnabledSelectionListener implements SelectionListener {

	private Button _multicastEnabledBtn;
	private UDPConnectionDetailsPage _page;

	public MulticastEnabledSelectionListener(UDPConnectionDetailsPage page,
			Button multicastEnabledBtn) {

		_page = page;

		_multicastEnabledBtn = multicastEnabledBtn;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		
		// The connection is fetched from the page on every click and cast to UDPConnection, so the
		// page input must be one. The value written is the button's state after the click.
		UDPConnection con = (UDPConnection)_page.getConnectionFromInput();
		ModbusUICommandController.updateUDPConnectionMultiCastEnabled(con, _multicastEnabledBtn.getSelection());
	}

}
