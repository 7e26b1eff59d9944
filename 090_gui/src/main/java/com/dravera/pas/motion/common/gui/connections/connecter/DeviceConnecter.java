package com.dravera.pas.motion.common.gui.connections.connecter;

import com.dravera.pas.motion.common.gui.connections.dialogs.DeviceMismatchDialog;
import com.dravera.pas.motion.common.gui.connections.wizards.DeviceConnectionWizardLauncher;
import com.dravera.pas.motion.common.gui.editors.IMotionDeviceEditor;
import com.dravera.pas.motion.common.gui.handler.EditPMCDeviceConnectionSettingsHandler;
import com.dravera.pas.motion.common.gui.handler.connect.GetChoosedConnectionHelper;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.progress.ProgressMonitorDialogWithStatus;
import com.dravera.pas.motion.common.gui.progress.ProgressMonitorDialogWithStatusLauncher;
import com.dravera.pas.motion.common.gui.progress.StatusAndHintTitleAreaDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.connections.ConnectToPMCDeviceTaskStepper;
import com.dravera.pas.motion.common.logic.connections.ConnectionExceptionMessageProvider;
import com.dravera.pas.motion.common.logic.connections.ConnectionSettingsHelper;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.extensionpoints.SafetyManagerInvoker;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNodeInspector;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Shell;

/**
 * Contains logic to handle device comparison and connection logic after a user has initiated a connection attempt 
 */
public class DeviceConnecter {
	
	/**
	 * Connect to device and carry out the remaining steps in connection process
	 * @param motionDevice The selected Motion Device
	 * @param connectionSettings The connection settings to use.
	 */
	public static void connect(MotionDevice motionDevice, ConnectionSettings connectionSettings) {
		Shell shell = GUIUtils.getActiveShell();
		try {
			
			// validate if connection settings will work
			ConnectionSettings chosenConnectionSettings = validateConnectionSettings(motionDevice, connectionSettings); 
			
			// The settings are checked again because validateConnectionSettings returns the
			// original settings unchanged when the user declines the parent's settings or no
			// parent settings exist.
			boolean areChosenConnectionSettingsUsable  = ConnectionSettingsHelper.areChosenConnectionSettingsUsable(chosenConnectionSettings);
			if (areChosenConnectionSettingsUsable){
				String connectingToMsg = ConnectionUtility.getConnectingToMessage(chosenConnectionSettings);
				String connectedToMsg = ConnectionUtility.getConnectedToMessage(chosenConnectionSettings);
				boolean shouldRetry = false;
				ConnectToPMCDeviceTaskStepper stepper;
				// A new stepper is built on every pass so each attempt starts from its first step;
				// the loop repeats only after a serial mismatch was resolved by overwriting the
				// offline serial, and any other outcome ends it.
				do {
					stepper = new ConnectToPMCDeviceTaskStepper(motionDevice, chosenConnectionSettings, 
							Messages.ConnectToPMCDeviceTaskStepper_BeginningDeviceConnectionAttempt, connectingToMsg );
					ProgressMonitorDialogWithStatus prgDlDialogWithStatus = ProgressMonitorDialogWithStatusLauncher.runTaskStepperInProgressDialog(stepper, shell,
							Messages.ConnectToPMCDeviceTaskStepper_ConnectToDevice, connectedToMsg, true);
			
					// If the stepper reported an error message, the dialog stays open so the user can see it.
					// If there is no stepper message and the shell isn't disposed, the dialog is still up and needs closing.
					if (prgDlDialogWithStatus.getShell()!=null && !prgDlDialogWithStatus.getShell().isDisposed()
							&& (stepper.getErrorMsg() == null || stepper.getErrorMsg().getMessage().isEmpty())) {
						prgDlDialogWithStatus.close();
					}
				
					// Runs after the progress dialog is closed or left showing its error, so any
					// follow-up dialog opens on top of that result.
					shouldRetry = handleConnectionStepReached(motionDevice, chosenConnectionSettings, stepper);
				} while(shouldRetry && stepper.getCurrentStep() == ConnectToPMCDeviceTaskStepper.Step.MISMATCH);
					
				// The navigator node is expanded after every attempt that had usable settings,
				// whether the connection succeeded or not.
				MotionProject project = MotionProjectManager.getMotionProject(motionDevice);
				GUIUtils.expandCommonNavigatorNode(project.getModel());
			}else{
				informUserConnectionSettingsAreNotAvailable(new MotionDeviceWrapper(motionDevice));
			}
			
		}catch(Exception e){
			// Any failure during validation, connection or follow-up handling is logged and
			// reported with one generic error dialog instead of reaching the caller.
			MotionLogger.getLog().log(new Status(IStatus.ERROR, 
					"com.dravera.pas.motion.common.gui", e.getMessage(), e ));
			GUIUtils.displayErrorDialog(Messages.ErrorDuringConnection);	
		}
		
	}
	
	
	/**
	 * Validates if there are usable connection settings, and otherwise asks the user if they would like
	 * to use the parent's settings
	 */
	private static ConnectionSettings validateConnectionSettings(MotionDevice selectedDevice, ConnectionSettings chosenConnectionSettings) throws ExecutionException, InterruptedException, IOException {
		// Starts out as the caller's settings, so declining the prompt or having no parent returns
		// them unchanged and connect then asks the user to edit them.
		ConnectionSettings validatedConnectionSettings = chosenConnectionSettings;
		boolean areChosenConnectionSettingsUsable  = ConnectionSettingsHelper.areChosenConnectionSettingsUsable(chosenConnectionSettings);
		if(!areChosenConnectionSettingsUsable) {
			// we have no usable connection settings, so prompt the user if they want to inherit their
			// parents settings or not			
			ConnectionSettings parentCSets = getParentsChosenConnectionSettings(selectedDevice);			
			if (parentCSets!=null) {
				if (doesUserWantToUseParentConnectionSettings()) {
					// The parent's settings are written to the selected device and its preference
					// is activated before they are returned, so later connects use them without
					// asking again.
					ConnectionSettingsHelper.updateConnectionSettingsAndActivatePreference(selectedDevice, parentCSets);
					validatedConnectionSettings = parentCSets;
				}
			}					
		}
		return validatedConnectionSettings;
	}


