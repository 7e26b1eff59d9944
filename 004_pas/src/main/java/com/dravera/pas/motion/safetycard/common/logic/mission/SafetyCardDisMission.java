/*
 * Issues a command string to a safety card through the motion device linked to it, and ends with
 * END_OK or END_ERROR depending on the event the task reports. The constructor looks the device up
 * through SafetyCardProjectManager and builds one SafetyCardDisTask with the command, the parser
 * and both timeouts. doRun then moves through INIT, ISSUE_DIS_CMD, WAIT_DIS_CMD and
 * FINISH_MISSION, one step per call.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.safetycard.common.logic.mission.task.SafetyCardDisTask;
import com.dravera.pas.motion.safetycard.common.logic.parser.ACardXMLParser;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class SafetyCardDisMission extends APMCDeviceMission {

    protected enum MyStep implements APMCMission.IPMCMissionStep {
        INIT,
        ISSUE_DIS_CMD,
        WAIT_DIS_CMD,
        FINISH_MISSION;
    }

    /**
     * Created once in the constructor, so every start attempt reuses the same task instance.
     */
    private final SafetyCardDisTask _safetyCardDisTask;

    public SafetyCardDisMission(final SafetyCard safetyCard, final String disCmd, final ACardXMLParser cardXMLParser, final int communicationTimeOut, final int finalTimeOut) {
        super(SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(safetyCard));
        _safetyCardDisTask = new SafetyCardDisTask(safetyCard, disCmd, cardXMLParser, communicationTimeOut, finalTimeOut);
        setNextStep(MyStep.INIT, false);
    }

    @Override
    protected void doRun() {
        switch ((MyStep) _currentStep) {
        case INIT:
            updateListeners();
            setNextStep(MyStep.ISSUE_DIS_CMD, false);
            break;
        case ISSUE_DIS_CMD:
            // On false the step is unchanged and the start is retried on a later doRun call.
            if (startCommunicationTask(_safetyCardDisTask, this, true)) {
                setNextStep(MyStep.WAIT_DIS_CMD, false);
            }
            break;
        case WAIT_DIS_CMD:
            // While _oCDone is false this step does nothing; any event type other than
            // DEVICE_ERR_MSG counts as success.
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
