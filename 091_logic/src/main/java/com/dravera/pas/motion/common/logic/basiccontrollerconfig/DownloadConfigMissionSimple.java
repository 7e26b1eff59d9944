/*
 * Sends a list of configuration commands to a motion device one at a time, as a step machine
 * driven through doRun. INIT_MISSION creates the iterator, and SEND_SIMPLE starts a communication
 * task for the next entry's short send text. WAIT_SIMPLE holds until _oCDone is set and then loops
 * back. An exhausted iterator leads to FINISH_MISSION, which ends the mission as END_OK.
 */
package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.parser.DummyCommandParser;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.BasicControllerCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Iterator;
import java.util.List;

public class DownloadConfigMissionSimple extends APMCMission {
	
	private MotionDevice device;
	private List<CDData> commands;
    private Iterator<CDData> iterator;
    
    public DownloadConfigMissionSimple(MotionDevice device, List<CDData> commands){
		this.device = device;
		this.commands = commands;		
		// The constructor only selects the first step, so nothing is sent until doRun runs.
		setNextStep(ConfigMissionStep.INIT_MISSION, false);
	}

	@Override
	protected void doRun() {
		switch ((ConfigMissionStep)_currentStep) {
        case INIT_MISSION:
            // The iterator is built when the mission first runs, not in the constructor. An empty
            // list goes straight from SEND_SIMPLE to FINISH_MISSION.
            iterator = commands.iterator();
            
            // *** Finished -> go to next step ***
            setNextStep(ConfigMissionStep.SEND_SIMPLE, true);
            break;
        case SEND_SIMPLE:
        	if(iterator.hasNext()) {
        		CDData data = iterator.next();
                String fullCommand = data.getShortSend();
                IBasicCommandResponseParser parser = new DummyCommandParser(fullCommand);
                
                // *** Create and run sub-task ***
                startCommunicationTask(new BasicControllerCommunicationTask(parser, device, parser.getCommand()), this, true);
                
                // *** Go to next step ***
                setNextStep(ConfigMissionStep.WAIT_SIMPLE, true);
        	} else {
        		setNextStep(ConfigMissionStep.FINISH_MISSION, true);
        	}
        	break;
        case WAIT_SIMPLE:
        	// Until the sub-task is done the step stays unchanged, and the check repeats on the
        	// next doRun.
        	if(_oCDone) {
        		// done -> go to next download
        		setNextStep(ConfigMissionStep.SEND_SIMPLE, true);
        	}
        	break;      
        case FINISH_MISSION:
            // Finish job.
            finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
            break;    
        default:break;
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {
		// Progress counts step ordinals, so FINISH_MISSION (ordinal 3) is the maximum.
		return ConfigMissionStep.FINISH_MISSION.ordinal();
	}
	
    private enum ConfigMissionStep implements APMCMission.IPMCMissionStep {

		// *** Definition of the *ORDERED* mission steps ***
        INIT_MISSION,
        SEND_SIMPLE,
        WAIT_SIMPLE,        
        FINISH_MISSION;
    }
}
