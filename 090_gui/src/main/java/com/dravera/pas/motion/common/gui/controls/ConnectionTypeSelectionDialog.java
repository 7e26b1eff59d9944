/*
 * Lets the user choose between an Ethernet and a serial connection for a motion device, then
 * connects it. The dialog area holds a label with the device's stored IP address or serial port,
 * and two toggle buttons below it. Both buttons share one listener that keeps them mutually
 * exclusive and refreshes the label. On OK the shell is disposed first, then connection settings
 * are built from the device and the chosen type and passed to DeviceConnecter.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.connections.connecter.DeviceConnecter;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class ConnectionTypeSelectionDialog extends TitleAreaDialog
{
	private Button _ethernetButton;
	private Button _serialButton;
	/**
	 * Supplies the address shown in the label and the settings used when OK is pressed.
	 */
	private MotionDevice _device;
	private Label _currentConnectionlabel;

	public ConnectionTypeSelectionDialog (final Shell shell, MotionDevice device)
	{
		super(shell);
		_device = device;
	}

	@Override
	protected void configureShell (Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(Messages.ConnectionTypeSelectionDialog_Title);

	}

	// create the UI
	@Override
	protected Control createDialogArea (Composite parent)
	{
		Composite mainComposite = new Composite(parent, SWT.NONE);

		// Two equal-free columns so the Ethernet and serial buttons sit side by side, while the
		// label spans both.
		mainComposite.setLayout(new GridLayout(2, false));

		GridData mainCompositeLayoutData = new GridData(SWT.CENTER, SWT.CENTER, true, true);
		mainComposite.setLayoutData(mainCompositeLayoutData);

		setTitle(Messages.ConnectionTypeSelectionDialog_MessageTitle);
		setMessage(Messages.ConnectionTypeSelectionDialog_Message);
		setHelpAvailable(false);

		// Now the label showing current connection type and name
		_currentConnectionlabel = new Label(mainComposite, SWT.NONE);

		GridData layoutData = new GridData();
		layoutData.horizontalSpan = 2;
		layoutData.verticalAlignment = GridData.BEGINNING;
		layoutData.horizontalAlignment = GridData.BEGINNING;
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.grabExcessVerticalSpace = true;
		_currentConnectionlabel.setLayoutData(layoutData);

		// The label is filled before the buttons exist, so the Ethernet flag is passed directly;
		// it must match the Ethernet button being preselected below.
		updateConnectionDetailsLabel(true);

		// now the button for the ethernet connection
		_ethernetButton = new Button(mainComposite, SWT.TOGGLE);
		_ethernetButton.setText(Messages.Generic_Ethernet);
		_ethernetButton.addListener(SWT.Selection, new ButtonSelectionListener());
		// Ethernet starts selected and serial unselected, which agrees with the label filled
		// above.
		_ethernetButton.setSelection(true);
		Image ethernetImage = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui",
				"images/ConnectionWizard/telnet_small.png");
		_ethernetButton.setImage(ethernetImage);

		layoutData = new GridData();
		layoutData.widthHint = 200;
		layoutData.verticalIndent = 10;
		layoutData.verticalAlignment = GridData.CENTER;
		layoutData.horizontalAlignment = GridData.CENTER;
		_ethernetButton.setLayoutData(layoutData);

		// and the button for the serial connection
		_serialButton = new Button(mainComposite, SWT.TOGGLE);
		_serialButton.setText(Messages.Generic_Serial);
		_serialButton.addListener(SWT.Selection, new ButtonSelectionListener());
		_serialButton.setSelection(false);
		Image serialImage = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui",
				"images/ConnectionWizard/serial_small.png");
		_serialButton.setImage(serialImage);

		layoutData = new GridData();
		layoutData.widthHint = 200;
		layoutData.verticalIndent = 10;
		layoutData.verticalAlignment = GridData.CENTER;
		layoutData.horizontalAlignment = GridData.CENTER;
		_serialButton.setLayoutData(layoutData);

		return mainComposite;
	}

	@Override
	protected void okPressed ()
	{
		// The selection is read before the shell is disposed, because disposing the shell disposes
		// the buttons and querying them afterwards would fail.
		boolean ethernetButtonSelection = _ethernetButton.getSelection();

		// close the dialog before establishing the connection
		getShell().dispose();

		// true requests Ethernet settings and false requests serial settings, mirroring the toggle
		// state.
		ConnectionSettings cs =
				MotionDeviceInspectorUtils.getConnectionSettings(_device, ethernetButtonSelection);

		// Runs only after the dialog window is gone, so the connection is not made while the
		// dialog is still showing.
		DeviceConnecter.connect(_device, cs);
	}

	/**
	 * Updates the connection detail label depending on the selected type.
	 * 
	 * @param isEthernet
	 *            {@code true} if the ethernet connection is selected
	 */
	private void updateConnectionDetailsLabel (boolean isEthernet)
	{
		// Both branches overwrite this, so the empty initial value is never shown.
		String msg = ""; //$NON-NLS-1$
		if (isEthernet)
			msg =
					ResourceStringFormatter.formatResource(Messages.ConnectionTypeSelectionDialog_IPAddress,
							_device.getConnectionProperties().getIpAddress());
		else
			msg = ResourceStringFormatter.formatResource(
					Messages.ConnectionTypeSelectionDialog_COMPort,
					_device.getConnectionProperties().getSerial().getSerialPort());

		// set the message
		_currentConnectionlabel.setText(msg);
	}

	/**
	 * Listens to the button selection.
	 */
	private class ButtonSelectionListener implements Listener
	{

		/**
		 * Forces the other button to the opposite state, so exactly one stays selected. For
		 * example, clicking an already selected Ethernet button turns it off, and serial is then
		 * switched on.
		 */
		@Override
		public void handleEvent (Event event)
		{
			// check if the event sender is the ethernet button, otherwise it is the serial
			if (event.widget == _ethernetButton)
				_serialButton.setSelection(!_ethernetButton.getSelection());
			else
				_ethernetButton.setSelection(!_serialButton.getSelection());

			// The label always follows the Ethernet button, read after both buttons have been
			// brought into agreement.
			updateConnectionDetailsLabel(_ethernetButton.getSelection());

		}
	}
}
