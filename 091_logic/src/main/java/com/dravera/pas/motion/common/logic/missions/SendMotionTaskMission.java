/*
 * Runs a step machine that writes a motion task to the device and then reads the same task number
 * back. Each doRun call handles the current step. A send step advances only once
 * startCommunicationTask accepts its task, and a wait step advances only once _oCDone is set, so
 * each step repeats until its condition holds.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.ADriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.GetMotionTaskCommTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SetMotionTaskCommTask;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

/**
 * Mission for sending a new motion task to the PMC and reading it back as cross check.
 * 
 */
public class SendMotionTaskMission extends APMCDeviceMission {

	private MotionTask motionTask;
    /**
     * This is set to true and never reassigned in this class, so WAIT_SET_MOTIONTASK always goes
     * on to START_CROSSCHECK.
     */
    private boolean crossCheck =true;
    /**
     * Holds the read-back task that GET_MOTIONTASK creates.
     */
    private ADriveParameterTask commTask;

	public SendMotionTaskMission(MotionDevice motionDevice, MotionTask mt) {
	    
		super(motionDevice);
		motionTask = mt;
		// The step is set directly instead of through setNextStep, so the first doRun call starts
		// at INIT_MISSION.
		_currentStep = MotionTaskStep.INIT_MISSION;
	}

	@Override
	protected void doRun() {
		switch ((MotionTaskStep) _currentStep) {
		case INIT_MISSION: {
			setNextStep(MotionTaskStep.SET_MOTIONTASK, true);
			break;
		}
		case SET_MOTIONTASK: {
		    // If the task is not accepted, the step stays SET_MOTIONTASK and a new
		    // SetMotionTaskCommTask is built on the next run.
		    if (startCommunicationTask(new SetMotionTaskCommTask(getMotionDevice(), motionTask, true),
		            this, true)) {
		        setNextStep(MotionTaskStep.WAIT_SET_MOTIONTASK, true);
		    }
		    break;
		}
		case WAIT_SET_MOTIONTASK : {
		    if (_oCDone) {
                if (crossCheck) {
                    setNextStep(MotionTaskStep.START_CROSSCHECK, true);
                } else {
                    setNextStep(MotionTaskStep.FINISH_MISSION, true);
                }

            }
		    break;
		}
		case START_CROSSCHECK: {
		    setNextStep(MotionTaskStep.GET_MOTIONTASK, true);
		    break;
		}
		case GET_MOTIONTASK: {
		    // The read-back is keyed only by the motion task's number.
		    commTask = new GetMotionTaskCommTask(getMotionDevice(), motionTask.getNumber(), true);
		    if (startCommunicationTask(commTask, this, true)) {
		        setNextStep(MotionTaskStep.WAIT_GET_MOTIONTASK, true);
		    }
		    break;
		}
		case WAIT_GET_MOTIONTASK: {
		    if (_oCDone){
		        setNextStep(MotionTaskStep.FINISH_MISSION, true);
	            }
		    break;
		}
		case END_CROSSCHECK: {
		    System.out.println("MotionTaskMission: end crosscheck");
            setNextStep(MotionTaskStep.FINISH_MISSION, true);
            break;
		}
		case FINISH_MISSION: {
		    System.out.println("MotionTaskMission: finish mission");
		    // Finishes with END_OK, an empty message and no result object.
		    finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
		    break;
			
		}
		default: {
			break;
		}
		}
	}
	@Override
	protected int getMaxMissionStepProgress() {
		// FINISH_MISSION has ordinal 7, which equals the number of steps that follow INIT_MISSION.
		return MotionTaskStep.FINISH_MISSION.ordinal();
	}
	
	/**
	 * Declaration order sets the ordinals that getMaxMissionStepProgress reads.
	 */
	private enum MotionTaskStep implements APMCMission.IPMCMissionStep {
        INIT_MISSION, SET_MOTIONTASK,WAIT_SET_MOTIONTASK,START_CROSSCHECK,GET_MOTIONTASK,WAIT_GET_MOTIONTASK, END_CROSSCHECK, FINISH_MISSION;
    }

}
