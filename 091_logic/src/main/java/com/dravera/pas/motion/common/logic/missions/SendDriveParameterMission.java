package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.GetDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Mission for sending a parameter to the PMC
 * 
 * The mission sends the parameter to the PMC and finishes with the drive parameter as result.
 * With cross check enabled, the value read back from the PMC is stored in the drive parameter.
 */
public class SendDriveParameterMission extends APMCDeviceMission {

	/**
	 * Steps of the mission in run order; getMaxMissionStepProgress relies on their ordinals, so
	 * START_CROSSCHECK and END_CROSSCHECK must stay adjacent around the cross-check steps.
	 */
	protected enum MySteps implements APMCMission.IPMCMissionStep {
		INIT_MISSION, SET_PARAMETER, WAIT_SET_PARAMETER, START_CROSSCHECK, GET_PARAMETER, WAIT_GET_PARAMETER, END_CROSSCHECK, FINISH_MISSION;
	}

	private DriveParameter driveParameter;
	private boolean crossCheck = false;
	private GetDriveParameterTask getParameterTask;

	/**
	 * @param motionDevice The motionDevice which drive parameter is to be send to the PMC
	 * @param dp Drive parameter to set.
	 * @param crossCheck If true a cross check is done after sending the parameter  
	 */
	public SendDriveParameterMission(MotionDevice motionDevice, DriveParameter dp, boolean crossCheck) {
		this(motionDevice, dp, crossCheck, null);
	}

	/**
	 * @param motionDevice The motionDevice which drive parameter is to be send to the PMC
	 * @param dp Drive parameter to set.
	 * @param crossCheck If true a cross check is done after sending the parameter.
	 * @param resyncMission reSync mission
	 */
	public SendDriveParameterMission(MotionDevice motionDevice, DriveParameter dp, boolean crossCheck, IPMCMission resyncMission) {
		// Only the name and value of the given parameter are used; a new DriveParameter with save
		// type NORMAL is built, so the caller's object is not the result and a null dp fails here.
		this(motionDevice, dp.getCommandText(), dp.getCommandValue(), crossCheck, resyncMission);
	}

	/**
	 * @param motionDevice The motionDevice which drive parameter is to be send to the PMC
	 * @param parameterName Name of the parameter which is to be changed.
	 * @param parameterValue New parameter value.
	 * @param crossCheck If true a cross check is done after sending the parameter.
	 */
	public SendDriveParameterMission(MotionDevice motionDevice, String parameterName, String parameterValue,
			boolean crossCheck) {
		this(motionDevice, parameterName, parameterValue, crossCheck, null);
	}

	/**
	 * 
	 * @param motionDevice The motionDevice which drive parameter is to be send to the PMC
	 * @param parameterName Name of the parameter which is to be changed.
	 * @param parameterValue New parameter value.
	 * @param crossCheck If true a cross check is done after sending the parameter.
	 * @param resyncMission Successor mission, may be null.
	 */
	public SendDriveParameterMission(MotionDevice motionDevice, String parameterName, String parameterValue,
			boolean crossCheck, IPMCMission resyncMission) {
		this(motionDevice, parameterName, parameterValue, DriveParamaterSaveType.NORMAL, crossCheck, resyncMission);
	}

	/**
	 * 
	 * @param motionDevice The motionDevice which drive parameter is to be send to the PMC
	 * @param parameterName Name of the parameter which is to be changed.
	 * @param parameterValue New parameter value.
	 * @param driveParamSaveType Type of how to save the drive parameter in the Parameter set ((Permanent save or temporary storage )
	 * @param crossCheck If true a cross check is done after sending the parameter.
	 * @param resyncMission Successor mission, may be null.
	 */
	public SendDriveParameterMission(MotionDevice motionDevice, String parameterName, String parameterValue,
			DriveParamaterSaveType driveParamSaveType, boolean crossCheck, IPMCMission resyncMission) {
		super(motionDevice);
		// A null successor is passed on as is; the resync mission is optional.
		this.setSuccessorMission(resyncMission);

		// The mission works on its own DriveParameter, which is also the finish result and
		// receives the read-back value when cross check is on.
		DriveParameter dp = ConfigurationModelFactory.eINSTANCE.createDriveParameter();
		dp.setCommandText(parameterName);
		dp.setCommandValue(parameterValue);
		dp.setSaveType(driveParamSaveType);

		init(dp, crossCheck);
	}

	/**
	 * Internal used initialization method.
	 * @param driveParameter Parameter to set.
	 * @param crossCheck If true a cross check is done after sending the parameter.
	 */
	protected void init(DriveParameter driveParameter, boolean crossCheck) {
		this.driveParameter = driveParameter;
		this.crossCheck = crossCheck;

		// Passing false here sets the start step without the progress handling that the run steps
		// request with true.
		setNextStep(MySteps.INIT_MISSION, false);
	}

	@Override
	protected void doRun() {
		switch ((MySteps) _currentStep) {
		case INIT_MISSION: {
			setNextStep(MySteps.SET_PARAMETER, true);
			break;
		}
		case SET_PARAMETER: {
			// The task is sent with the name and value only; the save type is used only by the
			// read-back in GET_PARAMETER. If the task does not start, the step stays unchanged and
			// is retried on the next run.
			if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), driveParameter.getCommandText(), driveParameter.getCommandValue(), false, false),
					this, true)) {
				setNextStep(MySteps.WAIT_SET_PARAMETER, true);
			}

			break;
		}
		case WAIT_SET_PARAMETER: {
			// Stays in this step until the communication task reports done.
			if (_oCDone) {
				if (crossCheck) {
					setNextStep(MySteps.START_CROSSCHECK, true);
				} else {
					setNextStep(MySteps.FINISH_MISSION, true);
				}
			}
			break;
		}
		case START_CROSSCHECK: {
			setNextStep(MySteps.GET_PARAMETER, true);
			break;
		}
		case GET_PARAMETER: {
			// A new task is created on every attempt, so getParameterTask always refers to the
			// task that was actually started last.
			getParameterTask = new GetDriveParameterTask(driveParameter.getCommandText(), getMotionDevice(), driveParameter.getSaveType(), false);
			if (startCommunicationTask(getParameterTask, this, true)) {
				setNextStep(MySteps.WAIT_GET_PARAMETER, true);
			}

			break;
		}
		case WAIT_GET_PARAMETER: {
			if (_oCDone) {
				// store the value read back from the PMC
				driveParameter.setCommandValue(getParameterTask.getParameterValue());

				setNextStep(MySteps.FINISH_MISSION, true);
			}
			break;
		}
		// No step leads here; the cross check goes from WAIT_GET_PARAMETER straight to
		// FINISH_MISSION.
		case END_CROSSCHECK: {
			setNextStep(MySteps.FINISH_MISSION, true);
			break;
		}
		case FINISH_MISSION: {
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", driveParameter);
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	protected int getMaxMissionStepProgress() {

		if (crossCheck) {
			return MySteps.FINISH_MISSION.ordinal();
		} else {
			// Without cross check the three steps from START_CROSSCHECK to END_CROSSCHECK are left
			// out of the count: FINISH_MISSION is 7, minus (6 - 3) gives 4.
			return MySteps.FINISH_MISSION.ordinal() - (MySteps.END_CROSSCHECK.ordinal() - MySteps.START_CROSSCHECK.ordinal());
		}
	}

	@Override
	public String getDefaultTimeoutMessage() {
		// The timeout message is filled with the parameter name.
		return String.format(Messages.SendDriveParameterMission_DefaultTimeoutMessage, driveParameter.getCommandText());
	}
}
