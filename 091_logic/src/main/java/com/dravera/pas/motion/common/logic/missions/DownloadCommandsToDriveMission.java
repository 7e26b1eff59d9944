package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

/**
 * The Class DownloadCommandsToDriveMission.
 */
public class DownloadCommandsToDriveMission extends APMCDeviceMission
{

	/** The command list. */
	private List<DriveParameter> commandList;

	/** The current command index. */
	private int currentCommandIndex = -1;

	/** The current command. */
	private DriveParameter currentCommand;

	/** The timeout. */
	private int timeout = -1;

	/**
	 * Instantiates a new download commands to drive mission.
	 * 
	 * @param driveParameter
	 *            the drive parameter
	 * @param commands
	 *            the commands
	 */
	public DownloadCommandsToDriveMission(MotionDevice driveParameter, List<DriveParameter> commands)
	{
		super(driveParameter);

		commandList = commands;
		// The mission starts at INIT; the index stays at -1 until START_SEND advances it, so the
		// first command sent is index 0.
		_currentStep = MyStep.INIT;
	}

	/**
	 * Instantiates a new download commands to drive mission.
	 * 
	 * @param driveParameter
	 *            the drive parameter
	 * @param commands
	 *            the commands
	 * @param timeout
	 *            the timeout
	 */
	public DownloadCommandsToDriveMission(MotionDevice driveParameter, List<DriveParameter> commands, int timeout)
	{
		this(driveParameter, commands);

		// A timeout of -1 means the send task keeps its own default timeouts.
		this.timeout = timeout;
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
			setNextStep(MyStep.START_SEND, true);
			break;
		}

		case START_SEND:
		{
			// The index is advanced before the bounds check, so after the last command it equals
			// the list size, e.g. 3 for a list of three.
			currentCommandIndex++;

			// An empty list goes straight to FINISH_MISSION without sending anything.
			if (currentCommandIndex >= commandList.size())
			{
				setNextStep(MyStep.FINISH_MISSION, false);
			}
			else
			{
				currentCommand = commandList.get(currentCommandIndex);
				setNextStep(MyStep.SEND, false);
			}
			break;
		}

		case SEND:
		{
			// Start a communication task which writes a command to the drive
			if (this.startCommunicationTask(createSendTask(), this, true))
			{
				setNextStep(MyStep.WAIT, false);
			}
			break;
		}

		case WAIT:
		{
			// The next command is only taken once the previous task reports done; commands are
			// sent strictly one after another.
			if (_oCDone)
			{
				setNextStep(MyStep.START_SEND, false);
			}
			break;
		}

		case FINISH_MISSION:
		{
			finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", this.getMotionDevice());
			break;
		}
		}
	}

	/**
	 * Creates the send task.
	 * 
	 * @return the send drive parameter task
	 */
	private SendDriveParameterTask createSendTask()
	{
		SendDriveParameterTask ret = new SendDriveParameterTask(getMotionDevice(), currentCommand.getCommandText(),
				currentCommand.getCommandValue(), false, true);

		// Both the communication and the final timeout get the same value.
		if (this.timeout != -1)
		{
			ret.getCommunicationTaskSettings().setCommTimeout(timeout);
			ret.getCommunicationTaskSettings().setFinalTimeout(timeout);
		}

		return ret;
	}

	/**
	 * Gets the current command index.
	 * 
	 * @return the current command index
	 */
	public int getCurrentCommandIndex()
	{
		return currentCommandIndex;
	}

	/**
	 * Gets the total number of commands.
	 * 
	 * @return the total number of commands
	 */
	public int getTotalNumberOfCommands()
	{
		// Returns -1 when no list was given, which is distinct from an empty list.
		int ret = -1;

		if (commandList != null)
		{
			ret = commandList.size();
		}

		return ret;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.motion.common.logic.terminal.APMCMission#getMaxMissionStepProgress()
	 */
	@Override
	protected int getMaxMissionStepProgress()
	{
		// Progress runs over the step ordinals, not over the number of commands.
		return MyStep.FINISH_MISSION.ordinal();
	}

	/**
	 * The Enum MyStep.
	 */
	protected enum MyStep implements APMCMission.IPMCMissionStep
	{

		/** The init. */
		INIT,

		/** The start send. */
		START_SEND,

		/** The send. */
		SEND,

		/** The wait. */
		WAIT,

		/** The finish mission. */
		FINISH_MISSION
	};
}
