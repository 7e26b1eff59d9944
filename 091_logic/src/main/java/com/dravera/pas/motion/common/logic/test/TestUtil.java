/*
 * Supports tests that drive real motion hardware and workspace projects. It rebuilds the workspace
 * and projects, builds serial and telnet connection settings, opens a comm logic and waits for it,
 * scans the CAN network and adds the found devices to a project. It also runs missions and drive
 * actions and blocks until they finish. Connecting always goes through CommLogicConnector, whose
 * static field keeps the last comm logic created, and scans use that logic. waitForMission shares
 * the static missionFinished and lastResult fields with the listener it registers, so only one
 * wait should run at a time. Helpers that take a project swap a null or model-less one for a
 * freshly recreated default project.
 */
package com.dravera.pas.motion.common.logic.test;

import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.connections.network.CANNetworkScanner;
import com.dravera.pas.motion.common.logic.exception.InvalidNetworkException;
import com.dravera.pas.motion.common.logic.importers.DriveDumpImporter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.missions.DownloadConfigToDriveMission;
import com.dravera.pas.motion.common.logic.missions.SendDriveParameterMission;
import com.dravera.pas.motion.common.logic.missions.UploadConfigFromDriveMission;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddMotionDeviceToPMCModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddNetworkToProject;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddOrMoveMotionDeviceToModuleModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CreateModuleModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.DefaultDrivePollingTask;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.logic.util.SaveConnectionInformationToDeviceUtils;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * A utility class to ease creation, setup and teardown of tests.
 * 
 */
public class TestUtil {

	/**
	 * Used as the telnet host for every Ethernet connection here, and passed as the address to the
	 * device factory whatever the device type.
	 */
	public final static String PRIMO_IP_ADDRESS = TestRack.PRIMO_IP_ADDRESS;

	/**
	 * Written by the mission listener or parser callback and polled by waitForMission's loop.
	 * Being volatile, the waiting thread sees the callback's write. It is reset to false at the
	 * start of each wait so that an earlier mission's completion cannot end a new wait.
	 */
	private static volatile boolean missionFinished;
	/**
	 * Holds the elapsed milliseconds of the last finished mission as text, or "Not Recorded"
	 * between the start of a wait and its completion.
	 */
	private static String lastResult;

	/**
	 * 1000 * 60 * 2 = 120000 ms, the limit after which waitForMission gives up with a
	 * TimeoutException.
	 */
	private static final int timeoutMillis = 1000 * 60 * 2;// 2 minutes;

	/**
	 * Used to provide a mock layer for listening to Progress messages of IProgressMonitor.
	 */
	public static class MockMonitor implements IProgressMonitor {

		/**
		 * Every callback ignores its input, so progress reports from code under test are simply
		 * dropped.
		 */
		public void beginTask(final String name, final int totalWork) {
		}

		public void done() {
		}

		public void internalWorked(final double work) {
		}

		/**
		 * Always false, so no task driven with this monitor ever stops because of cancellation.
		 */
		public boolean isCanceled() {
			return false;
		}

		public void setCanceled(final boolean value) {
		}

		public void setTaskName(final String name) {
		}

		public void subTask(final String name) {
		}

		public void worked(final int work) {
		}
	}

	/**
	 * Each connect call overwrites the single static commLogic. getCommLogic therefore returns
	 * whatever the most recent connect produced, which is null if createCommLogic returned null.
	 */
	private static class CommLogicConnector {

		private static IMissionCommunicationLogic commLogic;

