package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.GetDriveParameterTask;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Get the parameters of a drive.
 */
public class GetDriveParametersMission extends APMCDeviceMission
{

	/**
	 * List of parameters to get.
	 */
	private List<DriveParameter> requestedParameters;

	/**
	 * Parameter getting from drive at the moment.
	 */
	private DriveParameter currentParameter;

	/**
	 * Index of currently reading value.
	 */
	private int parameterIndex;

	/**
	 * Communication task to perform.
	 */
	private GetDriveParameterTask commTask;

	/**
	 * Internal representation of the missions state machine
	 */
	protected enum MyStep implements APMCMission.IPMCMissionStep
	{
		INIT_MISSION, INIT_TASK, START_TASK, WAIT_TASK, FINISH_MISSION
	};

	/**
	 * Instantiates a new gets the drive parameters mission.
	 * 
	 * @param motionDevice
	 *            the motion device
	 * @param reqParameters
	 *            the req parameters
	 */
	public GetDriveParametersMission(MotionDevice motionDevice, List<DriveParameter> reqParameters)
	{
		// The list is stored as given; a null list fails when the first parameter is requested.
		super(motionDevice);
		this.requestedParameters = reqParameters;
		setNextStep(MyStep.INIT_MISSION, false);
	}

	/**
	 * Instantiates a new gets the drive parameters mission.
	 * 
	 * @param motionDevice
	 *            the motion device
	 * @param reqParameter
	 *            the req parameter
	 */
	public GetDriveParametersMission(MotionDevice motionDevice, DriveParameter reqParameter)
	{
		super(motionDevice);
		// The single parameter is wrapped in a new one-element list.
		this.requestedParameters = new ArrayList<DriveParameter>();
		requestedParameters.add(reqParameter);

		setNextStep(MyStep.INIT_MISSION, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#doRun()
	 */
	@Override
	protected void doRun()
	{
		MyStep myStep = (MyStep) _currentStep;
		switch (myStep)
		{
		case INIT_MISSION:
		{
			// The index is reset here, so nextParameter returns the first entry at index 0.
			parameterIndex = -1;

			setNextStep(MyStep.INIT_TASK, true);
			break;
		}

		case INIT_TASK:
		{
			// null means every parameter has been requested.
			currentParameter = nextParameter();

			if (currentParameter != null)
			{
				DriveParamaterSaveType saveType = currentParameter.getSaveType();
				// A parameter without a save type is read as NORMAL.
				if (saveType == null)
				{
					saveType = DriveParamaterSaveType.NORMAL;
				}

				this.commTask = new GetDriveParameterTask(currentParameter.getCommandText(),
						getMotionDevice(), saveType, true);
				setNextStep(MyStep.START_TASK, true);
			}
			else
			{
				setNextStep(MyStep.FINISH_MISSION, true);
			}
			break;
		}

		case START_TASK:
		{
			// If the start fails the same task is tried again on the next run.
			if (startCommunicationTask(this.commTask, this, true))
			{
				setNextStep(MyStep.WAIT_TASK, true);
			}
			break;
		}

		case WAIT_TASK:
		{

			if (_oCDone)
			{
				// Going back to INIT_TASK fetches the next parameter; each parameter runs
				// INIT_TASK, START_TASK and WAIT_TASK.
				setNextStep(MyStep.INIT_TASK, true);
			}
			break;
		}

		case FINISH_MISSION:
		{
			this.finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", this.getMotionDevice());
			break;
		}

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#getMaxMissionStepProgress()
	 */
	@Override
	protected int getMaxMissionStepProgress()
	{
		// One pass of the three task steps is added for each parameter after the first. For
		// example, with 3 parameters: 4 + (3 - 1 + 1) * 2 = 10. An empty list gives 4 - 3 = 1.
		return MyStep.FINISH_MISSION.ordinal()
				+ ((MyStep.WAIT_TASK.ordinal() - MyStep.INIT_TASK.ordinal()) + 1)
				* (requestedParameters.size() - 1);
	}

	/**
	 * Gets the next parameter.
	 * 
	 * @return the next parameter
	 */
	private DriveParameter nextParameter()
	{
		DriveParameter addr = null;

		// The index is advanced on every call, even after the end of the list has been reached.
		parameterIndex++;
		if (parameterIndex < requestedParameters.size())
		{
			addr = requestedParameters.get(parameterIndex);
		}

		return addr;
	}
}
