package com.dravera.pas.motion.common.gui.connections.wizards;

import com.dravera.pas.motion.common.gui.connections.dialogs.ScanProgressRunnable;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.DeviceConnectionNetworkPage;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.DeviceConnectionOptionsPage;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.IConnectionSettingsWizardPage;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard to allow user to select connection settings and perform connection to
 * device. Wizard contains two pages: Options page, allowing user to select
 * desired connection settings, and Network page, updated when connection to CAN
 * bus is available, displaying devices connected to CAN bus in comparison with
 * devices defined in Motion Project.
 * 
 */
public class DeviceConnectionWizard extends AMotionConnectionWizard {

	// pages of the wizard
	private DeviceConnectionOptionsPage _optionsPage = null;
	private DeviceConnectionNetworkPage _networkPage = null;

	// name of options page
	protected static final String OPTIONS_PAGE_NAME = Messages.ConnectionSettingsOptionsPage_TITLE;
	// name of Network page
	public static final String NETWORK_PAGE_NAME = Messages.DeviceConnectionNetworkPage_TITLE;

	// object holding initial data for wizard
	private DeviceConnectionWizardLauncher _launcher;
	// stores the connection settings which resulted in successful connection
	// used if scan CAN is required
	private ConnectionSettings _connectionSettingsOfSuccessfulConnection;

	/**
	 * Standard constructor accepting DeviceConnectionWizardLauncher object
	 * holding initial data for pages.
	 * 
	 * @param launcher
	 */
	public DeviceConnectionWizard(DeviceConnectionWizardLauncher launcher) {
		super();
		_launcher = launcher;
		setWizardWindowTitle();
		setWizardDefaultPageImage();
		setNeedsProgressMonitor(true);
		_optionsPage = new DeviceConnectionOptionsPage(OPTIONS_PAGE_NAME, this);
		_networkPage = new DeviceConnectionNetworkPage(NETWORK_PAGE_NAME, this);
	}

	/*******************************************************************************
	 * GUI methods
	 *******************************************************************************/

	/**
	 * Sets the title of the wizard.
	 * 
	 */
	private void setWizardWindowTitle() {
		setWindowTitle(Messages.ConnectionSettingsDeviceWizard_TITLE);
	}

	@Override
	public void addPages() {
		addPage(_optionsPage);
		addPage(_networkPage);
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		logInfo("Next pressed on Device Connection Wizard");
		IWizardPage nextPage = null;
		// Only the options page leads anywhere; from the network page this returns null, so the
		// wizard never offers a third page.
		boolean isOptionsPage = getContainer().getCurrentPage().equals(_optionsPage);
		// Settings are written to preferences on every Next press, even when the connection
		// attempt that follows fails.
		storeActiveConnectionSettingsInPreferences();
		// The connection attempt runs last so that it is only made when the options page is on
		// screen and complete; a false result keeps the user on the options page.
		if (isOptionsPage && _optionsPage.isPageComplete() && canConnectWithUpdatedConnectionSettings()) {
			nextPage = _networkPage;
		}
		return nextPage;
	}

	/**
	 * Attempts to undertake a connection to the device using currently active
	 * connection settings set in the options page.
	 * 
	 * @return boolean, TRUE if connection to device using active connection settings
	 *         is established
	 */
	private boolean canConnectWithUpdatedConnectionSettings() {
		logInfo("Attempting to connect with updated connection settings....");
		boolean isConnected = false;
		ConnectionSettings newConnectionSettings = _optionsPage.getConnectionDetails();
		// log the new connection settings if available
		if (newConnectionSettings != null) {
			if (newConnectionSettings.getSummary() != null) {
				logInfo("New connection settings: " + newConnectionSettings.getSummary());
			}
		}
		// first check if already connected
		isConnected = isDeviceConnected();
		logInfo("Already connected: " + isConnected);
		// if already connected, check connection settings ... if different, drop
		// existing connection
		ConnectionSettings currentConnectionSettings = getCurrentConnectedSettings();

		// newConnectionSettings is dereferenced here without a null check, so the options page
		// must return settings whenever a connection already exists.
		if (isConnected && !newConnectionSettings.compareConnection(currentConnectionSettings)) {
			if (currentConnectionSettings != null) {
				if (currentConnectionSettings.getSummary() != null) {
					logInfo("Already connected & new settings are different => disconnecting "
							+ currentConnectionSettings.getSummary());
				}
			}
			// The old connection is dropped before connecting again so that two connections for
			// one device are never open at once.
			ConnectionUtility.disconnect(currentConnectionSettings);
			isConnected = false;
		}
		if (!isConnected) {
			// connect to the device with the new settings
			logInfo("Attempting to connect with updated connection settings....new settings: "
					+ newConnectionSettings.getSummary());
			isConnected = _launcher.runConnectProgress(newConnectionSettings, getContainer(), this, getDevice());
			if (isConnected) {
				// Remembered because the later lookups of the existing communication logic, the
				// CAN scan and the cancel disconnect all key on these settings.
				_connectionSettingsOfSuccessfulConnection = newConnectionSettings;
			}
		}
		return isConnected;
	}

