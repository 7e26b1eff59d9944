package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.EnableTask;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * This mission will enable or disable the drive.
 * 
 */
public class EnableMission extends APMCDeviceMission
{

	private ACommunicationTask commTask;
	private boolean disable = false;

	/**
	 * Instantiates a new enable mission.
	 *
	 * @param pMCDevice the PMCDevice
	 * @param disable true if the drive should be disabled, false if it should be enabled
	 */
	public EnableMission(MotionDevice pMCDevice, boolean disable)
	{
		super(pMCDevice);

		this.disable = disable;

		setNextStep(MySteps.INIT_MISSION, false);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#doRun()
	 */
	@Override
	protected void doRun()
	{
		MySteps step = (MySteps) _currentStep;
		switch (step)
		{
		case INIT_MISSION:
		{
			setNextStep(MySteps.EN, true);
			// Polling is paused during the enable; this mission does not resume it in the code
			// shown.
			_oc.pausePollingTask(true);
			break;
		}
		case EN:
		{
			this.commTask = new EnableTask(getMotionDevice(), this.disable);

			// The last argument is false here, unlike the other missions.
			if (startCommunicationTask(commTask, this, false))
			{
				// If the start fails the step stays EN and a new EnableTask is created on the next
				// run.
				setNextStep(MySteps.EN_WAIT, true);
			}

			break;
		}

		case EN_WAIT:
		{
			if (_oCDone)
			{
				setNextStep(MySteps.FINISH_MISSION, true);
			}
			break;
		}

		case FINISH_MISSION:
		{
			// Any result other than SUCCESS ends the mission with END_ERROR.
			if (_resultOfLastCommTask == CommunicationTaskResult.SUCCESS)
			{
				finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			}
			else
			{
				finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
			}
			break;
		}

		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#getMaxMissionStepProgress()
	 */
	@Override
	protected int getMaxMissionStepProgress()
	{
		MySteps temp[] = MySteps.values();
		// Equals FINISH_MISSION.ordinal().
		return temp[temp.length - 1].ordinal();
	}

	/**
	 * Internal representation of the missions state machine
	 */
	protected enum MySteps implements APMCMission.IPMCMissionStep
	{
		INIT_MISSION, EN, EN_WAIT, FINISH_MISSION
	};
}
