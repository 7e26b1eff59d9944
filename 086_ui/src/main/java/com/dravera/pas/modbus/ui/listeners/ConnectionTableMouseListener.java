package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.pages.ModbusConnectionMasterDetailsPage;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * 	Mouse listener for Modbus connection Table.
 *  <p>This mouse listener invokes checkDeleteButtonEnable method from ModbusConnectionMaster class</p>
 */
public class ConnectionTableMouseListener implements MouseListener {
	
	/**
	 * This must be a ModbusConnectionMasterDetailsPage at runtime. mouseUp casts it
	 * unconditionally.
	 */
	FormPage _page;
	
	/**
	 * Creates listener.
	 * 
	 * @param page FormPage
	 */
	public ConnectionTableMouseListener(FormPage page) {
		this._page = page;
	}

	/**
	 * Double clicks need no handling. The delete button state is refreshed on mouse up.
	 */
	public void mouseDoubleClick(MouseEvent e) {
		
	}

	/**
	 * The table selection is read on mouse up, so mouse down has nothing to do.
	 */
	public void mouseDown(MouseEvent e) {
		
	}

	/**
	 * Invokes checkDeleteButtonEnable method of ModbusConnectionMaster class on mouse up event.
	 */
	public void mouseUp(MouseEvent e) {
		((ModbusConnectionMaster) ((ModbusConnectionMasterDetailsPage)this._page).getModbusConnectionMaster()).checkDeleteButtonEnable();
	}

}
