/*
 * Reads the basic controller configuration from a device by stepping through a fixed sequence.
 * Each send step starts one communication task whose parser writes into the shared config, and
 * each wait step holds until _oCDone is set. The commands run in the order LG, VN and SK, then a
 * carriage-return exit, then CD and its exit sequence, and the mission ends with END_OK. doRun
 * handles one step per call, so the mission relies on being run repeatedly.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.parser.DummyCommandParser;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.BasicControllerCommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.primo.ESCCommandTask;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialConnector;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;

/**
 * Mission for uploading the basic controller configuration from the device
 */
public class UploadConfigMission extends APMCMission {

    /**
     * Sent as the first character of the CD exit sequence and also used as the text that exit task
     * waits for.
     */
    private static final String ZERO = "0";
    /**
     * The SK task waits for this substring before the mission moves on to send the carriage
     * return.
     */
    private static final String KEY_PROMPT = "Key?";
    private MotionDevice device;
    /**
     * The parsers fill this caller-supplied instance in place, so the caller reads the results
     * from it after END_OK.
     */
    private BasicControllerConfiguration config;

    /**
     * Constructor of this mission.
     *
     * @param device motion device
     * @param config configuration
     */
    public UploadConfigMission(MotionDevice device, BasicControllerConfiguration config) {
        this.device = device;
        this.config = config;
        // Every run begins at INIT_MISSION, so the serial and legacy flags are set before any
        // command is sent.
        setNextStep(MissionStep.INIT_MISSION, false);
    }

    @Override
    protected void doRun() {
        BasicControllerCommunicationTask communicationTask;
        switch ((MissionStep) _currentStep) {
            case INIT_MISSION:
                // This only ever sets the serial flag to true and never clears it, so a config
                // reused across connectors keeps the value true.
                if (_oc.getConnector() instanceof SerialConnector) {
                    config.setSerial(true);
                }
                config.setLegacy(MotionDeviceInspectorUtils.isLegacyDeviceType(device));
                setNextStep(MissionStep.SEND_LG, true);
                break;
            case SEND_LG:
                UploadLGParser lgParser = new UploadLGParser(config);
                communicationTask = new BasicControllerCommunicationTask(lgParser, device, lgParser.getCommand());
                startCommunicationTask(communicationTask, this, true);
                setNextStep(MissionStep.WAIT_LG, true);
                break;
            case WAIT_LG:
                // A wait step leaves the current step unchanged until _oCDone is true, so doRun
                // must be called again for the mission to advance. The VN, SK, ESC_SK, CD and
                // EXIT_CD waits follow the same pattern.
                if (_oCDone) {
                    setNextStep(MissionStep.SEND_VN, true);
                }
                break;
            case SEND_VN:
                UploadVNParser vnParser = new UploadVNParser(config);
                communicationTask = new BasicControllerCommunicationTask(vnParser, device, vnParser.getCommand());
                startCommunicationTask(communicationTask, this, true);
                setNextStep(MissionStep.WAIT_VN, true);
                break;
            case WAIT_VN:
                if (_oCDone) {
                    setNextStep(MissionStep.SEND_SK, true);
                }
                break;
            case SEND_SK:
                // The parser is created only after LG has finished, because its constructor copies
                // config.getLangID(), which selects the softkey prefix it parses for.
                UploadSKParser skParser = new UploadSKParser(config);
                BasicControllerCommunicationTask commTaskUploadSK = new BasicControllerCommunicationTask(skParser, device, skParser.getCommand());
                commTaskUploadSK.setRaw(true);
                commTaskUploadSK.setWaitForSubString(KEY_PROMPT);
                startCommunicationTask(commTaskUploadSK, this, true);
                setNextStep(MissionStep.WAIT_SK, true);
                break;
            case WAIT_SK:
                if (_oCDone) {
                    setNextStep(MissionStep.SEND_ESC_SK, true);
                }
                break;
            case SEND_ESC_SK:
                // A lone carriage return is sent in raw mode to leave the SK prompt, and the task
                // waits for a newline in the reply.
                DummyCommandParser escapeSKParser = new DummyCommandParser("\r");
                BasicControllerCommunicationTask commTaskEscapeSK = new ESCCommandTask(escapeSKParser, device, escapeSKParser.getCommand());
                commTaskEscapeSK.setRaw(true);
                commTaskEscapeSK.setWaitForSubString("\n");
                startCommunicationTask(commTaskEscapeSK, this, true);
                setNextStep(MissionStep.WAIT_ESC_SK, true);
                break;
            case WAIT_ESC_SK:
                if (_oCDone) {
                    setNextStep(MissionStep.SEND_CD, true);
                }
                break;
            case SEND_CD:
                UploadCDParser cdParser = new UploadCDParser(config);
                BasicControllerCommunicationTask commTaskUploadCD = new BasicControllerCommunicationTask(cdParser, device, cdParser.getCommand());
                // CD runs in raw mode and waits until this menu prompt text appears in the output.
                commTaskUploadCD.setWaitForSubString("Choice [Return; ESC exits menu]: ");
                commTaskUploadCD.setRaw(true);
                startCommunicationTask(commTaskUploadCD, this, true);
                setNextStep(MissionStep.WAIT_CD, true);
                break;
            case WAIT_CD:
                if (_oCDone) {
                    setNextStep(MissionStep.EXIT_CD, true);
                }
                break;
            case EXIT_CD:
                // press zero
                DummyCommandParser escapeCDParser = new DummyCommandParser(ZERO + '\r' + '\n' + '\r' + '\n');
                BasicControllerCommunicationTask commTaskEscapeCD = new ESCCommandTask(escapeCDParser, device, escapeCDParser.getCommand());
                commTaskEscapeCD.setRaw(true);
                // The exit task completes as soon as ZERO appears in the response.
                commTaskEscapeCD.setWaitForSubString(ZERO);
                startCommunicationTask(commTaskEscapeCD, this, true);
                setNextStep(MissionStep.WAIT_EXIT_CD, true);
                break;
            case WAIT_EXIT_CD:
                if (_oCDone) {
                    setNextStep(MissionStep.FINISH_MISSION, true);
                }
                break;
            case FINISH_MISSION:
                // The mission finishes with END_OK, an empty message and null, because no step in
                // this mission reports a failure.
                finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
                break;
            default:
                break;
        }
    }

    /**
     * The progress maximum is the ordinal of FINISH_MISSION, which is 13 for the current enum, so
     * reordering or adding steps changes the progress scale.
     */
    @Override
    protected int getMaxMissionStepProgress() {
        return MissionStep.FINISH_MISSION.ordinal();
    }

    /**
     * Declaration order matters, because getMaxMissionStepProgress uses ordinals and doRun walks
     * the steps in this order.
     */
    private enum MissionStep implements APMCMission.IPMCMissionStep {INIT_MISSION, SEND_LG, WAIT_LG, SEND_VN, WAIT_VN,
        SEND_SK, WAIT_SK, SEND_ESC_SK, WAIT_ESC_SK, SEND_CD, WAIT_CD, EXIT_CD, WAIT_EXIT_CD, FINISH_MISSION}
}