	/**
	 * Retrieves the connection settings being used by wizard on currently connected
	 * device. If no device connected, returns NULL.
	 * 
	 * @return connection settings on active device connection, or NULL if none.
	 */
	private ConnectionSettings getCurrentConnectedSettings() {
		MotionCoreLogic motionCoreLogic = MotionCoreLogic.getInstance();
		ConnectionSettings currentConnectionSettings = null;
		// The lookup uses the settings of the last successful connection, not the ones now shown
		// on the options page; before any success this key is null.
		IMissionCommunicationLogic logic = motionCoreLogic
				.getExistingCommunicationLogic(_connectionSettingsOfSuccessfulConnection);
		// A logic that exists but is no longer connected is treated as no connection, so null is
		// returned.
		if ((logic != null) && logic.isConnected()) {
			currentConnectionSettings = logic.getOperationController().getConnectionSettings();
		}
		return currentConnectionSettings;
	}

	@Override
	public boolean performFinish() {
		logInfo("Finish pressed on Device Connection Wizard");
		boolean canFinish = false;
		boolean canStore = storeActiveConnectionSettingsInPreferences();
		boolean isConnected = false, isScanCANPage = false, isUpdateFailed = false;
		// Network changes are applied only when Finish is pressed on the network page; from the
		// options page Finish just checks the connection.
		isScanCANPage = getContainer().getCurrentPage().equals(_networkPage);
		if (canStore) {
			isConnected = isDeviceConnected();
			if (isConnected && isScanCANPage) {
				// This runs before the core logic update so that the CAN update works on the model
				// as edited on the network page; its failure only shows a message and does not
				// stop the finish.
				applyNetworkPageChangesToModel();
				try {
					// An exception sets isConnected to false, so the error is logged and shown,
					// and Finish does not succeed.
					isConnected = updateCoreLogicConnections();
				} catch (Exception e) {
					// this indicates that a problem has occurred during SDK comms
					MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
					reportErrorOnFinish(Messages.ErrorDuringConnection);
					isConnected = false;
					isUpdateFailed = true;
				}
			}
			if (isConnected) {
				storeTopConnectionPreferenceWithDevice();
			}
			canFinish = isConnected;
			if (!canFinish && !isUpdateFailed) {
				reportErrorOnFinish(Messages.DeviceConnectionWizard_CannotFinish);
			}
		}
		MotionDevice device = getDevice();
		// This runs whether or not finishing succeeded, so the tree reflects a failed attempt too;
		// the project must exist for the device or getModel fails.
		MotionProject project = MotionProjectManager.getMotionProject(device);
		// refresh tree so that the connection state icons are updated
		GUIUtils.refreshProjectManagerTree();
		// expand the common navigator node of the project
		GUIUtils.expandCommonNavigatorNode(project.getModel());
		return canFinish;
	}

	/**
	 * Reports an error which occurred during performFinish() and displays the
	 * argument error message on the current wizard page.
	 */
	private void reportErrorOnFinish(String message) {
		Message msg = new Message(message, IMessageProvider.ERROR);
		setCurrentPageMessage(msg);
		// need to revalidate in order set finish error state
		getContainer().updateButtons();
	}

