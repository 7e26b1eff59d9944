/*
 * Reads a safety card's serial ID by running one SerialDISTask, built from the card and a
 * SerialDISParser, against the motion device linked to the card. doRun handles one step per call:
 * INIT, GET_ID to start the task, WAIT_GET_ID to check the outcome once _oCDone is set, and
 * FINISH_MISSION. A DEVICE_ERR_MSG event ends the mission with END_ERROR and the event message;
 * any other event ends it with END_OK.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.safetycard.common.logic.mission.task.SerialDISTask;
import com.dravera.pas.motion.safetycard.common.logic.parser.SerialDISParser;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * <p>
 * Mission to read the serial ID of a safety card.
 * </p>
 */
public class SerialDISMission extends APMCDeviceMission {
    
    public static final int MISSION_TIMEOUT = 60;

    protected enum MyStep implements APMCMission.IPMCMissionStep {
        INIT,
        GET_ID,
        WAIT_GET_ID,
        FINISH_MISSION;
    }

    private final SerialDISTask _task;

    public SerialDISMission(final SafetyCard safetyCard, final SerialDISParser parser) {
        // The device is looked up through the SafetyCardProjectManager singleton before the task
        // is built.
        super(SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(safetyCard));
        _task = new SerialDISTask(safetyCard, parser);
        setNextStep(MyStep.INIT, false);
    }

    @Override
    protected void doRun() {
        switch ((MyStep) _currentStep) {
        case INIT:
            // Unlike the other missions in this package, INIT goes straight on without calling
            // updateListeners.
            setNextStep(MyStep.GET_ID, false);
            break;
        case GET_ID :
            // If the task cannot be started the step stays GET_ID and is retried on the next doRun
            // call.
            if (startCommunicationTask(_task, this, true)) {
                setNextStep(MyStep.WAIT_GET_ID, false);
            }
            break;
        case WAIT_GET_ID:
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

    @Override
    protected int getMaxMissionStepProgress() {
        return 1;
    }
}
