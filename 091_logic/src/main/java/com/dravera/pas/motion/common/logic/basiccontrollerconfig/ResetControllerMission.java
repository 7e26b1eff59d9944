package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.parser.ResetControllerCommandParser;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.primo.ResetControllerTask;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Sends one reset command and waits until the controller shows its prompt again, reporting through
 * the monitor.
 */
public class ResetControllerMission extends APMCMission {

	private ResetControllerCommandParser parser;
	private ResetControllerTask task;
	private MotionDevice device;
	private String command;
	private IProgressMonitor monitor;

	public ResetControllerMission(MotionDevice device, String command, IProgressMonitor monitor) {
		this.device = device;
		this.command = command;
		this.monitor = monitor;
		setNextStep(ResetMissionStep.INIT_MISSION, false);
	}

	@Override
	protected void doRun() {
		switch ((ResetMissionStep) _currentStep) {
		case INIT_MISSION:
			// The total is unknown because the reset time cannot be predicted.
			monitor.beginTask(Messages.ResetController_Resetting, IProgressMonitor.UNKNOWN);
			// *** Finished -> go to next step ***
			setNextStep(ResetMissionStep.SEND_RS, true);
			
			// give the controller a bit of time unless the command is RS1
			pauseForFlicker();
			break;
		case SEND_RS:
			// *** Create and run sub-task ***
			parser = new ResetControllerCommandParser(command, monitor);
			task = new ResetControllerTask(parser, device, parser.getCommand());
			// Must run after the task is built and before it starts, so the wait substring is set
			// in time.
			applyPrimoPrompt();
			startCommunicationTask(task, this, true);

			// *** Go to next step ***
			setNextStep(ResetMissionStep.WAIT_RS, true);
			break;
		case WAIT_RS:
			if (_oCDone) {
				setNextStep(ResetMissionStep.FINISH_MISSION, true);
			}
			break;
		case FINISH_MISSION:
			// Finish job.
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null); //$NON-NLS-1$
			// Called after finishMission so the monitor closes only once the mission has reported
			// success.
			monitor.done();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected int getMaxMissionStepProgress() {
		// Unlike the other missions, this returns a fixed 100 and not a step ordinal.
		return 100; // 100% in percentage
	}
	
	/**
     * Busy-waits 800 ms before any reset command other than RS1.
     */
    private void pauseForFlicker() {
    	// Throws NullPointerException on a null command.
    	if(!command.equals("RS1")) {
	    	long entry = System.currentTimeMillis();
	        long stopWaiting = entry + 800L;
	        // The loop logs on every pass, so the wait writes many log lines.
	        while(stopWaiting > System.currentTimeMillis()) {
	            MotionLogger.logInfo("Waiting for RS to prevent flicker", "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
	        }
    	}
    }

	/**
     * Apply the primo prompt to the task.
     * The task must know the prompt of the controller in order to know when it's ready again.
     */
    private void applyPrimoPrompt() {
        String prompt = ConnectionUtility.getPrimoPrompt(device);
        task.setWaitForSubString(prompt);
    }

	private enum ResetMissionStep implements APMCMission.IPMCMissionStep {
        INIT_MISSION,
        SEND_RS,
        WAIT_RS,
        FINISH_MISSION;
    }
}
