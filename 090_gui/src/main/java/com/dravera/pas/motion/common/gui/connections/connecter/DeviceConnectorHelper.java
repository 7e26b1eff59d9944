package com.dravera.pas.motion.common.gui.connections.connecter;

import com.dravera.pas.motion.common.gui.controls.ConnectionTypeSelectionDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.swt.widgets.Shell;

public class DeviceConnectorHelper {
	/**Connect for a device based on device's user connection preferences stored in project
	 * 
	 * If ethernet and serial are in use, a dialog will be shown to the user. 
	 * Otherwise, the connection settings are obtained from the project and used to open the appropriate connection.*/
	
	public static void connect(MotionDevice device)	{ 
		
		MotionDeviceWrapper motionDeviceWrapper = new MotionDeviceWrapper(device);
		// Index 0 is the ethernet preference and index 1 the serial preference.
		boolean[] connectionPreferences = motionDeviceWrapper.getUserConnectionPreferences();
		boolean ethernetConnection = connectionPreferences[0];
		boolean serialConnection = connectionPreferences[1];
		boolean connectionNotPermitted = device.getCommunicationMode() == CommMode.CONNECTION_NOT_PERMITTED;
		// This check comes first, so a device whose communication mode forbids connecting never
		// opens any dialog.
		if(connectionNotPermitted)
		{
			MotionMessageBox.showMessage(Messages.DeviceConnectorHelper_CannotConnectAtThisTime);
			return;
		}
		else if(ethernetConnection && serialConnection)
		{
			Shell shell = GUIUtils.getActiveShell(); 
			// With both types enabled, the choice is left to the dialog; this method does not
			// connect after the dialog closes.
			ConnectionTypeSelectionDialog connectionDialog = new ConnectionTypeSelectionDialog(shell, device);
			connectionDialog.open();	
		}
		else
		{	
			// When neither type is enabled, ethernetConnection is false, so the serial settings
			// are requested.
			ConnectionSettings connectionSettings = MotionDeviceInspectorUtils.getConnectionSettings(device, ethernetConnection);
			DeviceConnecter.connect(device, connectionSettings);			
		}			
	}
}
