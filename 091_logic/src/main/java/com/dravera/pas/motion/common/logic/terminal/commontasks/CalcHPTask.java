/*
 * Sends CALCHP to a drive, optionally with an rpm and a degrees argument, and waits for the end
 * prompt. A reply containing ERR CMD ERR ends the task with ERROR, and otherwise the prompt ends
 * it with SUCCESS; both endings use the END_OK event type. The task sets a 5000 ms comm timeout
 * and a 10000 ms final timeout.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

public class CalcHPTask extends ACommonDriveCommunicationTask {

	private String rpm;
	private String degrees;
	
	private static final int COMM_TIMEOUT_MS = 5000; //5s
	private static final int FINAL_TIMEOUT_MS = 10000; //10s
	
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_CALCHP, PARSE_CALCHP, FINISH_TASK, FINISH_ERROR;
	}
	
	public CalcHPTask(MotionDevice motionDevice, String rpmISString, String degreesForHompos) {
		super(motionDevice);
		this._communicationTaskStep = MySteps.INIT_TASK;
		this._communicationTaskSettings.setCommTimeout(COMM_TIMEOUT_MS);
		this._communicationTaskSettings.setFinalTimeout(FINAL_TIMEOUT_MS);
		this.rpm = rpmISString;
		this.degrees = degreesForHompos;
	}

	@Override
	protected void doRun() {
		MySteps myStep = (MySteps) this._communicationTaskStep;
		switch(myStep){
		case INIT_TASK:
			setNextStep(MySteps.SEND_CALCHP, true);
			break;
		case SEND_CALCHP:
			String cmd = "CALCHP";
			StringBuilder sb = new StringBuilder(cmd);
			// Degrees is sent only together with an rpm: rpm "1000" and degrees "90" give "CALCHP
			// 1000 90", a null rpm gives plain "CALCHP" even when degrees is set, and an empty
			// degrees is dropped.
			if(rpm != null){
				sb.append(" ");
				sb.append(rpm);
				if(degrees != null && !degrees.isEmpty()){
					sb.append(" ");
					sb.append(degrees);
				}
			}
			cmd = sb.toString();
			redirectCommandAndSend(cmd);
			setNextStep(MySteps.PARSE_CALCHP, true);
			break;
		case PARSE_CALCHP:
			// Tested before the prompt, so a reply holding both the error text and the prompt ends
			// as ERROR.
			if(_dataBuffer.toString().contains("ERR CMD ERR")){
				setNextStep(MySteps.FINISH_ERROR, true);
				break;
			}
			if(_waitForSubstringParser.setData(_dataBuffer.toString())){
				setNextStep(MySteps.FINISH_TASK, true);
			}
			break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);  //ok
			break;
		case FINISH_ERROR:
			// The result code carries the failure, while the event type is END_OK in both endings.
			finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);  //error response
			break;
		}
	}
}
