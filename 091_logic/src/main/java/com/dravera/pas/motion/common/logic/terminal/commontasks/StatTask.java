/*
 * Reads the drive's STAT value and stores it in the device model. SEND_STAT sends the command
 * through redirectCommandAndSend and builds a parser from the inherited _cmd field after that
 * call. PARSE_STAT gives the parser the whole _dataBuffer on each run until the parser reports a
 * complete response. It then saves the value as a COMMENT-type drive parameter and moves to
 * FINISH_TASK, which ends with success.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class StatTask extends ACommonDriveCommunicationTask {

	/**
	 * The steps for the STAT sending/receiving task.
	 */
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		SEND_STAT, PARSE_STAT, FINISH_TASK,
	}

	private DriveGetParamParser statParser;
	/**
	 * Thirty seconds, used for both the communication and the final timeout.
	 */
	private static final int TIMEOUT = 30000;

	/**
	 * Constructor.
	 */
	public StatTask(MotionDevice device) {
		super(device);
		// The first step is set directly and there is no init step, so the first run sends STAT at
		// once.
		_communicationTaskStep = MySteps.SEND_STAT;
		_communicationTaskSettings.setFinalTimeout(TIMEOUT);
		_communicationTaskSettings.setCommTimeout(TIMEOUT);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _communicationTaskStep) {
		case SEND_STAT:
			redirectCommandAndSend("STAT");
			// The secure-mode flag is always passed as true here, whatever the caller's setting.
			statParser = new DriveGetParamParser("STAT", _cmd,
					_primoNetworkRedirector.getDriveCommunicationMode(), true);
			setNextStep(MySteps.PARSE_STAT, true);
			break;
		case PARSE_STAT:
			// While setData returns false the step stays PARSE_STAT, and the next run parses the
			// larger buffer again.
			if (statParser.setData(_dataBuffer.toString())) {
				final String statValue = statParser.getDriveParamValue();

				// Without a device the value is parsed but not stored, and the task still finishes
				// with success.
				if (null != getDevice()) {
					final DriveMotionCapabilityHelper dmch = new DriveMotionCapabilityHelper(getDevice());
					try {
						dmch.setDriveParameter("STAT", statValue, DriveParamaterSaveType.COMMENT, false, null);
					} catch (ExecutionException e) {
						// On a model error the task is finished as ERROR and does not move on to
						// FINISH_TASK.
						finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.EXCEPTION, e.getMessage(), e);
						// The failure is logged as a warning after the task has been finished.
						MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
						return;
					}
				}
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

}
