/*
 * Switches one drive's software enable on or off through a step machine that advances one step per
 * doRun call. It sends "EN" or "DIS" and waits for the reply. It then sends "STATUS", stores the
 * parsed value in the device model and checks the decoded software-enable flag. A mismatch waits
 * 300 ms and queries the status again. The task ends with SUCCESS only once the flag matches the
 * requested state, and with ERROR otherwise.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.drivestatus.DriveStatusDecoder;
import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class EnableTask extends ACommonDriveCommunicationTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_EN, PARSE_EN, SEND_STATUS, PARSE_STATUS, FINISH_TASK
	}

	private final int commTimeout = 5000;
	private final int finalTimeout = 20000;

	private boolean disable;
	private boolean success = false;
	protected DriveGetParamParser _paramParser;
	/**
	 * Counts STATUS reads whose flag did not match; with maxRetries 3, reads one and two resend
	 * STATUS (counts 1 and 2 are below 3), and a third mismatch (count 3) goes to FINISH_TASK
	 * unsuccessful.
	 */
	private int retryCount = 0;
	private static final int maxRetries = 3;

	/**
	 * Instantiates a new enable task.
	 * 
	 * @param device
	 *            the device
	 */
	public EnableTask(MotionDevice device) {
		this(device, false);
	}

	/**
	 * Instantiates a new enable task.
	 *
	 * @param device
	 *            the device
	 * @param disable
	 *            if <code>true</code>, a "Disable" command is sent instead of "Enable".
	 */
	public EnableTask(MotionDevice device, boolean disable) {
		super(device);
		this.disable = disable;
		_communicationTaskStep = MySteps.INIT_TASK;
		_communicationTaskSettings.setCommTimeout(commTimeout);
		_communicationTaskSettings.setFinalTimeout(finalTimeout);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case INIT_TASK:
			setNextStep(MySteps.SEND_EN, true);
			break;

		case SEND_EN:
			String cmd = "EN";
			if (disable) {
				cmd = "DIS";
			}
			redirectCommandAndSend(cmd);
			setNextStep(MySteps.PARSE_EN, true);
			break;

		case PARSE_EN:
			// Stays on PARSE_EN until the parser finds the awaited reply in the buffered data.
			if (_waitForSubstringParser.setData(_dataBuffer.toString())) {
				setNextStep(MySteps.SEND_STATUS, true);
			}
			break;

		case SEND_STATUS:
			// Drop the buffered data except for the last character
			int lastIndex = _dataBuffer.length() - 1;
			// Keeps only the last character so the STATUS parser does not see the earlier EN
			// reply, e.g. a buffer "abc" gives lastIndex 2 and leaves "c".
			_dataBuffer.delete(0, lastIndex);
			redirectCommandAndSend("STATUS");
			_paramParser = new DriveGetParamParser("STATUS", _cmd, _primoNetworkRedirector.getDriveCommunicationMode(),
					true);
			setNextStep(MySteps.PARSE_STATUS, true);
			break;

		case PARSE_STATUS:

			if (_paramParser.setData(_dataBuffer.toString())) {
				String value = _paramParser.getDriveParamValue();

				// Refresh status data in model
				if (getDevice() != null) {

					// Update model
					DriveMotionCapabilityHelper helper = new DriveMotionCapabilityHelper(getDevice());
					try {
						// The model must be updated before the check below, because
						// isSoftwareEnableOff decodes the flag from the device's stored status.
						helper.setDriveParameter("STATUS", value, DriveParamaterSaveType.NORMAL, false, null);

						// Check software enable finally off/on
						if (isSoftwareEnableOff() == disable) {
							// Software Enable finally set
							success = true;
							setNextStep(MySteps.FINISH_TASK, true);
						} else {
							try {
								// Blocks the running thread for 300 ms so the drive has time to
								// change state before the next status query.
								Thread.sleep(300);
							} catch (InterruptedException e) {
								MotionLogger.getLog().log(
										new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
							}
							retryCount++;
							if (retryCount < maxRetries) {
								setNextStep(MySteps.SEND_STATUS, true);
							} else {
								setNextStep(MySteps.FINISH_TASK, true);
							}
						}
					} catch (ExecutionException e) {
						// A failed model update ends the task at once with ERROR, skipping
						// FINISH_TASK.
						finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.EXCEPTION,
								e.getMessage(), e);
						MotionLogger.getLog().log(
								new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
					}
				}
			}
			break;

		case FINISH_TASK:
			// The event type is END_OK in both outcomes; only the result tells success from
			// failure.
			finishTask(success ? CommunicationTaskResult.SUCCESS : CommunicationTaskResult.ERROR,
					PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		}
	}

	/**
	 * Any flag state other than FALSE counts as enabled here.
	 */
	private boolean isSoftwareEnableOff() {
		if (DriveStatusDecoder.getInstance().getSoftwareEnableSet(new MotionDeviceWrapper(getDevice())) == IDriveStatus.FlagState.FALSE) {
			return true;
		} else {
			return false;
		}
	}

}
