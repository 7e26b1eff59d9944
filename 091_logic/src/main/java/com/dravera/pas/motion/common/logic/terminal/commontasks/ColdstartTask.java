/*
 * Sends COLDSTART to a drive without waiting for a reply, then sends MSG until a reply shows the
 * end prompt and finishes with SUCCESS. After each send the thread sleeps 12000 ms, and both
 * timeouts are raised to 40000 ms. If a MSG reply lacks the prompt, the buffer is cleared and MSG
 * is sent again; the task itself sets no retry limit.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ColdstartTask extends ACommonDriveCommunicationTask {

	private static final int SLEEP_MS = 12000;
	private static final int LONG_TIMEOUT_MS = 40000;
  
  protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
    INIT_TASK, SEND, MSG, MSG_WAIT, FINISH_TASK;
  }

	public ColdstartTask(MotionDevice motionDevice) {
		super(motionDevice);
    this._communicationTaskStep = MySteps.INIT_TASK;
    _communicationTaskSettings.setFinalTimeout(LONG_TIMEOUT_MS);
    _communicationTaskSettings.setCommTimeout(LONG_TIMEOUT_MS);
	}

	@Override
	protected void doRun() {
    final MySteps myStep = (MySteps) this._communicationTaskStep;
    
    switch(myStep){
      case INIT_TASK: 
        setNextStep(MySteps.SEND, true);
        break;
      case SEND: 
        
        //only send; no parsing
        final String prepareSendString = _primoNetworkRedirector.redirectDriveCommand("COLDSTART");
              
        // Sent directly rather than through redirectCommandAndSend, so no <done> marker or parser
        // is set up here, and a carriage return is always added.
        _connector.sendText(prepareSendString + "\r");

        // Blocks the calling thread for 12 s before the first MSG is sent.
        pause(SLEEP_MS);
        
        setNextStep(MySteps.MSG, false);
        break;
      case MSG: 
        final String command = "MSG";
        redirectCommandAndSend(command);
        
        // Sleeps before the reply is checked, so MSG_WAIT sees whatever arrived during these 12 s.
        pause(SLEEP_MS);
        
        setNextStep(MySteps.MSG_WAIT, false);
        break;
      case MSG_WAIT:
        if(_waitForSubstringParser.setData(_dataBuffer.toString())){
          setNextStep(MySteps.FINISH_TASK, true);
        }else{
          //new message for next round, reset buffer
          _dataBuffer.delete(0, _dataBuffer.length());
          setNextStep(MySteps.MSG, false);
        }
        break;
      case FINISH_TASK:
        finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //ok
        break; 
    }
	}
  
  /**
   * An interrupt is logged as a warning and only cuts the sleep short; Thread.sleep clears the
   * interrupted flag when it throws, and the flag is not set again, so the task carries on.
   */
  private void pause(final int sleepMs) {
    try {
      Thread.sleep(sleepMs);
    } catch (final InterruptedException e) {
      MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
    }
  }

}
