/*
 * Polls drive parameters: each name becomes a DriveGetParamParser with its send string, and once a
 * parser accepts the buffered reply, its value is written to the device's drive parameters through
 * DriveMotionCapabilityHelper without being persisted. Each accepted reply, a command error
 * included, reports POLLING and moves on to the next parameter. An ExecutionException while
 * storing the value ends the task with an error.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks.polling;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.parser.ADriveParamParser;
import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.parser.DriveGetParamParser;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class UniversalDrivePollingTask extends UniversalPollingTask {

	public UniversalDrivePollingTask(MotionDevice motionDevice) {
		super(motionDevice);
	}

	public List<AParser> createParsersFromParameters(List<String> driveParameterList) {
		final List<AParser> pollParserList = new ArrayList<AParser>();
		// A null list yields an empty list, never null.
		if(driveParameterList != null) {
			for(String driveParameter : driveParameterList) {
				// getSendString also sets the expected prompt as a side effect.
				pollParserList.add(new DriveGetParamParser(driveParameter, getSendString(driveParameter), _primoNetworkRedirector.getDriveCommunicationMode(), _primoSecureMode));
			}
			return pollParserList;
		} else {
			return pollParserList;
		}
	}
	
	/**
	 * wait for value of current parameter
	 */
	@Override
	protected boolean doWaitParameter() {
		boolean didSomework = false;

		// While setData returns false nothing changes, so WAIT_PARAM repeats each cycle until it
		// returns true or the step timeout resets the task.
		if (getCurrentParser().setData(_dataBuffer.toString())) {
			notifyPollingObserver(PollingNotification.POLLING);

			if (!getCurrentParser().isCmdErr()) {
				final String value = getCurrentParser().getDriveParamValue();

				try {
					final DriveMotionCapabilityHelper driveMotionCapabilityHelper = new DriveMotionCapabilityHelper(getDevice());
					driveMotionCapabilityHelper.setDriveParameter(_currentParser.getCommand(), 
							value, DriveParamaterSaveType.COMMENT, false /*not persist */, null);
				} catch (ExecutionException e) {
					finishTask(CommunicationTaskResult.ERROR,
							PMCMissionEvent.PMCMissionEventType.EXCEPTION,
							e.getMessage(), e);
					MotionLogger.getLog().log(
							new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
									e.getMessage(), e));
				}

			}

			// handleWaitParameter sets this step again and records the time used for the delay
			// between parameters.
			setNextStep(UniversalPollingTask.MySteps.NEXT_PARAM, false);
			didSomework = true;
		}

		return didSomework;
	}
	

	@Override
	public ADriveParamParser getCurrentParser() {
		// Narrows the type so isCmdErr and getDriveParamValue can be called; returns null while no
		// parser is selected.
		return (ADriveParamParser) super.getCurrentParser();
	}
}