	/**
	 * Returns null when the device has no parent network or that network has no device; otherwise
	 * it reads the parent's settings for the type the parent prefers, ethernet or serial.
	 */
	private static ConnectionSettings getParentsChosenConnectionSettings(MotionDevice selectedDevice) throws ExecutionException {
		ConnectionSettings parentCSets = null;
		NetworkInspectorUtils ni = new NetworkInspectorUtils();
		NetworkNode parentNet = ni.getParentNetwork(selectedDevice);
		boolean hasParent = parentNet!=null && parentNet.getDevice()!=null;
		if (hasParent) {
			MotionDeviceWrapper motionDevice = new MotionDeviceWrapper(parentNet.getDevice());
			boolean isEthernetConnection = motionDevice.getUsersConnectionPreference("ETHERNET_SETTINGS_IN_USE");
			parentCSets = MotionDeviceInspectorUtils.getConnectionSettings(parentNet.getDevice(), isEthernetConnection);
		}
		return parentCSets;
	}


	private static boolean doesUserWantToUseParentConnectionSettings() {
		return MotionMessageBox.showQuestionMessage(Messages.ConnectHandler_InvalidConnectionSettings_UseParentSettings);
	}


	
	
	/**
	 * A yes answer only opens the settings editor; unlike editConnectionSettingsWithAutoConnect,
	 * no connection is attempted afterwards.
	 */
	private static void informUserConnectionSettingsAreNotAvailable(MotionDeviceWrapper mdw) {
		boolean answer = MotionMessageBox.showQuestionMessage(Messages.ConnectHandler_Settings_Not_Specified_Message);
		if (answer) {
			EditPMCDeviceConnectionSettingsHandler.launchEditConnectionSettings(mdw);
		}		
		
	}


