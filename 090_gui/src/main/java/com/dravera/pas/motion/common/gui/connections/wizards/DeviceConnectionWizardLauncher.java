package com.dravera.pas.motion.common.gui.connections.wizards;

import com.dravera.pas.motion.common.gui.connections.dialogs.ConnectProgressRunnable;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.communication.DynamicDeviceConnectionCreator;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.connections.maker.IMonitoredConnectionMaker;
import com.dravera.pas.motion.common.logic.connections.maker.MonitoredDeviceConnectionMaker;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Convenience class to deal with launching the Motion device connections wizard
 * and providing initial content.
 * 
 */
public class DeviceConnectionWizardLauncher {
	
	//device to connect
	private MotionDevice _selectedDevice=null;
	
	/**
	 * Default constructor 
	 * @param d device to which we want to connect
	 */
	public DeviceConnectionWizardLauncher(MotionDevice d){
		_selectedDevice=d;
	}
	
	/**
	 * @param setBlockOnOpen
	 * 			if true, wizard is opened in modal mode. Pass this in as
	 *          false to allow viewer to continue to event thread during scan
	 * @param msg
	 * 			message to display on the wizard page on open - can be null
	 * @param dNode
	 * 			a network comparison to send to wizard's network page - can be null
	 * @param chosenConSets
	 * 			a ConnectionSettings object to show on the options page (pass in null to show default settings)
	 */
	public void launchDeviceConnectionWizard(boolean setBlockOnOpen, Message msg, INetworkComparisonNode dNode, ConnectionSettings chosenConSets) {
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", "Launch Device connection wizard - start"));
		DeviceConnectionWizard connectWzd = new DeviceConnectionWizard(this);
		WizardDialog dialog = new DeviceConnectionWizardDialog(GUIUtils.getActiveShell(), connectWzd);
		dialog.setHelpAvailable(false);
		dialog.setBlockOnOpen(setBlockOnOpen);
		// Pages are filled in after the dialog is created and before it is opened, so this
		// works whether or not the dialog blocks.
		dialog.create();
		updateWizardWithSelectedDeviceConnectionSettings(connectWzd, chosenConSets);
		//set the passed message on the current page
		connectWzd.setCurrentPageMessage(msg);
		if (dNode != null) {
			// The chosen settings are handed over with the comparison, even when they are null.
			connectWzd.showNetworkPage(dNode, chosenConSets);
		}
		connectWzd.getContainer().updateButtons();
		dialog.open();
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", "Launch Device connection wizard - end"));

	}
	
	/**
	 * Updates the device connection wizard with selected device connection
	 * settings. Selected device connections are represented by Connections
	 * chosenConnection (if not null) or instead default connections obtained from device or project manager. 
	 * This mode of behaviour is
	 * required as both project explorer and network model graph can be used to
	 * launch this wizard.
	 * 
	 * @param connectWzd
	 *            to be updated with selected device connection settings
	 * @param chosenConSets
	 */
	private void updateWizardWithSelectedDeviceConnectionSettings(DeviceConnectionWizard connectWzd, ConnectionSettings chosenConSets) {
		//We need to find connection settings to use for the wizard.Either we use the chosen connection settings or we get it from the device
		ConnectionSettings cs = chosenConSets;
		if (cs == null) {
			//use default connection settings based on current device connections
			cs = DynamicDeviceConnectionCreator.createConnectionSettingsUsingChosenSettings(_selectedDevice, true);
		}
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
		// The chosen or default settings become the most recently used preference, which the
		// options page then shows as the last connection used.
		mgr.setMostRecentlyUsedPreference(mgr.createPreferenceString(cs));
		// update options page - make sure last used connection is displayed
		connectWzd.refreshOptionsPageWithNewConnectionSettings();
	}
	
	/**
	 * Method to manage any outstanding operations after device connection attempt.
	 * 
	 * @param connectRunnable post-connection ConnectProgressRunnable object
	 * @param wzd Wizard to be refreshed after the connection attempt. Pass in null if you do not want to refresh the wizard automatically 
	 * @return
	 * 			true of successful device connection attempt
	 */
	private boolean managePostConnectionAttempt(ConnectProgressRunnable connectRunnable, DeviceConnectionWizard wzd) {
		boolean isConnected = connectRunnable.isConnected();
		if (wzd != null) {
			//refresh the wizard after the connection attempt
			wzd.refreshWizardPostConnectionAttempt(connectRunnable);
		}
		return isConnected;
	}
	
	/**
	 * Runs connection progress which connects to the device over the argument connection settings.
	 * If the argument wizard and connection settings are not null, the settings are stored in preferences
	 * and a temporary message informs the user that the program is connecting to the device with the requested connection settings.
	 * @param cs the Connection settings to use
	 * @param wzdContainer container running the connection progress
	 * @param wzd Wizard to be refreshed after the connection attempt. Pass in null if you do not want to refresh the wizard automatically
	 * @param deviceToConnect Device to connect
	 * 
	 * @return TRUE of successful device connection on the argument settings.
	 */
	protected boolean runConnectProgress(ConnectionSettings cs, IWizardContainer wzdContainer, DeviceConnectionWizard wzd, MotionDevice deviceToConnect) {
		boolean isConnected = false;
		String connectingMsg;
		if (wzd != null && cs != null) {
			// Settings are stored before connecting, so a failed attempt still leaves them in
			// preferences.
			DeviceConnectionWizard.storeConnectionSettingsInPreferences(cs);
			connectingMsg =ConnectionUtility.getConnectingToMessage(cs);
			wzd.setCurrentPageMessage(new Message(connectingMsg,IMessageProvider.INFORMATION));
		}
		try {
			// This runs even when cs is null; only the preference and message step above is
			// skipped.
			IMonitoredConnectionMaker connectionmaker = new MonitoredDeviceConnectionMaker(cs);
			ConnectProgressRunnable connectRunnable = new ConnectProgressRunnable(connectionmaker);

			// run the connection in a forked, cancelable operation
			wzdContainer.run(true, true, connectRunnable);
			
			isConnected = managePostConnectionAttempt(connectRunnable, wzd);
		} catch (InterruptedException e) {
			MessageDialog.openError(GUIUtils.getActiveShell(), ConnectionUtility.getCouldNotConnectMessage(), e.getMessage());
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
		} catch (InvocationTargetException e) {
			MessageDialog.openError(GUIUtils.getActiveShell(), ConnectionUtility.getCouldNotConnectMessage(), e.getMessage());
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
		}
		return isConnected;
	}
	
	
	/**
	 * @return the _selectedDevice
	 */
	public MotionDevice getDevice() {
		return _selectedDevice;
	}

}
