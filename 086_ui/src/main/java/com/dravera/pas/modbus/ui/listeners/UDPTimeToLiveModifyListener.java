/*
 * Applies the UDP time to live immediately on each change to the text, with no edited state and no
 * later commit step. If the form input is a UDP connection and the validator accepts the text, it
 * writes the value through the command controller and refreshes the connection table. It then
 * removes the time to live error and marks the editor dirty.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.pages.ModbusConnectionMasterDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * <code>UDPTimeToLiveModifyListener</code>.
 *
 */
public class UDPTimeToLiveModifyListener implements ModifyListener
{
	private IManagedForm _form;
	private UDPConnectionDetailsPage _page;
	private Text _timeToLive;
	
	/**
	 * <code>UDPTimeToLiveModifyListener</code>.
	 * @param form 
	 */
	public UDPTimeToLiveModifyListener(IManagedForm form, UDPConnectionDetailsPage page, Text timeToLive) {
		_form = form;
		_page = page;
		_timeToLive = timeToLive;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e)
	{
		// Any input that is not a UDP connection is ignored.
		if (_form.getInput() != null && _form.getInput() instanceof UDPConnection)
		{
			if (ModbusGUIValidator.validateUDPTimeToLive(_form, _page.getErrorManager(),_timeToLive.getText()))
			{
				// The text is parsed as a short, so it must be in the short range by this point,
				// or parseShort throws NumberFormatException.
				ModbusUICommandController.updateUDPConnectionTimeToLive((UDPConnection) _page.getInput(), Short.parseShort(_timeToLive.getText()));
				// The same container is cast here to the connection master details page, and below
				// to FormPage for the editor, so it must be both.
				ModbusConnectionMasterDetailsPage masterDetailsPage = (ModbusConnectionMasterDetailsPage) _form.getContainer();
				masterDetailsPage.getConnectionTableViewer().refresh();
				_page.getErrorManager().removeErrorMessage(Messages.INVALID_UDP_TIME_TO_LIVE_ERROR);
				FormPage page = (FormPage) _form.getContainer();
				((ModbusFormEditor)page.getEditor()).setDirty(true);
			}
		}
	}
}
