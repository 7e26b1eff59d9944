/*
 * Sends a help command to one motion device. It pauses the polling task, runs a
 * SwitchCANCommunicationTask, then runs a HelpTask built from the stored command, and finally
 * passes that task's tooltip text to finishMission. A start step advances only when
 * startCommunicationTask returns true, and a wait step only once _oCDone is set.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.HelpTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SwitchCANCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class HelpMission extends APMCDeviceMission {

	private enum HelpMissionStep implements APMCMission.IPMCMissionStep {
		INIT_MISSION, SWITCH_COMM, WAIT_SWITCH_COMM, DRIVE_HELP, WAIT_DRIVE_HELP, FINISH_MISSION
	}

	private String command = "";
	private HelpTask helpTask;

	public HelpMission(MotionDevice motionDevice, String command) {
		super(motionDevice);
		this.command = command;
		_currentStep = HelpMissionStep.INIT_MISSION;
	}

	@Override
	protected void doRun() {
		switch ((HelpMissionStep) _currentStep) {
		// The next step is chosen before the polling task is paused; both happen within this
		// single call.
		case INIT_MISSION:
			setNextStep(HelpMissionStep.SWITCH_COMM, true);
			// Pause the polling task.
			_oc.pausePollingTask(true);
			break;
		case SWITCH_COMM:
			if (startCommunicationTask(new SwitchCANCommunicationTask(getMotionDevice()), this, true)) {
				setNextStep(HelpMissionStep.WAIT_SWITCH_COMM, true);
			}
			break;
		case WAIT_SWITCH_COMM:
			if (_oCDone) {
				setNextStep(HelpMissionStep.DRIVE_HELP, true);
			}

			break;
		case DRIVE_HELP:
			helpTask = new HelpTask(getMotionDevice(), command);
			if (startCommunicationTask(helpTask, this, true)) {
				setNextStep(HelpMissionStep.WAIT_DRIVE_HELP, true);
			}
			break;
		case WAIT_DRIVE_HELP:
			if (_oCDone) {
				setNextStep(HelpMissionStep.FINISH_MISSION, true);
			}
			break;
		case FINISH_MISSION:
			// helpTask is assigned in DRIVE_HELP, which always runs before this step, so it is set
			// here.
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", helpTask.getTooltipText());
			break;
		default:
			break;
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		return ScanMotionNetworkMission.MySteps.FINISH_MISSION.ordinal();
	}

}
