package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.DownloadDriveConfigTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SwitchCANCommunicationTask;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * The Class DownloadConfigToDriveMission.
 */
public class DownloadConfigToDriveMission extends APMCDeviceMission
{

	/**
	 * Instantiates a new download config to drive mission.
	 * 
	 * @param targetDrive
	 *            the target drive
	 */
	public DownloadConfigToDriveMission(MotionDevice targetDrive)
	{
		// The cast selects the resync constructor instead of the one taking a source drive.
		this(targetDrive, (IPMCMission) null);
	}

	/**
	 * Instantiates a new download config to drive mission.
	 * 
	 * @param targetDrive
	 *            the target drive
	 * @param resyncMission
	 *            the resync mission
	 */
	public DownloadConfigToDriveMission(MotionDevice targetDrive, IPMCMission resyncMission)
	{
		// Without a separate source, the target drive also supplies the configuration.
		this(targetDrive, targetDrive, resyncMission);
	}

	/**
	 * Instantiates a new download config to drive mission.
	 * 
	 * @param targetDrive
	 *            the target drive
	 * @param sourceDrive
	 *            the source drive
	 */
	public DownloadConfigToDriveMission(MotionDevice targetDrive, MotionDevice sourceDrive)
	{
		this(targetDrive, sourceDrive, null);
	}

	/**
	 * The source drive.
	 */
	private MotionDevice sourceDrive;

	/**
	 * Instantiates a new download config to drive mission.
	 * 
	 * @param targetDrive
	 *            the target drive
	 * @param sourceDrive
	 *            the source drive
	 * @param resyncMission
	 *            the resync mission
	 */
	public DownloadConfigToDriveMission(MotionDevice targetDrive, MotionDevice sourceDrive, IPMCMission resyncMission)
	{
		super(targetDrive);
		this.sourceDrive = sourceDrive;

		// The resync mission, which may be null, is set as the successor mission.
		setSuccessorMission(resyncMission);
		// This goes through the override below, so no progress is reported.
		setNextStep(MyStep.INIT, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#doRun()
	 */
	@Override
	protected void doRun()
	{
		MyStep step = (MyStep) _currentStep;

		switch (step)
		{
		case INIT:
		{
			// Listeners are notified once before any communication starts.
			updateListeners();

			setNextStep(MyStep.SWITCH_COMM, false);

			break;
		}

		case SWITCH_COMM:
		{
			// The CAN communication is switched before the download; until that task is done the
			// download is not started.
			if (startCommunicationTask(new SwitchCANCommunicationTask(getMotionDevice()), this, true))
			{
				setNextStep(MyStep.WAIT_SWITCH_COMM, false);
			}
			break;
		}

		case WAIT_SWITCH_COMM:
		{
			if (_oCDone)
			{
				setNextStep(MyStep.DOWNLOAD, false);
			}
			break;
		}

		case DOWNLOAD:
		{
			// The task writes the configuration of sourceDrive to the target device.
			if (startCommunicationTask(new DownloadDriveConfigTask(getMotionDevice(), sourceDrive), this, true))
			{
				setNextStep(MyStep.WAIT_DOWNLOAD, false);
			}
			break;
		}

		case WAIT_DOWNLOAD:
		{

			if (_oCDone)
			{
				setNextStep(MyStep.FINISH_MISSION, false);
			}

			break;
		}

		case FINISH_MISSION:
		{
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", getMotionDevice());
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
		// Progress is reported as a single unit because setNextStep never reports step progress.
		return 1;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.motion.common.logic.terminal.APMCMission#setNextStep(com.dravera.pas.motion.common.logic.terminal.
	 * APMCMission.IPMCMissionStep, boolean)
	 */
	@Override
	protected void setNextStep(APMCMission.IPMCMissionStep nextStep, boolean reportProgress)
	{
		// The reportProgress argument is ignored; every step change is made without a progress
		// report.
		super.setNextStep(nextStep, false);

	}

	/**
	 * The Enum MyStep.
	 */
	protected enum MyStep implements APMCMission.IPMCMissionStep
	{

		/** The init. */
		INIT,

		/** The switch comm. */
		SWITCH_COMM,

		/** The wait switch comm. */
		WAIT_SWITCH_COMM,

		/** The download. */
		DOWNLOAD,

		/** The wait download. */
		WAIT_DOWNLOAD,

		/** The finish mission. */
		FINISH_MISSION
	};
}
