/*
 * Sends the named file to the device through one DownloadFileTask, stepping INIT,
 * START_DOWNLOAD_TASK, WAIT_FOR_DOWNLOAD_TASK and FINISH_MISSION, one step per doRun call. The
 * constructor sets INIT, so the first run notifies listeners, the next starts the task, and later
 * runs poll until it is done. updateMission forwards only progress events from the task this
 * mission started, so listeners of the mission follow the transfer. An IOException while building
 * or starting the task is logged as a warning and ends the mission with an EXCEPTION event.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.DownloadFileTask;

import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The Class DownloadFileMission.
 */
public class DownloadFileMission extends APMCMission
{

	/** The filename. */
	protected String _fileName = "";

	/** The send comments. */
	protected boolean _sendComments = true;

	/**
	 * Instantiates a new download file mission.
	 * 
	 * @param fileName
	 *            the file name
	 */
	public DownloadFileMission(String fileName)
	{
		_fileName = fileName;

		setNextStep(MySteps.INIT, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#updateMission(com.dravera.pas.motion.common.logic.terminal.
	 * PMCMissionEvent)
	 */
	@Override
	public void updateMission(PMCMissionEvent missionEvent) throws CloneNotSupportedException
	{
		// Events from any source other than the current communication task are ignored.
		if (missionEvent.getSource().equals(_currentCommunicationTask))
		{
			if (missionEvent.getEventType() == PMCMissionEvent.PMCMissionEventType.PROGRESS)
			{
				// Progress is re-emitted through this mission's own listener set as a forward
				// event created for this mission.
				_missionListenable.updateListeners(missionEvent.createForwardEvent(this));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#doRun()
	 */
	@Override
	protected void doRun()
	{
		MySteps step = (MySteps) _currentStep;

		switch (step)
		{
		case INIT:
		{
			// Listeners are notified once before the download task is created.
			this.updateListeners();

			this.setNextStep(MySteps.START_DOWNLOAD_TASK, false);
			break;
		}

		case START_DOWNLOAD_TASK:
		{
			try
			{
				startCommunicationTask(new DownloadFileTask(_fileName), this, true);
			}
			catch (IOException exc)
			{
				MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", exc.getMessage(), exc));
				finishMission(PMCMissionEvent.PMCMissionEventType.EXCEPTION, exc.getMessage(), exc);
			}
			this.setNextStep(MySteps.WAIT_FOR_DOWNLOAD_TASK, false);
			break;
		}

		case WAIT_FOR_DOWNLOAD_TASK:
		{
			// _oCDone is checked on every run, so the mission stays in this step until the task
			// has completed.
			if (_oCDone)
			{
				setNextStep(MySteps.FINISH_MISSION, false);
			}
			break;
		}

		case FINISH_MISSION:
		{
			// The successful end event carries an empty message and no attached object.
			this.finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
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
		// The progress maximum is the last step's ordinal, 3 for the four steps.
		return MySteps.FINISH_MISSION.ordinal();
	}

	/**
	 * The Enum MySteps.
	 */
	protected enum MySteps implements APMCMission.IPMCMissionStep
	{

		/** The init. */
		INIT,

		/** The start download task. */
		START_DOWNLOAD_TASK,

		/** The wait for download task. */
		WAIT_FOR_DOWNLOAD_TASK,

		/** The finish mission. */
		FINISH_MISSION
	};
}
