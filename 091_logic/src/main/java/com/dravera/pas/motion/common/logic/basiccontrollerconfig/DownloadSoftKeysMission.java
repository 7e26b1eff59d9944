/*
 * Downloads soft-key entries to a motion device, using two communication tasks per entry. SEND_SK
 * sends "SK\r" raw and waits for the new-key prompt of the selected language. SEND then starts an
 * SKDownloadTask for the next CDData entry. After each WAIT the mission returns to SEND_SK, so
 * every entry is preceded by its own SK exchange. The mission ends as END_OK once the iterator is
 * exhausted in either send step.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.parser.DummyCommandParser;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.BasicControllerCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Iterator;
import java.util.List;

public class DownloadSoftKeysMission extends APMCDeviceMission {
	
	private List<CDData> commands;
    private Iterator<CDData> iterator;
    
    /**
     * Selects the prompt text here and the result texts in SKDownloadTask: 1 English, 2 Italian, 3
     * French, any other value German.
     */
    private int langIndex = 0;
    
    public static final String NEW_KEY_EN = "New Key?";
    public static final String NEW_KEY_IT = "New Key?";
    public static final String NEW_KEY_FR = "Nouvelle cl\u00e9?";
    public static final String NEW_KEY_DE = "Neuer Key?";
    
    public DownloadSoftKeysMission(MotionDevice device, List<CDData> commands, int langIndex) {
		super(device);
		this.commands = commands;
		this.langIndex = langIndex;
		setNextStep(SoftKeysMissionStep.INIT_MISSION, false);		
	}
    
	@Override
	protected void doRun() {
		switch((SoftKeysMissionStep)_currentStep){
		case INIT_MISSION:
			iterator = commands.iterator();			
			setNextStep(SoftKeysMissionStep.SEND_SK, true);
			break;
		case SEND_SK:
			// SEND_SK only peeks with hasNext, and the entry is consumed later in SEND, so SK is
			// not sent once the list is used up.
			if(iterator.hasNext()) {
				DummyCommandParser parser = new DummyCommandParser("SK\r");	
				BasicControllerCommunicationTask task = new BasicControllerCommunicationTask(parser, getMotionDevice(), parser.getCommand());
				task.setRaw(true); // we are shortly switching to the SK menu
				task.setWaitForSubString(getNewKeyPrompt()); 
				startCommunicationTask(task, this, true);
				setNextStep(SoftKeysMissionStep.WAIT_SK, true);
			} else {
				setNextStep(SoftKeysMissionStep.FINISH_MISSION, true);
			}
			break;
		case WAIT_SK:
			if(_oCDone) {
				setNextStep(SoftKeysMissionStep.SEND, true);
			}
			break;
		case SEND:
			if(iterator.hasNext()) {				
				// send data to the controller
				CDData data = iterator.next();
                String fullCommand = data.getShortSend();
                IBasicCommandResponseParser parser = new DummyCommandParser(fullCommand);
                
          	    // *** Create and run sub-task ***
                startCommunicationTask(new SKDownloadTask(parser, getMotionDevice(), parser.getCommand(), data, langIndex), this, true);
                
                // *** Go to next step ***
                setNextStep(SoftKeysMissionStep.WAIT, true);
			} else {
				setNextStep(SoftKeysMissionStep.FINISH_MISSION, true);
			}
			break;
		case WAIT:
			if(_oCDone) {
				// Going back to SEND_SK rather than SEND reopens the SK menu before the next
				// entry.
				setNextStep(SoftKeysMissionStep.SEND_SK, true);
			}
			break;
		case FINISH_MISSION:			
			// Finish job.
            finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
            break;
		default:
			break;		
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		return SoftKeysMissionStep.FINISH_MISSION.ordinal();
	}
	
	private enum SoftKeysMissionStep implements APMCMission.IPMCMissionStep {
		// *** Definition of the *ORDERED* mission steps ***
	    INIT_MISSION,
	    SEND_SK,
	    WAIT_SK,
	    SEND,
	    WAIT,
	    FINISH_MISSION
	}
	
	/**
	 * Maps langIndex to the prompt; 0 or any value outside 1 to 3 falls back to the German text.
	 */
	private String getNewKeyPrompt() {
		String prompt = "";
		switch(langIndex) {
		case 1: prompt = NEW_KEY_EN;
			break;
		case 2: prompt = NEW_KEY_IT;
			break;
		case 3: prompt = NEW_KEY_FR;
			break;
		default: prompt = NEW_KEY_DE; // default to german
			break;
		}
		
		return prompt;
	}
}
