/*
 * Sends a configuration string to the motion device by running a single DownloadDisConfigTask
 * inside a four-step state machine. Each doRun call acts on _currentStep: INIT notifies listeners,
 * DOWNLOAD starts the task, WAIT_DOWNLOAD waits for _oCDone and reads _missionEvent, and
 * FINISH_MISSION ends the mission with END_OK. A DEVICE_ERR_MSG event instead ends it with
 * END_ERROR and the event's message.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.mission.task.DownloadDisConfigTask;

public class DownloadConfigToDisMission extends APMCDeviceMission {

	protected enum MyStep implements APMCMission.IPMCMissionStep {
		INIT,
		DOWNLOAD,
		WAIT_DOWNLOAD,
		FINISH_MISSION;
	}
	
	private final String _disConfig;

	public DownloadConfigToDisMission(MotionDevice motionDevice, String disConfig) {
		super(motionDevice);
		this._disConfig = disConfig;
		setNextStep(MyStep.INIT, false);
	}

	@Override
	protected void doRun() {
		switch ((MyStep) _currentStep) {
		case INIT:
			updateListeners();
			setNextStep(MyStep.DOWNLOAD, false);
			break;
		case DOWNLOAD :
	               // A new task is built on each attempt; if startCommunicationTask returns false
	               // the step stays DOWNLOAD and a later doRun call tries again.
	               if (startCommunicationTask(new DownloadDisConfigTask(getMotionDevice(), _disConfig), this, true)) {
	                    setNextStep(MyStep.WAIT_DOWNLOAD, false);
	                }
			break;
		case WAIT_DOWNLOAD:
            if (_oCDone) {
			    switch (_missionEvent.getEventType()) {
                case DEVICE_ERR_MSG:
                    finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, _missionEvent.getMessage(), getMotionDevice());
                    break;
                default:
                    setNextStep(MyStep.FINISH_MISSION, false);
                    break;
			    }
            }
			break;
        case FINISH_MISSION:
            finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", getMotionDevice());//$NON-NLS-1$ 
            break;
		}

	}
	
    public String getMissionEventMessage() {
        return _missionEvent.getMessage();
    }

	@Override
	protected int getMaxMissionStepProgress() {
		return 1;
	}
	
    @Override
    protected void setNextStep(final APMCMission.IPMCMissionStep step, final boolean reportProgress) {
        super.setNextStep(step, false);
    }

}