	/**
	 * Attempts to update CAN bus corelogic connections with newly chosen connection
	 * settings.
	 * 
	 * @return boolean, TRUE if all CAN bus updates were performed successfully
	 * @throws Exception Exception occured during updating connections.
	 */
	private boolean updateCoreLogicConnections() throws Exception {
		boolean isConnected = isDeviceConnected();
		if (isConnected) {
			List<MotionDevice> devicesInProjectNetwork = _networkPage.getProjectNetworkDevices();
			// With no devices in the project network there is nothing to finalise, and the current
			// connection state is returned unchanged.
			if (devicesInProjectNetwork != null && !devicesInProjectNetwork.isEmpty()) {
				MotionDevice rootDevice = _networkPage.getRootDeviceOfProjectNetwork();
				// we require existing comms logic here since we will need its controller to add
				// devices
				IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance()
						.getExistingCommunicationLogic(_connectionSettingsOfSuccessfulConnection);
				// Without a root device or a live communication logic the CAN step is skipped and
				// the earlier connection state stands.
				if (rootDevice != null && commLogic != null) {
					isConnected = ConnectionUtility.canFinaliseCANPropertiesAndCoreLogicConnections(rootDevice,
							devicesInProjectNetwork, _networkPage.getDiscoveredNetworkDevices(), commLogic);
				}
			}
		}
		return isConnected;
	}

	/**
	 * Attempts to apply changes made on network page (regarding active device
	 * relationships projects) to the device model.
	 * 
	 * @return TRUE if applying the network page changes modified the model
	 */
	private boolean applyNetworkPageChangesToModel() {
		logInfo("Applying network page changes to model....");
		boolean scanMadeChanges = false;
		try {
			scanMadeChanges = _networkPage.performNetworkPageFinish();
			logInfo("Applying network page changes to model....scanMadeChanges: " + scanMadeChanges);
		} catch (NetworkModificationException e) {
			Message errorMsg = new Message(e.getLocalizedMessage(), IMessageProvider.ERROR);
			setCurrentPageMessage(errorMsg);
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
		}
		return scanMadeChanges;
	}

	@Override
	public boolean canFinish() {
		logInfo("Checking can finish device connection wizard...");
		WizardPage p = (WizardPage) getContainer().getCurrentPage();
		boolean canFinish = false;
		if (p != null) {
			String errorMessage = p.getErrorMessage();
			// Any error message on the current page blocks finishing, whichever page it is.
			canFinish = (errorMessage == null);
			if (canFinish) {
				if (_networkPage.equals(p)) {
					// we cannot finish unless the network page is complete and our device is
					// connected
					boolean isNetPageComplete = p.isPageComplete();
					boolean isDeviceConnected = isDeviceConnected();
					canFinish = isNetPageComplete && isDeviceConnected;
					if (!canFinish) {
						logInfo("Cannot finish device connection wizard...isNetPageComplete: " + isNetPageComplete
								+ " && isDeviceConnected: " + isDeviceConnected);
					}
				} else {
					// we cannot finish unless we are on the network page
					canFinish = false;
				}
			}
		}
		return canFinish;
	}

	/*******************************************************************************
	 * Connection Model methods
	 *******************************************************************************/

	/**
	 * Stores the TOP connection preference - i.e. the ConnectionSettings which were
	 * used to establish last connection as a String with the appropriate motion
	 * project
	 */
	private void storeTopConnectionPreferenceWithDevice() {
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
		try {
			mgr.storeTopPreferenceWithDevice(getDevice());
		} catch (ExecutionException ee) {
			MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.gui", ee.getMessage(), ee));
			MessageDialog.openError(GUIUtils.getActiveShell(), Messages.ConnectionSettingsWizard_TITLE,
					Messages.ConnectionSettingsWizard_CANNOT_STORE_WITH_DEVICE);
			// When the preference cannot be stored with the device, the wizard is closed even
			// though the connection has already been made.
			getShell().close();
		}
	}

	@Override
	public boolean performCancel() {
		// Cancel always disconnects and always lets the wizard close.
		disconnectDevice();
		return true;
	}

	/**
	 * Attempts to disconnect connected device.
	 */
	private void disconnectDevice() {
		if (getCurrentConnectedSettings() != null) {
			// getCurrentConnectedSettings is called twice, so the state can change between the
			// check and the disconnect.
			ConnectionUtility.disconnect(getCurrentConnectedSettings());
		}
	}

