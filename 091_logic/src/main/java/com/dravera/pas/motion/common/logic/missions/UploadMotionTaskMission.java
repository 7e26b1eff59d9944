/*
 * Runs the OList task against one motion device and finishes with END_OK. doRun moves from
 * INIT_MISSION to DRIVE_OLIST, starts the task, waits in WAIT_DRIVE_OLIST until _oCDone is set,
 * then finishes with the device as the result.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.OListTask;
import com.dravera.pas.motion.common.model.MotionDevice;

public class UploadMotionTaskMission extends APMCDeviceMission {

	public UploadMotionTaskMission(MotionDevice iMotionDevice) 
	{
		super(iMotionDevice);
		setNextStep(MyStep.INIT_MISSION, false); 
	}

	@Override
	protected void doRun()
	{
		switch ((MyStep) _currentStep)
		{

		case INIT_MISSION:
			setNextStep(MyStep.DRIVE_OLIST, false); 
			break;

		case DRIVE_OLIST:
			OListTask oListTask = new OListTask(getMotionDevice());
			// When the task cannot be started, the step stays DRIVE_OLIST and the start is retried
			// on a later run.
			if (startCommunicationTask(oListTask, this,true)) 
			{
				setNextStep(MyStep.WAIT_DRIVE_OLIST, true);
			}
			break;

		case WAIT_DRIVE_OLIST:

			if (_oCDone)
			{
				setNextStep(MyStep.FINISH_MISSION, true);
			}
			break;

		case FINISH_MISSION:  
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "",getMotionDevice());
			break; 

		default:
			break;
		}

	}

	@Override
	protected int getMaxMissionStepProgress()
	{
		// FINISH_MISSION has ordinal 3, so progress runs from 0 to 3 across the four steps.
		return MyStep.FINISH_MISSION.ordinal();
	}

	protected enum MyStep implements APMCMission.IPMCMissionStep  
	{
		INIT_MISSION,DRIVE_OLIST,WAIT_DRIVE_OLIST,FINISH_MISSION
	} 

}
