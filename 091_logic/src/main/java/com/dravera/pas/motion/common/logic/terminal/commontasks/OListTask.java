/*
 * Rebuilds the device model's motion task list from the drive's OLIST reply. INIT_TASK first
 * removes every motion task from the model, and SEND_OLIST sends the command. PARSE_OLIST waits
 * for the complete reply and adds each task an OListParser finds, then FINISH_TASK reports
 * success. A failure while clearing or storing is logged and ends the task with an error.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.parser.OListParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class OListTask extends ACommonDriveCommunicationTask {

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, SEND_OLIST, PARSE_OLIST, FINISH_TASK
	}
	
	protected String _olistData = "";
	
	public OListTask(MotionDevice argDrive) {
		super(argDrive);
		setNextStep(MySteps.INIT_TASK, false);
		// Sets the final timeout to 10000; the communication timeout is left as the settings give
		// it.
		_communicationTaskSettings.setFinalTimeout(10000);
	}


	@Override
	protected void doRun() {
		switch ((MySteps)_communicationTaskStep) {
		case INIT_TASK:
			DriveMotionCapabilityHelper helperHandler = new DriveMotionCapabilityHelper(getDevice());
			try {
				// Clearing before the request keeps the model from holding tasks that the reply
				// does not list.
				helperHandler.removeAllMotionTasks();
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				// After this failure the task ends and does not move on to SEND_OLIST.
				finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
				return;
			} 
			setNextStep(MySteps.SEND_OLIST, true);
			break;
		case SEND_OLIST:
			redirectCommandAndSend("OLIST");
			setNextStep(MySteps.PARSE_OLIST, true);
			break;
		case PARSE_OLIST :
			// The step stays PARSE_OLIST until the parser accepts the buffer.
			if (_waitForSubstringParser.setData(_dataBuffer.toString()) == true) {
				_olistData = _waitForSubstringParser.getSubString();
				try {
					loadMotionTasks();
				} catch (ExecutionException e) {
					finishTask(CommunicationTaskResult.ERROR, PMCMissionEvent.PMCMissionEventType.EXCEPTION, e.getMessage(), e);
					MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
					return;
				}
				setNextStep(MySteps.FINISH_TASK, true);
			} break;
		case FINISH_TASK:
			finishTask(CommunicationTaskResult.SUCCESS, PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		default:
			break;
		}
	}

	private void loadMotionTasks() throws ExecutionException {

		DriveMotionCapabilityHelper helperHandler = new DriveMotionCapabilityHelper(getDevice());
		OListParser parser = new OListParser();
		// If the parser rejects the reply, nothing is added and the task still succeeds, leaving
		// the model empty.
		if(parser.setData(_olistData)) {

			for(MotionTask task : parser.getMotionTasks()) {
				// An exception stops the loop; tasks stored before it stay in the model.
				helperHandler.setMotionTask(task, false);
			}
		}
	}

}
