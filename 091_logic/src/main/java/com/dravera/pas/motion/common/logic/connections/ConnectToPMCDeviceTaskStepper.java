/*
 * Drives a connection to a motion device through a fixed sequence of steps and reports progress
 * through the inherited progress monitor. doTask runs the current step, and runStep then calls
 * itself on each following step: connect, scan the CAN network with the settings given at
 * construction, compare the scanned network with the project device, then stop on a full match or
 * on one of the other outcomes. The fields carry state from step to step, so the scanner must be
 * set before SCAN_COMPARISON and the comparison node before COMPLETE_FULL_MATCH. After the task,
 * callers read the step reached, the connection state and the comparison node through the getters.
 */
package com.dravera.pas.motion.common.logic.connections;

import com.dravera.pas.motion.common.logic.connections.maker.MonitoredDeviceConnectionMaker;
import com.dravera.pas.motion.common.logic.connections.network.CANNetworkScanner;
import com.dravera.pas.motion.common.logic.connections.network.CANProjectNetworkScanner;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DefaultDriveParametersFlagger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode.COMPARISON_RESULT;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonBuilder;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNodeInspector;
import com.dravera.pas.motion.common.logic.progress.AProgressTaskStepper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ConnectToPMCDeviceTaskStepper extends AProgressTaskStepper {

	/**
	 * Start of the sequence. runStep moves it forward and leaves it on the last step reached,
	 * which getCurrentStep returns after the task.
	 */
	private Step currentStep = Step.CONNECTING;

	/**
	 * Created by startScan in the CONNECTED_SCANNING step. It stays null if the task stops while
	 * connecting, which is why isRootDeviceUnknownButHasReturnedData checks it.
	 */
	private CANNetworkScanner scanner = null;
	/**
	 * Set in SCAN_COMPARISON only when the scan found a network. updateStepFromComparison and
	 * applySerialNumber read it.
	 */
	private INetworkComparisonNode comparisonNode;
	private MotionDevice device;
	private ConnectionSettings connectionSettings;
	/**
	 * Created in connectToDevice and kept so that later failure outcomes can break the connection.
	 */
	private MonitoredDeviceConnectionMaker connectionMaker;
	/**
	 * Result of the connection attempt; null until connectToDevice has run.
	 */
	private ConnectionState connectionState = null;

	/**
	 * The first three steps move on to a later step; the rest are outcomes chosen by
	 * updateStepFromComparison. MISMATCH and DISCOVERED_NET_DEVICE_ALREADY_IN_PROJECT run their
	 * case and give false, and COMPLETE_FULL_MATCH gives true. runStep stops before running
	 * EXIT_NOT_DIRECT_MATCH when the comparison selects it, so that outcome also gives true, and
	 * only getCurrentStep tells it apart from a full match.
	 */
	public enum Step {
		CONNECTING,
		CONNECTED_SCANNING,
		SCAN_COMPARISON,
		MISMATCH,
		EXIT_NOT_DIRECT_MATCH,
		DISCOVERED_NET_DEVICE_ALREADY_IN_PROJECT,
		COMPLETE_FULL_MATCH
	}

	public ConnectToPMCDeviceTaskStepper(MotionDevice deviceToConnect, ConnectionSettings cs, String beginTaskMsg, String subTaskMsg) {
		super(beginTaskMsg, subTaskMsg, Messages.ConnectToPMCDeviceTaskStepper_AllConnected);

		this.device = deviceToConnect;
		this.connectionSettings = cs;
	}

	/**
	 * Any exception from the step sequence becomes a connection-unsuccessful error message and a
	 * false result. The finally block records the outcome whether or not a step threw.
	 */
	@Override
	public void doTask() throws InterruptedException, InvocationTargetException {
		boolean finished = false;

		try {
			finished = runStep(currentStep);
		} catch (Exception e) {
			setErrorMsg(new Message(Messages.Connection_Unsuccessful, 2));
			finished = false;
			MotionLogger.logError(e);
		} finally {
			setIsFinishedSuccessfully(finished);
		}
	}

	/**
	 * Runs one step, which may change currentStep, and then calls itself on the new step while the
	 * sequence should go on. The value returned is the one from the deepest call. Example:
	 * CONNECTING succeeds, CONNECTED_SCANNING scans, and SCAN_COMPARISON selects
	 * COMPLETE_FULL_MATCH, which applies the serial number. The resulting true passes back up
	 * through four nested calls.
	 */
	private boolean runStep(Step step) throws InterruptedException, InvocationTargetException, ExecutionException {
		logStep("Connection stepper doTaskStep started");
		boolean exit = false;
		boolean finished = true;

		switch (step) {
			case CONNECTING:
				logStep("Connection stepper CONNECTING step");
				// If connecting fails, the sequence ends here with false, and connectToDevice has
				// already broken the connection.
				if (connectToDevice())
					currentStep = Step.CONNECTED_SCANNING;
				else {
					finished = false;
					exit = true;
				}

				break;
			case CONNECTED_SCANNING:
				logStep("Connection stepper SCAN_COMPARISON step");
				startScan();

				// SCAN_COMPARISON relies on the scanner set by startScan just above.
				currentStep = Step.SCAN_COMPARISON;
				break;
			case SCAN_COMPARISON:
				logStep("Connection stepper SCAN_COMPARISON step");
				getProgressMonitor().setTaskName(Messages.ConnectToPMCDeviceTaskStepper_Comparing);

				// A null network means nothing was discovered and there is nothing to compare, so
				// the connection is dropped and the sequence ends with false.
				if (scanner.getNetwork() != null) {
					//if we have ok found even one node in the discovered network; we should compare
					this.comparisonNode = NetworkComparisonBuilder.compare(device, scanner.getNetwork());

					updateStepFromComparison();
				} else {
					this.connectionMaker.breakConnection();

					finished = false;
					exit = true;
				}
				break;
			case MISMATCH:
				logStep("Connection stepper MISMATCH step");

				finished = false;
				exit = true;
				break;
			case EXIT_NOT_DIRECT_MATCH:
				logStep("Connection stepper EXIT_NOT_DIRECT_MATCH step");

				finished = false;
				exit = true;
				break;
			case DISCOVERED_NET_DEVICE_ALREADY_IN_PROJECT:
				logStep("Connection stepper EXIT_DISCOVERED_NET_DEVICE_ALREADY_IN_PROJECT step");
				reportError(Messages.ConnectToPMCDeviceTaskStepper_DiscoveredDeviceAlreadyExistsAsDifferentDevice);

				finished = false;
				exit = true;
				break;
			case COMPLETE_FULL_MATCH:
				logStep("Connection stepper COMPLETE_FULL_MATCH step");

				applySerialNumber();

				exit = true;
				break;
		}

		// EXIT_NOT_DIRECT_MATCH stops the recursion before its own case runs, so true is returned
		// for it. Every other new step is run once more so that its case can set the result.
		if (!exit && finished && !isExitNotDirectMatch()) {
			finished = runStep(currentStep);
		}

		logStep("Connection stepper returning");
		return finished;
	}

	private boolean isExitNotDirectMatch() {
		boolean yes = false;

		if (Step.EXIT_NOT_DIRECT_MATCH.equals(this.currentStep))
			yes = true;

		return yes;
	}

	/**
	 * Shows an error task name and stores the message with the same value 2 that doTask uses. It
	 * then drops the connection if one was made.
	 */
	private void reportError(String msg) {
		getProgressMonitor().setTaskName(Messages.ConnectToPMCDeviceTaskStepper_Error);
		setErrorMsg(new Message(msg, 2));

		if (this.connectionMaker != null)
			this.connectionMaker.breakConnection();
	}

	private void startScan() throws InterruptedException, InvocationTargetException {
		// Scans with the same connection settings used to connect, against the project that holds
		// the device.
		scanner = new CANProjectNetworkScanner(this.connectionSettings, MotionProjectManager.getMotionProject(device));
		scanner.executeScanProgress(getProgressMonitor());
	}

	/**
	 * Maps the comparison result to an outcome step. Example: a MATCH root whose children do not
	 * match at every level gives EXIT_NOT_DIRECT_MATCH, while a MATCH with no children gives
	 * COMPLETE_FULL_MATCH. A MISMATCHED_ROOT gives MISMATCH only when it has no children, and any
	 * result not handled here gives EXIT_NOT_DIRECT_MATCH.
	 */
	private void updateStepFromComparison() throws ExecutionException {
		if (comparisonNode.getComparisonResult() == COMPARISON_RESULT.MISMATCHED_ROOT) {
			if (!this.comparisonNode.hasChildren()) {
				currentStep = Step.MISMATCH;
			} else {
				currentStep = Step.EXIT_NOT_DIRECT_MATCH;
			}

		} else if (this.comparisonNode.getComparisonResult() == COMPARISON_RESULT.MATCH) {
			if (this.comparisonNode.hasChildren() && !NetworkComparisonNodeInspector.doNodesAtAllLevelsMatch(this.comparisonNode)) {
				currentStep = Step.EXIT_NOT_DIRECT_MATCH;
			} else {
				currentStep = Step.COMPLETE_FULL_MATCH;
			}
		} else if (this.comparisonNode.getComparisonResult() == COMPARISON_RESULT.DISCOVERED_NET_DEVICE_IN_PROJECT_OUTSIDE_NET) {
			currentStep = Step.DISCOVERED_NET_DEVICE_ALREADY_IN_PROJECT;
		} else {
			currentStep = Step.EXIT_NOT_DIRECT_MATCH;
		}
	}

	/**
	 * Makes a new connection maker for the settings and counts only the CONNECTED state as
	 * success. The result depends on that state alone; cancellation only decides whether the
	 * connected message is shown or the connection is broken.
	 */
	private boolean connectToDevice() throws InvocationTargetException, InterruptedException {
		boolean connected = false;

		IProgressMonitor monitor = getProgressMonitor();

		showSubTask(ConnectionUtility.getConnectingToMessage(connectionSettings));

		connectionMaker = new MonitoredDeviceConnectionMaker(connectionSettings);
		connectionState = connectionMaker.makeConnection(monitor);
		connected = ConnectionState.State.CONNECTED.equals(connectionState.getState());
		boolean canceled = monitor.isCanceled();

		if (connected && !canceled)
			showSubTask(ConnectionUtility.getConnectedToMessage(connectionSettings));
		else if (this.connectionMaker != null && canceled || !connected)
			this.connectionMaker.breakConnection();

		return connected;
	}

	/**
	 * Will put the serial number in the correct property field in the model once connected
	 *
	 */
	private void applySerialNumber() {
		//apply serial number - here we find a match
		if (this.comparisonNode != null && this.comparisonNode.getProjectDevice() != null &&
				this.comparisonNode.getDiscoveredNodeDevice() != null) {
			// Reached only when the comparison paired a project device with a discovered device.
			// The project device is the one written to.
			MotionDevice projectDevice = this.comparisonNode.getProjectDevice();
			String serialNumber = MotionDeviceTypeHelper.getSerialNumber(projectDevice);
			String discoveredSerialNumber = MotionDeviceTypeHelper.getSerialNumber(this.comparisonNode.getDiscoveredNodeDevice());

			//first connection to the actual physical motion device to get its serial number
			if (serialNumber == null || serialNumber.isEmpty()) {
				// A serial number already recorded is kept; only a missing or empty one is filled
				// in from the discovered device.
				MotionDeviceWrapper wrapper = new MotionDeviceWrapper(projectDevice);
				try {
					// Checked before the serial number is written, so it reflects the device as it
					// was before that write.
					boolean hasDefaultSettings = MotionDeviceInspectorUtils.isDefaultConfiguration(projectDevice);
					wrapper.setSerialNumber(discoveredSerialNumber);

					//a device with default configuration gets the default drive parameters flag
					if (hasDefaultSettings) {
						DefaultDriveParametersFlagger.setDefaultDriveParametersFlagOn(projectDevice);
					}
				} catch (ExecutionException e) {
					// A failure here reports an error and breaks the connection, but
					// applySerialNumber returns normally, so runStep still gives true for
					// COMPLETE_FULL_MATCH.
					reportError(Messages.ConnectToPMCDeviceTaskStepper_CouldNotSetSerialNo);
					MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				}

			}
		}
	}

	/**
	 * Skips the update when there is no progress monitor.
	 */
	private void showSubTask(String message) {
		IProgressMonitor monitor = getProgressMonitor();
		if (monitor != null)
			monitor.subTask(message);
	}

	public Step getCurrentStep() {
		return this.currentStep;
	}

	public ConnectionState getConnectionState() {
		return connectionState;
	}

	public INetworkComparisonNode getComparisonNode() {
		return this.comparisonNode;
	}

	private void logStep(String step) {
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic", step));
	}

	/**
	 * Returns false until the scan step has run; after that it asks the scanner.
	 */
	public boolean isRootDeviceUnknownButHasReturnedData() {
		boolean flag = false;

		if (this.scanner != null) {
			flag = this.scanner.isRootDeviceUnknownButHasReturnedData();
		}

		return flag;
	}
}
