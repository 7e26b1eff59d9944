/*
 * Downloads an S-record file in two exchanges. First it sends the "sp4" command and waits for a
 * reply holding the expected text from Messages. Then it streams the file with a DownloadFileTask.
 * Each wait step runs checkCommunicationTaskResult on the finished task before moving on, so a
 * rejected result keeps the state machine from advancing. As with the plain file download,
 * updateMission forwards only progress events from the current task to this mission's listeners.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.DownloadFileTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.GeneralSendAndWaitTask;

import java.io.IOException;

/**
 * A mission which is responsible to download a s-record file.
 * 
 */
public class DownloadSRecordFileMission extends APMCMission
{

	/**
	 * File of S-Records, which should be downloaded.
	 */
	private String fileName = "";

	/**
	 * Creates a DownloadSRecordFileMission instance.
	 * 
	 * @param fileName
	 *            - file containing the s-records to download.
	 */
	public DownloadSRecordFileMission(String fileName)
	{
		this.fileName = fileName;
		this.setNextStep(MySteps.INIT, false);
	}

	/**
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission
	 * #updateMission(com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent)
	 */
	@Override
	public void updateMission(PMCMissionEvent missionEvent)
			throws CloneNotSupportedException
	{
		if (missionEvent.getSource().equals(_currentCommunicationTask))
		{
			if (missionEvent.getEventType() == PMCMissionEvent.PMCMissionEventType.PROGRESS)
			{
				_missionListenable.updateListeners(missionEvent
						.createForwardEvent(this));
			}
		}
	}

	/**
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission
	 * #doRun()
	 */
	@Override
	protected void doRun()
	{
		MySteps step = (MySteps) _currentStep;
		switch (step)
		{
		case INIT:
		{
			this.updateListeners();
			this.setNextStep(MySteps.SEND_SP4, false);
			break;
		}

		case SEND_SP4:
		{
			// The expected list holds the single reply text that counts as success, and the error
			// list is left empty.
			String[] expectedStrings =
			{ Messages.Mission_Download_S_Records };
			String[] errorStrings =
			{};
			// The command is terminated with a carriage return; the two 1000 values are passed to
			// the task as given.
			startCommunicationTask(new GeneralSendAndWaitTask(("sp4" + '\r'),
					expectedStrings, errorStrings, 1000, 1000), this, true);
			setNextStep(MySteps.WAIT_FOR_SP4, false);
			break;
		}

		case WAIT_FOR_SP4:
		{
			if (_oCDone)
			{
				// The generic result check runs first, and only when it passes is the reply
				// classification of the send-and-wait task inspected.
				if (checkCommunicationTaskResult(_resultOfLastCommTask,
						_missionEvent, true))
				{
					// The cast relies on the last finished task being the GeneralSendAndWaitTask
					// started in SEND_SP4.
					if (((GeneralSendAndWaitTask) _previousCommunicationTask)
							.getResultInformation().result == GeneralSendAndWaitTask.SendAndWaitTaskResult.FOUND_SUCCESS)
					{
						this.setNextStep(MySteps.SEND_FILE, false);
					}
					else
					{
						// A reply that passed the generic check but did not match the expected
						// text is pushed through the same check as ERROR, and the step is not
						// advanced.
						checkCommunicationTaskResult(
								CommunicationTaskResult.ERROR, _missionEvent,
								true);
					}
				}
			}
			break;
		}

		case SEND_FILE:
		{
			try
			{
				startCommunicationTask(new DownloadFileTask(fileName), this, true);
				// The wait step is set only when building and starting the task did not throw;
				// otherwise the catch ends the mission with an EXCEPTION event and the message.
				this.setNextStep(MySteps.WAIT_FOR_SEND_FILE, false);
			}
			catch (IOException e)
			{
				finishMission(PMCMissionEvent.PMCMissionEventType.EXCEPTION, e.getMessage(), e);
			}
			break;
		}

		case WAIT_FOR_SEND_FILE:
		{
			if (_oCDone)
			{
				// The mission finishes only when the file transfer result passes the check;
				// otherwise it stays here.
				if (checkCommunicationTaskResult(_resultOfLastCommTask,
						_missionEvent, true))
				{
					setNextStep(MySteps.FINISH_MISSION, false);
				}
			}
			break;
		}

		case FINISH_MISSION:
		{
			this.finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
			break;
		}

		}
	}

	/**
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission
	 * #getMaxMissionStepProgress()
	 */
	@Override
	protected int getMaxMissionStepProgress()
	{
		// The maximum is the ordinal of the last declared step, FINISH_MISSION, which is 5, so the
		// value follows the enum if steps are appended.
		MySteps temp[] = MySteps.values();
		return temp[temp.length - 1].ordinal();
	}

	/**
	 * Internal representation of the missions state machine
	 */
	protected enum MySteps implements APMCMission.IPMCMissionStep
	{
		/**
		 * The declaration order defines both the run order and the progress maximum derived from
		 * the last constant.
		 */
		INIT, SEND_SP4, WAIT_FOR_SP4, SEND_FILE, WAIT_FOR_SEND_FILE, FINISH_MISSION
	};
}
