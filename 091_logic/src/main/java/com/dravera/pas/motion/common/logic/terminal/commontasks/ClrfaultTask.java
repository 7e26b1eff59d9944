/*
 * Sends CLRFAULT to a drive and finishes with SUCCESS once the reply shows the end prompt; the
 * reply text is not checked for errors. Each doRun call handles one step, and PARSE repeats until
 * the prompt is found.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

public class ClrfaultTask extends ACommonDriveCommunicationTask {
	
	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
    INIT_TASK, SEND, PARSE, FINISH_TASK;
  }

	public ClrfaultTask(MotionDevice motionDevice) {
		super(motionDevice);
    this._communicationTaskStep = MySteps.INIT_TASK;
	}

	@Override
	protected void doRun() {
    final MySteps myStep = (MySteps) this._communicationTaskStep;
    switch(myStep){
      case INIT_TASK: 
        setNextStep(MySteps.SEND, true);
        break;
      case SEND: 
        String command = "CLRFAULT";
        redirectCommandAndSend(command);
        setNextStep(MySteps.PARSE, true);
        break;
      case PARSE:
        // The whole buffer is tested on each call, so the prompt is found even when it arrives
        // over several chunks; without it the step stays PARSE.
        if(_waitForSubstringParser.setData(_dataBuffer.toString())){
          setNextStep(MySteps.FINISH_TASK, true);
        }
        break;
      case FINISH_TASK:
        finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //ok
        break;
    }		
	}
}