	/**
	 * Based on the stepper's reached step, bring up an appropriate dialog to handle the scenario the stepper has encountered
	 */
	private static boolean handleConnectionStepReached(MotionDevice selectedDevice, ConnectionSettings chosenConnectionSettings, ConnectToPMCDeviceTaskStepper stepper) {
		// Returns true only for a serial mismatch the user confirmed, after the offline serial was
		// overwritten; connect uses this to decide whether to try again.
		boolean shouldRetry = false;
		ConnectToPMCDeviceTaskStepper.Step stepReached = stepper.getCurrentStep();
		switch (stepReached) {
			
		case CONNECTING:
			launchConnectionFailedHintDialog(selectedDevice, chosenConnectionSettings, stepper);			
			break;			
		case SCAN_COMPARISON:
			launchScanFailedHintDialog(selectedDevice, chosenConnectionSettings, stepper);
			break;
		case MISMATCH:
			DeviceMismatchDialog dialog = getMismatchDialog(stepper, selectedDevice);
			// Index 0 is the first dialog button; any other button or closing the dialog leaves
			// shouldRetry false, so connect stops.
			if (dialog.open() == 0)
			{
				if(dialog.getMismatchType() == DeviceMismatchDialog.MismatchType.SERIAL_MISMATCH)
				{					
					dialog.overwriteOfflineSerialWithOnline();
					shouldRetry = true;
				}
				else
				{
					// Mismatches other than a serial mismatch cannot be solved by a retry, so the
					// wizard is opened without a comparison node.
					launchDeviceConnectionWizard(selectedDevice, chosenConnectionSettings,
						Messages.ConnectionSettingsOptionsPage_CouldNotConnect, null);
				}				
			}
			break;			
		case EXIT_NOT_DIRECT_MATCH:
			launchDeviceConnectionWizard(selectedDevice, chosenConnectionSettings,
					Messages.DeviceConnectionNetworkPage_Connected_DecideOnNetwork, stepper);
			break;
		case COMPLETE_FULL_MATCH:			
			// do we still have a valid connection? check if connection is still ok			
			if(canCompleteDeviceConnections(selectedDevice, stepper, chosenConnectionSettings)) {
				// all ok, so set the MRU then sync the editor and onDeviceConnection
				ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
				mgr.setMostRecentlyUsedPreference(mgr.createPreferenceString(chosenConnectionSettings));	
				syncConnectedDeviceForActiveEditor(stepper.getComparisonNode());
				try {
					// A failure here is reported, but the most recently used entry and the editor
					// sync are kept.
					SafetyManagerInvoker.getInstance().onDeviceConnection(selectedDevice);
				} catch (ExecutionException e) {
					GUIUtils.displayErrorDialog(Messages.ErrorDuringConnection);
					MotionLogger.logError(e);
				}
			}else {
				MotionLogger.getLog().log(new Status(IStatus.WARNING,"com.dravera.pas.motion.common.gui", "Could not complete connection for matched network"));
				GUIUtils.displayErrorDialog(Messages.ErrorDuringConnection);	
			}
			
			break;
		default:
			break;
		}	
		
		return shouldRetry;
	}


	/**
	 * Launches a title area dialog on failed connection for user hints.
	 * @param chosenConnectionSettings 
	 */
	private static void launchConnectionFailedHintDialog(MotionDevice selectedDevice, ConnectionSettings chosenConnectionSettings, ConnectToPMCDeviceTaskStepper stepper) {
		// The hint and the dialog text both come from the stepper's connection state, so they
		// describe the same failure.
		String hint = ConnectionExceptionMessageProvider.getSolutionMessage(stepper.getConnectionState());
		Message[] statusMessages = new Message[]{
				new Message(ResourceStringFormatter.formatResource(Messages.DeviceConnector_FailedToConnect, chosenConnectionSettings.getFriendlyName(false)), IMessageProvider.ERROR),
			};
		
		StatusAndHintTitleAreaDialog statusHintDlg = new StatusAndHintTitleAreaDialog(GUIUtils.getActiveShell(),
				Messages.ConnectToPMCDeviceTaskStepper_ConnectToDevice, ConnectionExceptionMessageProvider.getErrorMessage(stepper.getConnectionState()),
				statusMessages, hint, Messages.EditConnectionDialog_TITLE);
		
		int buttonPressed = statusHintDlg.open(); 
		if(buttonPressed == IDialogConstants.OK_ID){
			// OK means the user chose to edit the settings; when the editor also closes with OK, a
			// new connection attempt starts.
			editConnectionSettingsWithAutoConnect(selectedDevice);
		}
	}

	
	/**
	 * Launches a title area dialog on scan failed for user hints.
	 * @param chosenConnectionSettings 
	 */
	private static void launchScanFailedHintDialog(MotionDevice selectedDevice, ConnectionSettings chosenConnectionSettings, ConnectToPMCDeviceTaskStepper stepper) {
		//text in hint will change depending on if we are connected via serial or not and if the root device has responded with partial information (in which case we know the network is in BUSY because it has returned version info etc...)
		String hint = generateHint(chosenConnectionSettings,stepper);
		String connectionStatus = generateConnectionStatus(chosenConnectionSettings);
				
		Message[] statusMessages = new Message[]{
				new Message(connectionStatus, IMessageProvider.INFORMATION),
				new Message(Messages.DeviceConnector_UnableToCommunicateWithDevice, IMessageProvider.ERROR),
				new Message(Messages.DeviceConnector_CannotIdentifyDevice, IMessageProvider.ERROR),				
			};
		
		StatusAndHintTitleAreaDialog statusHintDlg = new StatusAndHintTitleAreaDialog(GUIUtils.getActiveShell(),
				Messages.ConnectToPMCDeviceTaskStepper_ConnectToDevice, Messages.DeviceConnector_CannotCompleteDeviceConnection,
				statusMessages, hint, Messages.EditConnectionDialog_TITLE);
		
		int buttonPressed = statusHintDlg.open(); 
		if(buttonPressed == IDialogConstants.OK_ID){
			editConnectionSettingsWithAutoConnect(selectedDevice);
		}
	}


