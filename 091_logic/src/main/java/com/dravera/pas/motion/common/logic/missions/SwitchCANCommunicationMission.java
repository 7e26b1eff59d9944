/*
 * Runs a single CAN communication switch on the motion device as a four-step machine: it starts
 * the switch task, waits until _oCDone is set, then finishes with END_OK. The start step repeats
 * on each doRun call until startCommunicationTask accepts the task.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SwitchCANCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class SwitchCANCommunicationMission extends APMCDeviceMission {

	private enum SwitchCANMissionStep implements APMCMission.IPMCMissionStep {
		INIT_MISSION, SWITCH_COMM, WAIT_SWITCH_COMM, FINISH_MISSION;
	}

	public SwitchCANCommunicationMission(MotionDevice motionDevice) {
		super(motionDevice);
		// Set directly so that the first doRun call starts at INIT_MISSION.
		_currentStep = SwitchCANMissionStep.INIT_MISSION;
	}

	@Override
	protected void doRun() {
		switch ((SwitchCANMissionStep) _currentStep) {
		case INIT_MISSION: {
			setNextStep(SwitchCANMissionStep.SWITCH_COMM, true);
			break;
		}
		case SWITCH_COMM: {
			if (startCommunicationTask(new SwitchCANCommunicationTask(getMotionDevice()), this, true)) {
				setNextStep(SwitchCANMissionStep.WAIT_SWITCH_COMM, true);
			}
			break;
		}
		case WAIT_SWITCH_COMM: {
			if (_oCDone) {
				setNextStep(SwitchCANMissionStep.FINISH_MISSION, true);
			}
			break;
		}
		case FINISH_MISSION: {
			// Finishes with an empty string as the result object, not null.
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", "");
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {

		// Returns 3, the ordinal of FINISH_MISSION.
		return SwitchCANMissionStep.FINISH_MISSION.ordinal();
	}

}
