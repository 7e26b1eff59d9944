/*
 * Reads the configuration back from a motion device with one UploadDisConfigTask and exposes the
 * text through getConfiguration. Steps run one per doRun call: INIT notifies listeners, UPLOAD
 * starts the task, WAIT_UPLOAD checks the event once _oCDone is set, and FINISH_MISSION ends with
 * END_OK. A DEVICE_ERR_MSG event ends the mission with END_ERROR carrying the event message, which
 * getMissionEventMessage also returns.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.mission.task.UploadDisConfigTask;

/**
 * <p>
 * Mission to upload the configuration from the motion device.
 * </p>
 */
public class UploadConfigDisMission extends APMCDeviceMission {

    protected enum MyStep implements APMCMission.IPMCMissionStep {
        INIT,
        UPLOAD,
        WAIT_UPLOAD,
        FINISH_MISSION;
    }

    /**
     * Built once in the constructor and kept, so getConfiguration reads from the same task that
     * performed the upload.
     */
    private final UploadDisConfigTask ct;

    public UploadConfigDisMission(final MotionDevice device) {
        super(device);
        ct = new UploadDisConfigTask(getMotionDevice());
        setNextStep(MyStep.INIT, false);
    }

    @Override
    protected void doRun() {
        switch ((MyStep) _currentStep) {
        case INIT:
            updateListeners();
            setNextStep(MyStep.UPLOAD, false);
            break;
        case UPLOAD :
            // A false return leaves the step at UPLOAD for a retry on the next doRun call.
            if (startCommunicationTask(ct, this, true)) {
                setNextStep(MyStep.WAIT_UPLOAD, false);
            }
            break;
        case WAIT_UPLOAD:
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

    /**
     * Delegates to the task on each call rather than keeping a copy in the mission.
     */
    public String getConfiguration() {
        return ct.getConfiguration();
    }

}