	/**
	 * 
	 * @param chosenConnectionSettings
	 * @return Connection status message string
	 */
	private static String generateConnectionStatus(ConnectionSettings chosenConnectionSettings) {
		// Serial settings report the port and baud rate that were opened; other settings reuse the
		// connected-to message.
		String connectionStatus = "";
		if(chosenConnectionSettings instanceof SerialSettings) {
			SerialSettings serialSettings = (SerialSettings) chosenConnectionSettings;
			connectionStatus = ResourceStringFormatter.formatResource(Messages.DeviceConnector_SerialPortOpened, new String[]{serialSettings.getSerialPort(),serialSettings.getBaudRateString()});
		}else {
			connectionStatus = ConnectionUtility.getConnectedToMessage(chosenConnectionSettings);
		}
		return connectionStatus;
	}


	/**
	 * @param chosenConnectionSettings 
	 * 
	 * @return user hint string depending on connection settings and part data response from the network
	 */
	private static String generateHint(ConnectionSettings chosenConnectionSettings, ConnectToPMCDeviceTaskStepper stepper) {
		String hint ="";
		if( stepper.isRootDeviceUnknownButHasReturnedData() ) {
			hint = Messages.DeviceConnector_HintBusy;			
		} else if (chosenConnectionSettings instanceof SerialSettings){
			hint = Messages.DeviceConnector_HintBaudOrCOM;			
		} else {
			hint = Messages.DeviceConnector_HintIPAddress;
		}
		return hint;
	}


	/**
	 * Opens edit connection dialog and automatically attempts to connect the device after closing with OK
	 * @param motionDevice
	 */
	private static void editConnectionSettingsWithAutoConnect(MotionDevice motionDevice) {
		MotionDeviceWrapper wrapper = new MotionDeviceWrapper(motionDevice);
		// Only OK starts a new connection, and it uses the settings read back from the device, not
		// the ones that failed.
		int res = EditPMCDeviceConnectionSettingsHandler.launchEditConnectionSettings(wrapper);
		if(res == IDialogConstants.OK_ID) {
			GetChoosedConnectionHelper h = new GetChoosedConnectionHelper();
			ConnectionSettings connectionSettings = h.getChosenConnectionSettings(motionDevice);
			// This calls connect again from inside the current connect call, so the user can keep
			// retrying with new settings for as long as they choose OK.
			DeviceConnecter.connect(motionDevice, connectionSettings);
		}
	}


	/**
	 * Checks if an active editor is present which contains the same network as has just been connected to, if so refresh the editor after a successful connection
	 * 
	 * @param stepperCompNode
	 */
	private static void syncConnectedDeviceForActiveEditor(INetworkComparisonNode stepperCompNode) {
		boolean isSyncActiveEditor = false;
		// get active editor and see if it contains the same network as was just connected to
		IMotionDeviceEditor editor = GUIUtils.getActiveIMotionDeviceEditor();
		// With no active device editor nothing is synced.
		if (editor != null){
			MotionDevice activeEditorDevice = editor.getDevice();			
			// A project network is searched for the editor's device; without a network the project
			// device itself is compared; if both are null the editor is not synced.
			NetworkNode connectedNetwork = stepperCompNode.getProjectNetworkNode();
			if (connectedNetwork!=null) {
				NetworkInspectorUtils netINspector = new NetworkInspectorUtils();
				isSyncActiveEditor = netINspector.doesNetworkContainMotionDevice(connectedNetwork, activeEditorDevice);
			}else if (stepperCompNode.getProjectDevice()!=null) {
				isSyncActiveEditor = stepperCompNode.getProjectDevice().equals(activeEditorDevice);
			}
			
			if (isSyncActiveEditor) {
				editor.performSync();
			}
		}
	}
	