	/**
	 * Runs scan CAN progress on the successfully connected settings.
	 * 
	 * @return the scanned network if the scan ended OK, otherwise the mission
	 *         result
	 */
	protected Object runScanCANProgress() {
		logInfo("running scan CAN progress...");
		Object scanResult = null;
		MotionProject mp = MotionProjectManager.getMotionProject(getDevice());
		ScanProgressRunnable scanRunnable = new ScanProgressRunnable(_connectionSettingsOfSuccessfulConnection, mp);

		try {
			// The scan runs forked and cannot be cancelled; after an exception the result below
			// still comes from the runnable's own mission result.
			getContainer().run(true, false, scanRunnable);
		} catch (InvocationTargetException e) {
			displayScanException(e);
		} catch (InterruptedException e) {
			displayScanException(e);
		}
		// check the result
		if (PMCMissionEvent.PMCMissionEventType.END_OK == scanRunnable.getMissionResult()) {
			logInfo("running scan CAN progress...ended OK");
			// The return type differs by outcome: the network on END_OK, otherwise the mission
			// result, and the network page update must handle both.
			scanResult = scanRunnable.getNetwork();
		} else {
			logInfo("running scan CAN progress...did not end ok");
			scanResult = scanRunnable.getMissionResult();
		}
		return scanResult;
	}

	/**
	 * Displays message dialog detailing scan failure on the wizard's device.
	 * 
	 * @param e
	 */
	private void displayScanException(Exception e) {
		String msg = ResourceStringFormatter.formatResource(Messages.Network_Scan_Failed,
				new String[] { getDevice().getName() });
		MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Network_Scan, msg);
		// log actual exception
		MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
	}

	/*******************************************************************************
	 * Convenience methods
	 *******************************************************************************/

	@Override
	protected AConnectionSettingsOptionsPage getOptionsPage() {
		return _optionsPage;
	}

	/**
	 * Returns TRUE if device over which wizard is operating is currently connected
	 * or Motion core logic holds a connection for same connection settings.
	 * 
	 * @return TRUE if the device is connected
	 */
	public boolean isDeviceConnected() {
		CommMode connectionMode = getDevice().getCommunicationMode();
		// A device marked CONNECTED counts as connected without checking the core logic.
		boolean isconnected = (connectionMode == CommMode.CONNECTED);
		if (!isconnected) {
			IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance()
					.getExistingCommunicationLogic(_connectionSettingsOfSuccessfulConnection);
			if (commLogic != null) {
				isconnected = commLogic.isConnected();
			}
		}
		return isconnected;

	}

	public MotionDevice getDevice() {
		return _launcher.getDevice();
	}

	public void showNetworkPage(INetworkComparisonNode cNode, ConnectionSettings overriddenConnectionSettings) {
		// The given settings replace the remembered successful ones, so later scans and
		// disconnects use them even when they are null.
		_connectionSettingsOfSuccessfulConnection = overriddenConnectionSettings;
		if (getContainer() != null && _networkPage != null) {
			_networkPage.update(null, cNode);
			getContainer().showPage(_networkPage);
		} else {
			logInfo("Cannot show comparison in network page...container or network page are null");
		}
	}

	/**
	 * Executed by container when container is about to show the passed page. Updates
	 * information on each page based on current device model status.
	 * 
	 * @param page
	 *            IWizardPage about to be shown to user.
	 */
	public void manageShowPage(IWizardPage page) {
		logInfo("Showing IWizardPage...");
		if (page != null) {
			// Every page shown must implement IConnectionSettingsWizardPage, or this cast throws.
			IConnectionSettingsWizardPage wPage = (IConnectionSettingsWizardPage) page;
			wPage.setPageDefaultMessage();
			if (page.equals(_optionsPage)) {
				logInfo("Showing IWizardPage...page is options page");
				// pass new connection settings to options page
				_optionsPage.update(null, null);
				// disconnect if connected && clear Network page comparisons
				disconnectDevice();
				_networkPage.clear();
			}
			if (page.equals(_networkPage)) {
				logInfo("Showing IWizardPage...page is network page");
				// run a scan if no network comparison is available yet
				if (!_networkPage.isNetworkComparisonAvailable()) {
					logInfo("No network comparison available - running scan");
					Object scanResult = runScanCANProgress();
					_networkPage.update(null, scanResult);
				} else {
					_networkPage.setPageChangesToBeConfirmedMessage();
				}
			}
		}
	}

	private void logInfo(String message) {
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", message));
	}

}
