/*
 * Clears faults on a motion device with one ClrfaultTask. The step machine starts the task, polls
 * _oCDone, and then ends the mission with END_OK and a null result.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.ClrfaultTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class ClearFaultMission extends APMCDeviceMission {

	public ClearFaultMission(MotionDevice device) {
		super(device);
		setNextStep(ClearFaultStep.INIT_MISSION, false);
	}

	@Override
	protected void doRun() {
		switch ((ClearFaultStep) _currentStep) {
		case INIT_MISSION:
			setNextStep(ClearFaultStep.CLRFAULT, true);
			break;
		case CLRFAULT:
			// If the task does not start, the step stays CLRFAULT and the next doRun call retries
			// it.
			if (startCommunicationTask(new ClrfaultTask(getMotionDevice()), this, false)) {
				setNextStep(ClearFaultStep.CLRFAULT_WAIT, true);
			}
			break;
		case CLRFAULT_WAIT:
			if (_oCDone) {
				setNextStep(ClearFaultStep.FINISH_MISSION, true);
			}
			break;
		case FINISH_MISSION:
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			break;
		default:
			break;
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		// FINISH_MISSION is the last of four steps, so its ordinal 3 is the maximum step index.
		return ClearFaultStep.FINISH_MISSION.ordinal();
	}

	private enum ClearFaultStep implements APMCMission.IPMCMissionStep {
		INIT_MISSION, CLRFAULT, CLRFAULT_WAIT, FINISH_MISSION,
	}
}
