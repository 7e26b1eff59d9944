package com.dravera.pas.motion.common.logic.checkme;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.ACommonDriveCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Sends a QD command to the drive and detects whether it answers with an echo or an error
 */
public class QDTask extends ACommonDriveCommunicationTask {


    @SuppressWarnings("squid:S1104")
    public enum Steps implements ACommunicationTask.ICommunicationTaskStep {
		INIT,
		SEND_QD,
		WAIT_QD,
		FINISH_TASK_ERROR,
		FINISH_TASK_OK
	}

	/**
	 * commTimeout
	 */
	private final int commTimeout = 3000;
	private final int finalTimeout = 5000;

	private String sentCommand;
	
	private CheckMeTask.ResponseType responseType = CheckMeTask.ResponseType.UNDEFINED;

	/**
	 * Constructor
	 */
	public QDTask(MotionDevice motionDevice) {
		super(motionDevice);
		getCommunicationTaskSettings().setCommTimeout(commTimeout);
		getCommunicationTaskSettings().setFinalTimeout(finalTimeout);
		setNextStep(Steps.INIT, true);

	}

	@Override
	protected void doRun() {
		switch ((Steps) _communicationTaskStep) {
		case INIT:
			responseType = CheckMeTask.ResponseType.UNDEFINED;
			setNextStep(Steps.SEND_QD, true);
			break;
		case SEND_QD:
			sentCommand = buildQdCommand();
			_connector.sendText(sentCommand);
			setNextStep(Steps.WAIT_QD, true);
			break;
		case WAIT_QD:
			if (responseType != CheckMeTask.ResponseType.UNDEFINED) {
				this._taskEvent.setEventObject(responseType);
            	if (responseType == CheckMeTask.ResponseType.ERROR) {
					setNextStep(Steps.FINISH_TASK_ERROR, true);
				} else {
					setNextStep(Steps.FINISH_TASK_OK, true);
				}
			}
			break;
		case FINISH_TASK_ERROR:
			this.finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", CheckMeTask.ResponseType.ERROR);
			break;
		case FINISH_TASK_OK:
			this.finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", CheckMeTask.ResponseType.OK);
			break;
		default:
		}

	}

	private String buildQdCommand() {
		String drivePath = getDevice().getConnectionProperties().getCanaddress();
		String cmd = "QD " + drivePath + "\r";
		return cmd;
	}
	
	@Override
	public void parseData(String dataBuffer) {
		super.parseData(dataBuffer);
    	String[] splitString = CheckMeTasklUtils.splitString(_dataBuffer.toString());
    	if (splitString.length > 1) { // need some data
			if (containsError(splitString)) {
        		responseType = CheckMeTask.ResponseType.ERROR;
        	} else if (containsCommandEcho(splitString)) {
        		responseType = CheckMeTask.ResponseType.OK;
        	}
    	}
    }
    
    /**
	 * Getter for responseType
	 *
	 * @return the responseType
	 */
	protected CheckMeTask.ResponseType getResponseType() {
		return responseType;
	}

	private boolean containsError(String[] dataArr) {
		boolean errorFound = false;
		for (String line : dataArr) {
			if (line.contains("\u0007") || line.contains("Fehler") || line.contains("ERR")) {
				errorFound = true;
				break;
			}
		}
		return errorFound;
	}
	
	private boolean containsCommandEcho(String[] dataArr) {
		boolean found = false;
		for (String line : dataArr) {
			if (sentCommand != null && line.contains(sentCommand.trim())) {
				found = true;
				break;
			}
		}
		return found;
	}


}