	private static DeviceMismatchDialog getMismatchDialog(ConnectToPMCDeviceTaskStepper stepper, MotionDevice selectedDevice){
		MotionDevice deviceDiscovered = stepper.getComparisonNode().getDiscoveredNodeDevice();
		DeviceMismatchDialog dialog = new DeviceMismatchDialog(GUIUtils.getActiveShell(), deviceDiscovered, selectedDevice);

		return dialog;
	}
	
	
	/**
	 * Perform final connection tasks and return if we complete successfully
	 * 
	 * @param selectedDevice
	 * @param stepper
	 * @param cs 
	 * @return true if the connections could be finalised
	 */
	private static boolean canCompleteDeviceConnections(MotionDevice selectedDevice,
			ConnectToPMCDeviceTaskStepper stepper, ConnectionSettings cs) {
		// Stays false unless communication logic already exists for these settings and the
		// finalising step succeeds.
		boolean canCompleteDeviceConnections = false;
		NetworkInspectorUtils ni = new NetworkInspectorUtils();
		NetworkNode updatedNetworkNode = null;
		try {
			updatedNetworkNode = ni.getNetworkNode(stepper.getComparisonNode().getProjectDevice());
			List<MotionDevice> devicesInProjectNetwork = new ArrayList<MotionDevice>();
			devicesInProjectNetwork.addAll(NetworkInspectorUtils.getAllDevicesAsList(updatedNetworkNode));
			// A device that is not part of a network still gets finalised as a list with only
			// itself.
			if(devicesInProjectNetwork.isEmpty()) {
				// no network hierarchy found for the project device,
				// so just add the project device itself.
				devicesInProjectNetwork.add(stepper.getComparisonNode().getProjectDevice());
			}
			
			List<MotionDevice> discoveredNetworkDevices = new ArrayList<MotionDevice>(); 
			discoveredNetworkDevices.addAll(NetworkComparisonNodeInspector.getDiscoveredNetworkDevices(stepper.getComparisonNode()));
			// Only communication logic that already exists is looked up; if there is none, false
			// is returned without an error dialog.
			IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance().getExistingCommunicationLogic(cs);
			if(commLogic!=null) {							
				canCompleteDeviceConnections = ConnectionUtility.canFinaliseCANPropertiesAndCoreLogicConnections(selectedDevice, devicesInProjectNetwork, discoveredNetworkDevices, commLogic);			
			}
		} catch (ExecutionException e) {
			// Only ExecutionException is handled here, so the caller sees false and shows its own
			// error dialog after this one.
			MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.gui", e.getMessage(), e ));
			GUIUtils.displayErrorDialog(Messages.ErrorDuringConnection);	
		}
		return canCompleteDeviceConnections;
	}
		
	
	/**
	 * Open up the device connection wizard for this selected device
	 * 
	 * @param selectedDevice
	 * @param chosenConnectionSettings connection settings - may be null
	 * @param resourceToFormat resource bundle message string
	 * @param stepper 
	 */
	private static void launchDeviceConnectionWizard(MotionDevice selectedDevice, ConnectionSettings chosenConnectionSettings, String resourceToFormat, ConnectToPMCDeviceTaskStepper stepper ){
		// Null settings are shown as "---" in the message.
		final String summary = (chosenConnectionSettings!=null ? chosenConnectionSettings.getSummary() : "---"); //$NON-NLS-1$
		final String msgText = ResourceStringFormatter.formatResource(resourceToFormat, summary);
		final Message wizardMsg = new Message(msgText, IMessageProvider.INFORMATION);
		DeviceConnectionWizardLauncher wzdLaunher = new DeviceConnectionWizardLauncher(selectedDevice);
		INetworkComparisonNode cNode = null;
		// The comparison node is passed only when a stepper exists; the mismatch path passes null
		// so the wizard starts without comparison data.
		if (stepper!=null && stepper.getComparisonNode()!=null) {
			cNode = stepper.getComparisonNode();
		}
		wzdLaunher.launchDeviceConnectionWizard(false,wizardMsg,cNode, chosenConnectionSettings);
	}
	
	
	

}