		/**
		 * Creates a comm logic for the given settings and waits while it is connecting.
		 * 
		 * @param connectionSettings
		 * @return true if connected or false otherwise.
		 */
		public static boolean connect(ConnectionSettings connectionSettings) {
			boolean connected = false;
			commLogic = MotionCoreLogic.getInstance().createCommLogic(connectionSettings, null);
			if (commLogic != null) {
				// oops, we need to wait for connection, asynchronous logic
				while (commLogic.getConnStatus().getState().equals(ConnectionState.State.CONNECTING)) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						// An interrupt is logged and reported as not connected instead of being
						// thrown to the caller.
						MotionLogger.logError(e);
						return false;
					}
				}
				// Once the state has left CONNECTING, the result is whatever isConnected reports,
				// so a connection that ended in any non-connected state yields false.
				connected = commLogic.isConnected();
			}
			return connected;
		}

		public static IMissionCommunicationLogic getCommLogic() {
			return commLogic;
		}

	}

	/**
	 * Create a device of the given type in the project, named after the type's literal.
	 * 
	 * @param project
	 * @param type
	 * @return
	 */
	public static MotionDevice createMotionDeviceAndAddToProject(MotionProject project, DeviceType type) {
		MotionDeviceFactory creator = new MotionDeviceFactory();
		// The type literal becomes the device id, so two devices of the same type created this way
		// get the same id.
		String deviceId = type.getLiteral();
		MotionDevice drive = creator.createMotionDevice(project, deviceId, type, PRIMO_IP_ADDRESS);
		return drive;
	}

	/**
	 * Create a device of the given type and name in the project
	 * 
	 * @param project
	 * @param type
	 * @return
	 */
	public static MotionDevice createMotionDeviceAndAddToProject(MotionProject project, DeviceType type, String deviceName) {
		MotionDeviceFactory creator = new MotionDeviceFactory();
		MotionDevice drive = creator.createMotionDevice(project, deviceName, type, PRIMO_IP_ADDRESS);
		return drive;
	}

	public static void setSerialNumberOnProjectDevice(MotionDevice device, String primoDriveSN, String slaveDriveSN) throws ExecutionException {
		// Both serial numbers are written in one call through the wrapper.
		MotionDeviceWrapper mdw = new MotionDeviceWrapper(device);
		mdw.setSerialNumber(primoDriveSN, slaveDriveSN);
	}

	public static MotionProject createMotionProject() throws Exception {
		// Every call reuses the name "test project", so each call replaces the project made by the
		// previous one.
		return createMotionProject("test project");
	}

	/**
	 * Create MotionProject with the specific name, delete any previous one and recreate step.
	 * 
	 * @param projectName
	 * @return
	 * @throws Exception
	 */
	public static MotionProject createMotionProject(String projectName) throws CoreException, IOException, Exception {
		// Removal happens in two stages: first the motion project manager's entry, then any
		// Eclipse project left under the same name. createProject therefore always starts from a
		// name that is not in use.
		MotionProjectManager mpm = MotionProjectManager.getInstance();
		MotionProject project = mpm.getMotionProject(projectName);
		if (project != null) {
			// delete old one with the same name
			mpm.deleteProject(project, true, false);
		}
		IProject eclipseProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		if (eclipseProject.exists()) {
			eclipseProject.delete(true, new NullProgressMonitor());
		}
		// The author, comment and version values are fixed placeholder strings.
		return mpm.createProject(eclipseProject, null, "author", "comment", "version");
	}

	public static String fixRegexString(String input) {

		// Each '(' , ')' and '/' gets a backslash in front, so "a(b)/c" becomes "a\(b\)\/c". Other
		// regex metacharacters such as '.' or '[' pass through unchanged.
		String result = input.replaceAll("\\(", "\\\\(");
		result = result.replaceAll("\\)", "\\\\)");
		result = result.replaceAll("\\/", "\\\\/");

		return result;

	}

	public static String escapeCharactersForTable(String input) {

		// Only parentheses are escaped here, so "x(y)/z" becomes "x\(y\)/z" and the slash is left
		// alone.
		String result = input.replaceAll("\\(", "\\\\(");
		result = result.replaceAll("\\)", "\\\\)");

		return result;

	}

	/**
	 * 
	 * Create MotionProject with the specific name, clearing the whole workspace first if requested.
	 * 
	 */
	public static MotionProject createMotionProject(String projectName, boolean projectExtendsFromATopLevelProjectRealRoot) throws Exception {

		// With the flag set, the whole workspace directory is wiped before the named project is
		// recreated.
		if (projectExtendsFromATopLevelProjectRealRoot) {
			clearWorkspace();
		}

		return createMotionProject(projectName);

	}

	/**
	 * Deletes depth-first: children go before their parent, because a directory can only be
	 * deleted once it is empty. A path that does not exist counts as success. The first child that
	 * fails to delete stops the walk and returns false, leaving the remaining entries in place.
	 */
	public static boolean deleteDir(File dir) {
		if (!dir.exists()) {
			return true;
		}
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// Reached for a plain file, or for a directory whose children are all gone.
		return dir.delete();
	}

	public static String getWorkspaceRootPath() {
		// Converts the workspace root's location into an absolute path on the local file system.
		return org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getAbsolutePath();
	}

	public static ConnectionProperties createMotionProperties() {

		// Returns a new EMF object that is not attached to any resource, so callers must add it to
		// a model themselves.
		return PropertiesModelFactory.eINSTANCE.createConnectionProperties();
	}

	public static DriveMotionCapability createDriveMotionConfiguration() {

		return ConfigurationModelFactory.eINSTANCE.createDriveMotionCapability();
	}

	public static ControllerMotionCapability createControllerMotionConfiguration() {

		return ConfigurationModelFactory.eINSTANCE.createControllerMotionCapability();
	}

	public static TelnetSettings createTelnetConnectionSettings(String ipaddress) {
		// Only the host varies. The timeout is the fixed string "10", and the port is "23", the
		// standard telnet port.
		TelnetSettings settings = new TelnetSettings();
		settings.setHost(ipaddress);
		settings.setTimeout("10");
		settings.setNetworkPort("23");
		return settings;

	}

	/**
	 * store the given ipaddress connection setting to preferences store...
	 * 
	 * @param ipaddress
	 */
	public static void saveConnectionSettingToPreferences(String ipaddress) {

		// Stores settings built the same way deleteConnectionSettingsFromPreferences builds them,
		// so the two calls act on the same preference entry for a given IP.
		ConnectionsHistoryManager pm = new ConnectionsHistoryManager();
		pm.storeConnectionSettingsPreference(createTelnetConnectionSettings(ipaddress));
	}

	/**
	 * Set the Device ethernet connection information (IP address and SNTP port).
	 * 
	 * @param device
	 * @param telnetSettings
	 */
	public static void setDeviceTelnetConnectionInformation(final MotionDevice device, final TelnetSettings telnetSettings) throws ExecutionException {
		SaveConnectionInformationToDeviceUtils saver = new SaveConnectionInformationToDeviceUtils();

		// A null settings object leaves the device unchanged. Otherwise the host is stored as the
		// Ethernet IP address, and the settings' network port is stored through
		// setDeviceEthernetSNTPPort.
		if (telnetSettings != null) {
			saver.setDeviceEthernetIPAddress(device, telnetSettings.getHost());
			saver.setDeviceEthernetSNTPPort(device, telnetSettings.getNetworkPort());
		}
	}

	public static void setDeviceID(final MotionDevice device, final String id) throws ExecutionException {
		// The id change goes through an EMF modifier without an undo entry. That is why the undo
		// description is null and the modifiable object is the device itself.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new AEMFModifier() {

			@Override
			public IStatus modify() throws ExecutionException {
				device.setDeviceId(id);
				return Status.OK_STATUS;
			}

			@Override
			public String getDescriptionForUndoableStack() {
				return null;
			}

			@Override
			public EObject getModifiableObject() {
				return device;
			}
		});
	}

	public static void setDeviceCommMode(final MotionDevice device, final CommMode mode) throws ExecutionException {
		// Uses the same modifier pattern as setDeviceID, with no undo entry, to change only the
		// communication mode.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new AEMFModifier() {

			@Override
			public IStatus modify() throws ExecutionException {
				device.setCommunicationMode(mode);
				return Status.OK_STATUS;
			}

			@Override
			public String getDescriptionForUndoableStack() {
				return null;
			}

			@Override
			public EObject getModifiableObject() {
				return device;
			}
		});
	}

	/**
	 * Set the Device serial connection information (port, baud rate and flow control).
	 * 
	 * @param device
	 * @param serialSettings
	 */
	public static void setDeviceSerialConnectionInformation(final MotionDevice device, final SerialSettings serialSettings) throws ExecutionException {
		SaveConnectionInformationToDeviceUtils saver = new SaveConnectionInformationToDeviceUtils();

		// With null settings nothing is written. Otherwise port, baud rate string and flow control
		// are copied onto the device model, in that order.
		if (serialSettings != null) {
			saver.setDeviceSerialPort(device, serialSettings.getSerialPort());
			saver.setDeviceSerialBaud(device, serialSettings.getBaudRateString());
			saver.setDeviceSerialFlowControl(device, serialSettings.getFlowControl());
		}
	}

	public static SerialSettings createSerialConnectionSettings(String port) {

		// Uses the test rack's drive baud rate, so for the default port this gives the same
		// settings as createDefaultDriveSerialConnectionSettings.
		return createSerialConnectionSettings(port, TestRack.SERIAL_DRIVE_BAUDRATE);
	}

	public static SerialSettings createDefaultDriveSerialConnectionSettings() {

		return createSerialConnectionSettings(TestRack.SERIAL_TEST_COM_PORT, TestRack.SERIAL_DRIVE_BAUDRATE);
	}

	public static SerialSettings createSerialConnectionSettings(String port, String baud) {
		// Fixes the framing at 8 data bits, 1 stop bit, no parity and no flow control, with the
		// timeout string "1000". Only the port and baud rate come from the caller.
		SerialSettings settings = new SerialSettings();
		settings.setBaudRate(baud);
		settings.setDataBits("8");
		settings.setStopBits("1");
		settings.setParity("None");
		settings.setSerialPort(port);
		settings.setFlowControl("None");
		settings.setTimeout("1000");
		return settings;

	}

	public static SerialSettings createDefaultSerialConnectionSettings() {
		return createSerialConnectionSettings(TestRack.SERIAL_TEST_COM_PORT);
	}

	public static NetworkNode createRootNetwork(MotionProject project, MotionDevice masterDevice) throws ExecutionException, InvalidNetworkException {
		// Builds the root network with the master device inside the project's model, then looks up
		// the node that now belongs to that master, so the node returned is the one just created.
		NetworkModelWorker networkWorker = new NetworkModelWorker();
		NetworkInspectorUtils inspector = new NetworkInspectorUtils();
		// set up the can network
		networkWorker.createRootNetwork(masterDevice, project);

		return inspector.getNetworkNode(masterDevice);
	}

	public static String downloadConfigurationAndWait(MotionDevice device) throws Exception {
		// The connection check only runs when Java assertions are enabled. Without them the
		// mission is started whether or not the device is online.
		assert isDeviceConnected(device);
		// The logic may belong to another connected device if the device has none of its own, as
		// getAnyDriveCoreLogicForDevice explains.
		IMissionCommunicationLogic dcl = getAnyDriveCoreLogicForDevice(device);
		if (dcl != null) {
			lastResult = waitForMission(dcl, new DownloadConfigToDriveMission(device), false);
			return lastResult;
		} else {
			throw new Exception("Failed to find connected DCL. Cannot download. See TestUtil.downloadConfigurationAndWait");
		}

	}

	public static void disconnectFromEverything() {
		ConnectionUtility.disconnectEverything(true);
	}

	/**
	 * Runs the given mission and waits for it to finish, returning the elapsed milliseconds as text.
	 * 
	 * @param dcl
	 * @param mission
	 * @param addParser
	 *            also treat a CONNECTED status as completion
	 * @return
	 * @throws Exception
	 */
	private static String waitForMission(IMissionCommunicationLogic dcl, IPMCMission mission, boolean addParser) throws Exception {
		// startMillis drives the timeout check. currentTime, taken right after, is the base for
		// the elapsed time the callbacks report.
		final long startMillis = System.currentTimeMillis();

		lastResult = "Not Recorded";

		missionFinished = false;

		final long currentTime = System.currentTimeMillis();

		// A new listener is added on every call and is not removed here. Any finished event it
		// receives from this logic ends the current wait and sets lastResult.
		dcl.getMissionListenable().addListener(new PMCMissionEventListener() {

			@Override
			public void updateMission(PMCMissionEvent e) throws Exception {
				if (e.isMissionFinished()) {
					// The result is the elapsed time in milliseconds as a string. For example, a
					// finish 4520 ms after currentTime gives "4520".
					lastResult = (System.currentTimeMillis() - currentTime) + "";
					missionFinished = true;
					System.out.println("Time to complete online task was: " + lastResult);
				} else {
					e.getEventType();
				}
			}
		});

		// invoke:
		try {
			// The parser is only attached after the logic accepts the mission. A refused mission
			// throws at once, without waiting.
			if (dcl.runCommunicationMission(mission)) {
				if (addParser) {
					// With addParser set, a CONNECTED status from the operation controller also
					// counts as completion. Every caller shown here passes false.
					dcl.getOperationController().addParser(new IParser() {

						@Override
						public void setStatus(ConnectionState state) {
							if (state.getState() == ConnectionState.State.CONNECTED) {
								lastResult = (System.currentTimeMillis() - currentTime) + "";
								missionFinished = true;
								System.out.println("Time to complete online task was: " + lastResult);
							}
						}

						@Override
						public void parseData(String line) {
						}
					});
				}
			} else {
				throw new Exception("Communication logic did not accept mission '" + mission.toString() + "'");
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			throw e;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw e;
		}

		// wait for completion:

		while (!missionFinished) {
			// Checks once per second, so completion is noticed up to a second late. After more
			// than 120000 ms (for example on the check at about 121 s), a TimeoutException names
			// the mission.
			Thread.sleep(1000);
			long currentAttemptTime = System.currentTimeMillis() - startMillis;
			System.out.println("You have waited " + (currentAttemptTime / 1000) + " seconds.");

			if (currentAttemptTime > timeoutMillis) {
				String errorString = "Time out while waiting for misson <" + mission.toString() + "> to finish";
				throw new TimeoutException(errorString);

			}
		}

		// The loop only ends after a callback has set missionFinished, and each callback writes
		// lastResult just before that, so this is the elapsed time as text.
		return lastResult;
	}

	public static void downloadFileAndWait() {

	}

	public static String uploadConfigurationAndWait(MotionDevice device) throws Exception {
		// Unlike the download helper, this makes no connection check first. It relies on finding a
		// logic and on waitForMission's result.
		IMissionCommunicationLogic dcl = getAnyDriveCoreLogicForDevice(device);
		if (dcl != null) {
			lastResult = waitForMission(dcl, new UploadConfigFromDriveMission(device, false), false);
			return lastResult;
		} else {
			throw new Exception("Failed to upload as a connected DCL could not be found for device.");
		}
	}

	public static void sendParamater(MotionDevice device, String param, String value) throws Exception {

		IMissionCommunicationLogic dcl = getAnyDriveCoreLogicForDevice(device);

		// Requires a logic that reports connected. The mission is handed over and its boolean
		// result is not checked, and this method does not wait for the mission to finish.
		if (dcl != null && dcl.isConnected()) {
			dcl.runCommunicationMission(new SendDriveParameterMission(device, param, value, true));
		} else {
			throw new Exception("Cannot send param as we're not online");
		}
	}

	public static void setDriveParamater(MotionDevice drive, String param, String value) throws ExecutionException {

		// Works on the device model through the capability helper, with no comm logic involved,
		// unlike sendParamater.
		DriveMotionCapabilityHelper dmch = new DriveMotionCapabilityHelper(drive);
		dmch.setDriveParameter(param, value);
	}

	/**
	 * 
	 * Get the drive parameter, then wait for 1 second.
	 * 
	 * @param drive
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public static String getDriveParamater(MotionDevice drive, String param) throws Exception {

		DriveMotionCapabilityHelper dmch = new DriveMotionCapabilityHelper(drive);
		String parameterValue = dmch.getDriveParameterValue(param);
		// The fixed one-second pause comes after the read, so the value returned is the one read
		// before the pause.
		Thread.sleep(1000);
		return parameterValue;
	}

	public static boolean assertDevicesAreTheSame(MotionDevice one, MotionDevice two) {
		// Returns the comparison result rather than asserting, so callers must check it
		// themselves.
		return MotionDeviceTypeHelper.areDevicesTheSame(one, two);

	}

	public static void closeAllConnections() {
		ConnectionUtility.closeAllConnections();
	}

	public static boolean doesExceptionGetThrownForAttemptingToConnectToDeviceThatDoesNotExistOnNetwor(MotionProject project) {

		// Returns true both when the connect path throws and when a comm logic for the port-99
		// settings exists afterwards. It is false only when the call completes and no such logic
		// is registered.
		boolean exceptionThrown = false;

		try {
			SerialSettings ss = TestUtil.createDefaultDriveSerialConnectionSettings();
			// Overrides the default test port and keeps the default drive baud rate and framing.
			ss.setSerialPort("99"); // port 99 - won't be there!
			/** Attempt to connect to a drive that doesn't exist, should throw an exception */
			TestUtil.createConnectAndAddDeviceToProject(null, TestRack.DRIVE_TYPE, ss);

			// see if logic is there?
			if (MotionCoreLogic.getInstance().getExistingCommunicationLogic(ss) != null) {
				exceptionThrown = true;// will fail test.
			}
		} catch (Exception e) {
			// this is what we expect - the program should throw an exception
			// here!
			exceptionThrown = true;
		}
		return exceptionThrown;
	}

	public static boolean isDeviceConnected(MotionDevice device) {
		// Looks only at the device's own comm logic, with no fallback to other connections as
		// getAnyDriveCoreLogicForDevice has.
		IMissionCommunicationLogic connection = MotionCoreLogic.getInstance().getCommunicationLogic(device);

		if (connection != null && connection.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get any connected DCL's. There may be multiple, maybe we should try the connection to the device first.
	 * 
	 * @return
	 */
	public static List<IMissionCommunicationLogic> getConnectedDriveCoreLogics() {
		return MotionCoreLogic.getInstance().getConnectedCommunicationLogics();
	}

	public static IMissionCommunicationLogic getAnyDriveCoreLogicForDevice(MotionDevice device) {
		// Prefers the device's own logic. If there is none, or it has no operation controller, the
		// first connected logic is used, which may serve a different device. With nothing
		// connected the result can be null.
		IMissionCommunicationLogic dcl = MotionCoreLogic.getInstance().getCommunicationLogic(device);
		if (dcl == null || dcl.getOperationController() == null) {
			// fall back to the first connected logic, if there is any
			List<IMissionCommunicationLogic> potentialConnections = getConnectedDriveCoreLogics();

			if (potentialConnections != null && potentialConnections.size() > 0) {
				dcl = potentialConnections.get(0);
			}
		}
		return dcl;
	}

	/**
	 * Used for testing!
	 * 
	 * @return
	 */
	public static ConnectionSettings getConnectionSettingFromPreferences() {
		ConnectionsHistoryManager pm = new ConnectionsHistoryManager();
		// Returns whatever the history manager ranks first among the stored connection settings.
		return pm.getTopPreferenceConnectionSettings();
	}

	/**
	 * Used for testing!
	 * 
	 * @param ip
	 */
	public static void deleteConnectionSettingsFromPreferences(String ip) {
		TelnetSettings telnetSettings = TestUtil.createTelnetConnectionSettings(ip);
		ConnectionsHistoryManager pm = new ConnectionsHistoryManager();
		// The preference key is derived from telnet settings built exactly as in
		// saveConnectionSettingToPreferences, so it matches entries stored there for the same IP.
		String prefString = pm.createPreferenceString(telnetSettings);
		pm.deletePreference(prefString);
	}

	/**
	 * Generate the absolute file path from the specified relative path and file name located in the named bundle/plug in.
	 * 
	 * @param pluginName
	 *            symbolic name of the bundle containing the file
	 * @param relativeFilePath
	 *            path of the file relative to the bundle root
	 * 
	 * @return String containing the absolute path of the named file.
	 * @throws IOException
	 *             if the file URL cannot be resolved.
	 */
	public static String generateFileURLFromRelativePath(String pluginName, String relativeFilePath) throws IOException {

		String fileURLString = "";

		Path path = new Path(relativeFilePath);

		// Looks the path up inside the named bundle. The result may be an internal bundle URL
		// rather than a file location.
		URL url = FileLocator.find(Platform.getBundle(pluginName), path, Collections.EMPTY_MAP);

		URL fileURL = null;
		try {
			// Turns the bundle URL into one with the file protocol, so its path can be handed to
			// java.io.File. The IOException is printed and rethrown unchanged.
			fileURL = FileLocator.toFileURL(url);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		File file = new File(fileURL.getPath());

		return file.getAbsolutePath();

	}

	public static void startDefaultPolling(MotionEditorTabController c, MotionDevice drive) throws Exception {

		// Builds the polling task with a null first argument and hands it to the tab controller.
		// The two-second sleep gives polling time to run before the caller goes on.
		DefaultDrivePollingTask pollingTask = new DefaultDrivePollingTask(null, drive);

		c.setPollingTask(pollingTask);

		Thread.sleep(2000);

	}

	public static void stopPolling(MotionEditorTabController c) {

		c.stopPolling();
	}

	/**
	 * This method looks for the test config file from the resources directory:
	 * 
	 * @throws Exception
	 */
	public static void downloadTestConfigToDrive() throws Exception {

		// Each run replaces "test project", connects to the rack drive over serial and imports a
		// dump file into the device model. It then sets MPOLES on drives, downloads the
		// configuration and saves it on the drive, resets and clears faults, and finally closes
		// every connection. Each drive step waits until the comm logic has no mission running
		// before the next one starts.
		MotionLogger.logInfo("preparing TestRack for tests...", "com.dravera.pas.motion.common.logic");

		String resourcePath = FileHelper.getPluginFilePath("resources/", "com.dravera.pas.motion.tests");

		MotionProject project = createMotionProject();

		MotionDevice device = createAndConnectToDriveViaSerial(project, TestRack.DRIVE_TYPE);

		DeviceType deviceType = device.getDeviceType();

		String filenameToLoad = "test_default_protego_d.pdr";

		// Every branch, including the default, picks the same file, so the device type does not
		// change what is loaded.
		switch (deviceType) {
		case PMCPROTEGOD:
			filenameToLoad = "test_default_protego_d.pdr";
			break;
		case PMCTENDODD4:
			filenameToLoad = "test_default_protego_d.pdr";
			break;
		case PMCTENDODD5:
			filenameToLoad = "test_default_protego_d.pdr";
			break;

		default:
			filenameToLoad = "test_default_protego_d.pdr";
			break;
		}

		MotionLogger.logInfo("Downloading " + filenameToLoad, "com.dravera.pas.motion.common.logic");

		String fullpath = resourcePath + File.separator + filenameToLoad;

		DriveDumpImporter importer = new DriveDumpImporter(fullpath, device);

		// Fills the device model from the dump file before anything is sent to the drive.
		importer.doTask();

		MotionDeviceWrapper mdw = new MotionDeviceWrapper(device);

		// Runs after the import, so this MPOLES value of "4" replaces whatever the dump contained,
		// and it is set only when the wrapper reports a drive.
		if (mdw.isDrive(false)) {
			DriveMotionCapabilityHelper caps = new DriveMotionCapabilityHelper(device);
			caps.setDriveParameter("MPOLES", "4");
		}

		// Blocks for up to the two-minute mission timeout and throws if no connected logic can be
		// found.
		TestUtil.downloadConfigurationAndWait(device);

		MotionLogger.logInfo("Configuration Downloaded to" + device.getName(), "com.dravera.pas.motion.common.logic");

		MotionEditorTabController metc = new MotionEditorTabController(device);
		TestUtil.doDriveSave(metc);

		MotionLogger.logInfo("Paraemeters saved to Device." + device.getName(), "com.dravera.pas.motion.common.logic");

		TestUtil.prepareForEnable(metc);

		MotionLogger.logInfo("Cold Start device." + device.getName(), "com.dravera.pas.motion.common.logic");

		// Leaves the rack disconnected, so later tests open their own connections.
		TestUtil.closeAllConnections();

		MotionLogger.logInfo("Closing all connections..." + device.getName(), "com.dravera.pas.motion.common.logic");

	}

	/**
	 * A method equivalent to resetting the drive and clearing drive faults.
	 * 
	 * @param metc
	 * @throws InterruptedException
	 */
	public static void prepareForEnable(MotionEditorTabController metc) throws InterruptedException {
		// The reset comes before the fault clear, and each waits for the comm logic to go idle.
		// The fixed two-second sleep then follows both.
		doDriveReset(metc);
		doDriveClearFault(metc);

		// finish
		Thread.sleep(2000);
	}

	public static void doDriveReset(MotionEditorTabController metc) throws InterruptedException {

		// A null controller makes this a no-op, and the same holds for the clear-fault and save
		// helpers below.
		if (metc != null) {
			metc.doReset(true);
			waitForCommLogic(metc.getDriveCoreLogic());
		}

	}

	public static void doDriveClearFault(MotionEditorTabController metc) throws InterruptedException {

		if (metc != null) {
			metc.doClearFault();
			waitForCommLogic(metc.getDriveCoreLogic());

		}

	}

	public static void doDriveSave(MotionEditorTabController metc) throws InterruptedException {

		if (metc != null) {
			metc.doSave();
			waitForCommLogic(metc.getDriveCoreLogic());
		}

	}

	/**
	 * Blocks until the given comm logic has no mission running, polling every 100 ms.
	 * 
	 * @param logic
	 * @throws InterruptedException
	 */
	public static void waitForCommLogic(IMissionCommunicationLogic logic) throws InterruptedException {

		if (logic != null) {
			// Polls every 100 ms with no time limit. If the action has not yet marked a mission as
			// running when this is first checked, the method returns at once.
			while (logic.isMissionRunning()) {

				Thread.sleep(100);
			}
		}

	}

	public static MotionDevice createConnectAndAddDeviceToProject(MotionProject project, DeviceType deviceType, ConnectionSettings connectionSettings)
			throws Exception {

		MotionDevice device = null;

		// A null or model-less project is swapped for a recreated default project.
		project = ensureProject(project);

		// Connecting before scanning is required, because the scan helper refuses to run without a
		// connection.
		boolean connected = CommLogicConnector.connect(connectionSettings);

		if (connected) {

			List<MotionDevice> devices = new ArrayList<MotionDevice>();

			try {
				// A scan that throws is retried once after a one-second pause, and a second
				// failure propagates. Together with the scan helper's own retry on an empty
				// result, this can mean up to four network scans.
				devices = scanCANNetworkAndAddToProject(project, connectionSettings);
			} catch (Exception e) {
				//attempt rescan again
				Thread.sleep(1000);
				System.out.println("Attempting scan for second time....");
				devices = scanCANNetworkAndAddToProject(project, connectionSettings);
			}

			// The first device of the requested type wins, even if the scan found several of that
			// type.
			for (MotionDevice d : devices) {
				if (d.getDeviceType() == deviceType) {
					device = d;
					break;
				}
			}

			if (device == null) {
				throw new Exception("Scan failed to find Device to test using connection settings: " + connectionSettings.getFriendlyName(true));
			}

			// Binds the found device to the comm logic registered for these exact settings.
			ConnectionUtility.updateCommLogicAndDeviceFollowingConnection(devices, device, MotionCoreLogic.getInstance().getExistingCommunicationLogic(connectionSettings));

		} else {
			throw new Exception("No active connection. Cannot scan: " + connectionSettings.getFriendlyName(true));
		}

		return device;

	}

	/**
	 * Connect over serial, create and scan network adding network to project
	 * 
	 * @throws Exception
	 */
	public static MotionDevice createAndConnectToDriveViaSerial(MotionProject project, DeviceType type) throws Exception {

		// Every open connection is closed and followed by a short pause, so the serial port is
		// released before connecting again.
		ConnectionUtility.closeAllConnections();

		Thread.sleep(250);

		project = ensureProject(project);

		SerialSettings settings = createDefaultDriveSerialConnectionSettings();

		// The drive type comes from the test rack configuration, and
		// createConnectAndAddDeviceToProject throws if no device of that type is found.
		MotionDevice device = createConnectAndAddDeviceToProject(project, TestRack.DRIVE_TYPE, settings);

		if (device == null) {

			IMissionCommunicationLogic existingCommunicationLogic = MotionCoreLogic.getInstance().getExistingCommunicationLogic(settings);

			if (existingCommunicationLogic != null) {
				existingCommunicationLogic.disconnect();
			}
			throw new Exception("Failed to connect to Drive of type ProtegoDS. SafetyCard might be in error... please check you're TestRack");
		}

		return device;

	}

	public static MotionDevice createAndConnectToControllerViaEthernet(MotionProject project) throws Exception {

		project = ensureProject(project);

		TelnetSettings settings = createTelnetConnectionSettings(PRIMO_IP_ADDRESS);

		// The expected controller type comes from the test rack configuration.
		MotionDevice device = createConnectAndAddDeviceToProject(project, TestRack.getTestRackPrimoType(), settings);

		// Stores the same IP and port on the device model after the connection and scan have
		// succeeded.
		setDeviceTelnetConnectionInformation(device, (TelnetSettings) settings);

		return device;

	}

	public static boolean connectToPrimo() {

		TelnetSettings telnetConnectionSettings = createTelnetConnectionSettings(PRIMO_IP_ADDRESS);

		return CommLogicConnector.connect(telnetConnectionSettings);
	}

	/**
	 * Connect and scan with to Physical devices, over Ethernet
	 * 
	 * @throws Exception
	 */
	public static List<MotionDevice> connectScanAndAddDevicesToProject(MotionProject project) throws Exception {

		List<MotionDevice> result = null;

		project = ensureProject(project);

		TelnetSettings connectionSettings = createTelnetConnectionSettings(PRIMO_IP_ADDRESS);

		boolean connected = CommLogicConnector.connect(connectionSettings);

		if (connected) {
			// Returns every device found, with no filtering by type.
			result = scanCANNetworkAndAddToProject(project, connectionSettings);

		} else {
			throw new Exception("Failed to connect to " + PRIMO_IP_ADDRESS);
		}

		return result;
	}

	public static MotionDevice[] connectScanAndAddToProject(MotionProject project, DeviceType primoType, DeviceType driveType) throws Exception {

		project = ensureProject(project);

		TelnetSettings ts = createTelnetConnectionSettings(PRIMO_IP_ADDRESS);

		// The connect result is not checked here. The scan helper connects again and throws if
		// that fails.
		CommLogicConnector.connect(ts);

		// Slot 0 holds the controller of primoType and slot 1 the drive of driveType. A slot stays
		// null when no device of that type was found, and a later match of the same type
		// overwrites an earlier one.
		MotionDevice[] result = new MotionDevice[2];

		List<MotionDevice> devices = scanCANNetworkAndAddToProject(project, ts);

		for (MotionDevice d : devices) {
			if (d.getDeviceType() == primoType) {
				result[0] = d;
			} else if (d.getDeviceType() == driveType) {
				result[1] = d;
			}
		}

		return result;
	}

	public static List<MotionDevice> scanCANNetworkAndAddToProject(MotionProject project, ConnectionSettings connectionSettings) throws Exception {
		List<MotionDevice> allDevices = new ArrayList<MotionDevice>();

		// Connects again even if the caller already did. This replaces the logic stored in
		// CommLogicConnector, which is read on the next line.
		boolean connected = CommLogicConnector.connect(connectionSettings);

		if (!connected) {
			throw new Exception("No active connection. Cannot scan Network...");
		}

		IMissionCommunicationLogic commLogic = CommLogicConnector.getCommLogic();

		project = ensureProject(project);

		NetworkNode root = scanNetworkNode(connectionSettings);
		MotionDevice[] devices = getDevicesOfNetwork(root);

		// An empty first scan gets exactly one more attempt. Two empty results in a row end in an
		// exception.
		if (devices.length == 0) {
			// try again?
			root = scanNetworkNode(connectionSettings);
			devices = getDevicesOfNetwork(root);
		}

		if (devices.length > 0) {
			NetworkModelWorker networkWorker = new NetworkModelWorker();
			// The network node goes into the project first, and then its devices are added to the
			// PMC.
			networkWorker.addNetworkToProject(root, project);
			networkWorker.addNetworkDevicesToPMC(devices, project);

			allDevices = NetworkInspectorUtils.getAllDevicesAsList(root);

			// The first device in the node's list is passed as the device the comm logic is bound
			// to.
			ConnectionUtility.updateCommLogicAndDeviceFollowingConnection(allDevices, allDevices.get(0), commLogic);

		} else {
			throw new Exception("TestUtil.scanCANNetworkAndAddToProject() failed to find any devices after two attempts, on Network scan with Connection settings: " + connectionSettings.getFriendlyName(true));
		}

		return allDevices;
	}

	private static MotionDevice[] getDevicesOfNetwork(NetworkNode root) {

		MotionDevice[] devices = {};

		NetworkInspectorUtils inspector = new NetworkInspectorUtils();
		devices = inspector.getAllDevices(root);

		return devices;
	}

	private static NetworkNode scanNetworkNode(ConnectionSettings connectionSettings) throws InvocationTargetException, InterruptedException {

		// Every scan is preceded by a 250 ms pause.
		Thread.sleep(250);

		CANNetworkScanner scanner = new CANNetworkScanner(connectionSettings);

		// Runs with a NullProgressMonitor, so no progress is shown. The network is read from the
		// scanner only after this call returns.
		scanner.executeScanProgress(new NullProgressMonitor());

		NetworkNode root = scanner.getNetwork();

		return root;
	}

	/**
	 * Ensure that the project is not null and has a model object
	 * 
	 * @param project
	 * @return
	 * @throws Exception
	 */
	private static MotionProject ensureProject(MotionProject project) throws Exception {
		// The replacement is the default "test project", which deletes any existing project of
		// that name.
		if (project == null || project.getModel() == null) {

			project = createMotionProject();
		}
		return project;

	}

	public static void addNewNewtorkToProject(NetworkNode newNetwork, MotionProject project) throws ExecutionException, InvalidNetworkException {
		// A null network or a network without a root device is rejected before the model is
		// touched.
		if (newNetwork == null) {
			throw new InvalidNetworkException("Network can not be null");
		} else if (newNetwork.getDevice() == null) {
			throw new InvalidNetworkException("CAN Network must have valid root device");
		}

		NetworkInspectorUtils networkInspector = new NetworkInspectorUtils();
		MotionDevice[] networkDevices = networkInspector.getAllDevices(newNetwork);
		for (MotionDevice device : networkDevices) {
			// A device with no EMF resource is not yet part of any model, so it is added to the
			// PMC before the network refers to it.
			if (device.eResource() == null) {
				// this is a new device, it needs to be added to PMC
				EMFResourceModifier.modifyWithoutUndoRedoSupport(new AddMotionDeviceToPMCModifier(project, device));
			}
		}
		addNetworkToProjectChecked(newNetwork, project);
		PMC modelObject = project.getModel();
		// Saves the PMC's resource, so the added devices and network are written out rather than
		// kept only in memory.
		MotionProjectManager.getInstance().saveResourceOf(modelObject);
	}

	/**
	 * Adds the given CAN network to the project.
	 * 
	 * @param root
	 *            the network to add. This can not be null and must have a root device.
	 * @param project
	 *            the project to add the network to
	 * @throws ExecutionException
	 * @throws InvalidNetworkException
	 */
	private static boolean addNetworkToProjectChecked(NetworkNode root, MotionProject project) throws ExecutionException, InvalidNetworkException {
		// Repeats the caller's checks, so it can also be used on its own. It returns whatever the
		// modifier reports.
		if (root == null || root.getDevice() == null) {
			throw new InvalidNetworkException("Invalid Network - no root device");
		} else {
			return EMFResourceModifier.modifyWithoutUndoRedoSupport(new AddNetworkToProject(root, project));
		}
	}

	/**
	 * Deletes the whole workspace directory, including .metadata and logs, and recreates it empty.
	 */
	public static void clearWorkspace() {

		// Everything under the workspace root is removed, including metadata and logs. The root
		// directory is then recreated empty, and an IOException is only logged.
		String location = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();

		StringBuffer sb = new StringBuffer(location);

		File toDelete = new File(sb.toString());

		try {
			// need FileUtils from IO to clear whole directory.
			FileUtils.deleteDirectory(toDelete);
			toDelete.mkdir();
		} catch (IOException e) {
			MotionLogger.logError(e);
		}

	}

	/**
	 * Deletes the plain files at the top level of the workspace directory, leaving all folders in place.
	 */
	public static void clearWorkspaceOfNonProjectFiles() {

		String location = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();

		StringBuffer sb = new StringBuffer(location);

		File toDelete = new File(sb.toString());

		// Only plain files directly under the root are deleted. Project folders and any other
		// subdirectories are left alone.
		if (toDelete.exists()) {
			File[] listFiles = toDelete.listFiles();
			for (File f : listFiles) {
				if (!f.isDirectory()) {
					f.delete();
				}
			}
		}
	}

	public static void deleteAllProjects() {

		MotionProjectManager mpm = MotionProjectManager.getInstance();

		List<MotionProject> allProjects = MotionProjectManager.getAllProjects();

		// The loop runs over a snapshot, so removals from the manager's list during deleteProject
		// cannot affect the iteration. A failure is logged and the remaining projects are still
		// deleted.
		CopyOnWriteArrayList<MotionProject> all = new CopyOnWriteArrayList<>(allProjects);

		for (MotionProject project : all) {
			try {
				mpm.deleteProject(project, true, true);
			} catch (Exception e) {
				MotionLogger.logError(e);
			}
		}

	}

	public static MotionProject loadExistingMotionProject(String projectPath) throws Exception {
		return openExistingMotionProject(projectPath);
	}

	public static MotionProject openExistingMotionProject(String projectPath) throws Exception {

		// The project name comes from the description file found at the given path. The workspace
		// project is then created from that description and opened before the manager loads it.
		IProjectDescription desc2 = ResourcesPlugin.getWorkspace().loadProjectDescription(new Path(projectPath));
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(desc2.getName());
		project.create(desc2, new NullProgressMonitor());
		project.open(new NullProgressMonitor());

		MotionProjectManager manager = MotionProjectManager.getInstance();
		manager.loadProjectAndSaveWorkspace(project);
		// The project is looked up by the name taken from the description, after it has been
		// loaded.
		return manager.getMotionProject(project.getName());
	}

	public static MotionDeviceModule createModule(PMC pmc, String name) throws ExecutionException {

		// The modifier does not return the new module, so it is found afterwards by name. With
		// duplicate names the first match is returned, and null if none matches.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new CreateModuleModifier(pmc, name));
		for (MotionDeviceModule mdm : pmc.getModules()) {
			if (mdm.getModuleName().equals(name)) {
				return mdm;
			}
		}

		return null;
	}

	public static void addOrMoveDeviceToModule(MotionDevice device, MotionDeviceModule selectedModule) throws ExecutionException {
		// Goes through an EMF modifier without undo support, like the other model changes here.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(new AddOrMoveMotionDeviceToModuleModifier(device, selectedModule));

	}

}
