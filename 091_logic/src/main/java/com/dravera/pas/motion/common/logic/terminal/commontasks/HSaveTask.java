/*
 * Sends HSAVE to the drive through the steps INIT_TASK, SEND_HSAVE, PARSE_HSAVE and FINISH_TASK.
 * It finishes once the substring parser accepts the reply, and it uses its own communication and
 * final timeouts.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

public class HSaveTask extends ACommonDriveCommunicationTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_HSAVE, PARSE_HSAVE, FINISH_TASK
	}

	private boolean saveSucceeded = false;
	
	/**
	 * Value applied as the communication timeout in the constructor.
	 */
	private final int commTimeout = 5000;
	
	/**
	 * Value applied as the final timeout, four times the communication timeout.
	 */
	private final int finalTimeout = 20000;
	
	
	public HSaveTask(MotionDevice argDevice) {
		super(argDevice);
		
		_communicationTaskStep = MySteps.INIT_TASK;
		
		_communicationTaskSettings.setCommTimeout(this.commTimeout);
		_communicationTaskSettings.setFinalTimeout(this.finalTimeout);
	}

	@Override
	protected void doRun() {
		MySteps step = (MySteps)_communicationTaskStep;
		switch (step) {
		case INIT_TASK:
			setNextStep(MySteps.SEND_HSAVE, true);
			break;
		case SEND_HSAVE:
			redirectCommandAndSend("HSAVE");
			setNextStep(MySteps.PARSE_HSAVE, true);
			break;
		case PARSE_HSAVE :
			// Until the parser accepts the buffer, the step stays PARSE_HSAVE and is checked again
			// on the next doRun.
			if (_waitForSubstringParser.setData(_dataBuffer.toString()) == true) {
				saveSucceeded = true;
				setNextStep(MySteps.FINISH_TASK, true);
			} break;
		case FINISH_TASK:
			// saveSucceeded is set once the HSAVE reply has been parsed, so this finishes with
			// SUCCESS when the event type is END_OK.
			finishTask(saveSucceeded ? CommunicationTaskResult.SUCCESS : CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
		
	}

}
