/*
 * Resets a motion device's settings by sending a fixed sequence of tasks. Each task is awaited
 * through _oCDone before the next one starts: DIS, RSTVAR and SAVE as drive parameters, then a
 * cold start and a STAT query. The mission then ends with END_OK. An optional successor mission is
 * handed to the base class when the mission is built.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.ColdstartTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.StatTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class ClearMission extends APMCDeviceMission {

    public ClearMission(MotionDevice device) {
        // Delegates with a null successor, so no resync mission is passed on.
        this(device, null);
    }

    public ClearMission(MotionDevice device, IPMCMission resyncMission) {
        super(device);
        // The successor is registered before the first step is set.
        setSuccessorMission(resyncMission);
        setNextStep(MySteps.INIT_MISSION, false);
    }

    protected enum MySteps implements APMCMission.IPMCMissionStep {
        /**
         * The order matters: DIS comes before RSTVAR, and SAVE follows RSTVAR, before the cold
         * start and the final STAT query.
         */
        INIT_MISSION, DIS, DIS_WAIT, RSTVAR, RSTVAR_WAIT, SAVE, SAVE_WAIT, COLDSTART, COLDSTART_WAIT, SEND_STAT, STAT_WAIT, FINISH_MISSION
    }

    @Override
    protected void doRun() {
        switch ((MySteps) _currentStep) {
            case INIT_MISSION:
                setNextStep(MySteps.DIS, true);
                break;
            case DIS:
                // Each drive-parameter step moves to its wait step only once its task has started;
                // otherwise it repeats.
                sendDriveParameter("DIS", MySteps.DIS_WAIT);
                break;
            case DIS_WAIT:
                if (_oCDone) {
                    setNextStep(MySteps.RSTVAR, true);
                }
                break;
            case RSTVAR:
                sendDriveParameter("RSTVAR", MySteps.RSTVAR_WAIT);
                break;
            case RSTVAR_WAIT:
                if (_oCDone) {
                    setNextStep(MySteps.SAVE, true);
                }
                break;
            case SAVE:
                sendDriveParameter("SAVE", MySteps.SAVE_WAIT);
                break;
            case SAVE_WAIT:
                if (_oCDone) {
                    setNextStep(MySteps.COLDSTART, true);
                }
                break;
            case COLDSTART:
                // The cold start and STAT tasks are started with false as the third argument,
                // whereas the drive-parameter tasks use true.
                if (startCommunicationTask(new ColdstartTask(getMotionDevice()), this, false)) {
                    setNextStep(MySteps.COLDSTART_WAIT, true);
                }
                break;
            case COLDSTART_WAIT:
                if (_oCDone) {
                    setNextStep(MySteps.SEND_STAT, true);
                }
                break;
            case SEND_STAT:
                if (startCommunicationTask(new StatTask(getMotionDevice()), this, false)) {
                    setNextStep(MySteps.STAT_WAIT, true);
                }
                break;
            case STAT_WAIT:
                if (_oCDone) {
                    setNextStep(MySteps.FINISH_MISSION, true);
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
        // FINISH_MISSION is the last of twelve steps, so the maximum step index is 11.
        return MySteps.FINISH_MISSION.ordinal();
    }

    private void sendDriveParameter(String parameter, MySteps steps) {
        // Sends the parameter name as a SendDriveParameterTask with this mission as listener. If
        // the task does not start, the current step is kept and retried on the next doRun call.
        if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), parameter, "", false, true), this, true)) {
            setNextStep(steps, false);
        }
    }
}
