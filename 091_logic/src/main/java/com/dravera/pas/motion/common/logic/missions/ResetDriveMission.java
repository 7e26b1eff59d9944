package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.connections.ConnectionSettingsHelper;
import com.dravera.pas.motion.common.logic.connections.maker.MonitoredDeviceConnectionMaker;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CommModeModifier;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceMission;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.commontasks.ColdstartTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SendDriveParameterTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.StatTask;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The purpose of this class is to send the DIS, COLDSTART and STAT command to
 * the device and if necessary update the CommMode of the device.
 */
public class ResetDriveMission extends APMCDeviceMission
{


	/**
	 * Steps of the reset mission.
	 */
	protected enum MySteps implements APMCMission.IPMCMissionStep
	{
		/** Initializes the mission. */
		INIT_MISSION,
		/** To send the disable command. */
		DIS,
		/** To wait for the DIS command to complete. */
		DIS_WAIT,
		/** To send the COLDSTART command. */
		COLDSTART,
		/** To wait for the COLDSTART command to complete. */
		COLDSTART_WAIT,
		/** To send the STAT command. */
		SEND_STAT,
		/** To wait for the STAT command to complete. */
		STAT_WAIT,
		/** To finish the complete mission. */
		FINISH_MISSION
	}

	// Attribute containing the drive for which the mission tasks are
	// executed.
	private final MotionDevice motionDevice;

	/** Connection state after the reset; used to update the CommMode of the device. */
	ConnectionState.State _connectedState = ConnectionState.State.CONNECTED;

	/**
	 * Creates a new object.
	 * 
	 * @param motionDevice
	 *            drive that must be considered by the new mission.
	 * @param successorMission
	 *            mission to run after this one.
	 */
	public ResetDriveMission(MotionDevice motionDevice, IPMCMission successorMission)
	{
		super(motionDevice);
		setSuccessorMission(successorMission);
		// The mission always begins at INIT_MISSION; the step is set before the device field is
		// assigned, so nothing here may depend on motionDevice yet.
		setNextStep(MySteps.INIT_MISSION, false);
		this.motionDevice = motionDevice;
	}

	/**
	 * Executes the respective steps.
	 */
	@Override
	protected void doRun()
	{
		// The connection type is re-evaluated on every run, so each step sees the current settings
		// rather than a value captured at construction.
		ConnectionSettings conSettings = _oc.getConnectionSettings();
		boolean isProfinetConnection = ConnectionSettingsHelper.isProfinetConnection(conSettings, this.motionDevice);
		switch ((MySteps) _currentStep)
		{
			case INIT_MISSION:
				setNextStep(MySteps.DIS, true);
				// Polling is paused before the DIS command so regular polling traffic does not
				// interleave with the reset sequence.
				_oc.pausePollingTask(true);
				break;

			case DIS:
				// Only the DIS_WAIT transition happens here; if the task cannot be started the
				// step stays DIS and is retried on the next run.
				sendDriveParameters("DIS", MySteps.DIS_WAIT);
				break;

			case DIS_WAIT:
				if (_oCDone)
				{
					setNextStep(MySteps.COLDSTART, true);
				}
				break;

			case COLDSTART:
				// If the task cannot be started the step stays COLDSTART and is retried; a
				// Profinet link is only dropped once the coldstart was actually started.
				if (startCommunicationTask(new ColdstartTask(getMotionDevice()), this, false))
				{
					if (isProfinetConnection)
					{
						// Terminate the connection if it is a Profinet connection.
						ConnectionUtility.disconnect(conSettings);
					}
					setNextStep(MySteps.COLDSTART_WAIT, true);
				}
				break;

			case COLDSTART_WAIT:
				// For Profinet both a CLOSED connection and a finished task are required;
				// otherwise the non-Profinet branch below waits only for the task.
				if (isDisconnectedAndDone() && isProfinetConnection)
				{
					// If the connection is a Profinet connection we must reconnect.
					_connectedState = reconnect(conSettings);
					// A CLOSED result ends the mission with an error, so FINISH_MISSION and the
					// CommMode update are never reached in that case.
					if (_connectedState == ConnectionState.State.CLOSED)
					{
						// If the reconnect fails don't attempt to do anything further, just Error the mission.
						finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
						break;
					}

					// If the reconnect was successful then jump to the Stat step.
					setNextStep(MySteps.SEND_STAT, true);
				}
				else if (_oCDone && !isProfinetConnection)
				{
					// For non-Profinet connections the link stays up, so _connectedState keeps its
					// initial CONNECTED value and the CommMode becomes CONNECTED.
					setNextStep(MySteps.SEND_STAT, true);
				}

				break;

			case SEND_STAT:
				// Unlike the other steps, a STAT task that cannot be started ends the mission with
				// an error instead of retrying.
				if (startCommunicationTask(new StatTask(getMotionDevice()), this, false))
				{
					setNextStep(MySteps.STAT_WAIT, true);
				}
				else
				{
					// Drive could not be reset, mission failed
					finishMission(PMCMissionEvent.PMCMissionEventType.END_ERROR, "", null);
				}
				break;

			case STAT_WAIT:
				if (_oCDone)
				{
					setNextStep(MySteps.FINISH_MISSION, true);
				}
				break;

			case FINISH_MISSION:
				// The CommMode is written only on success; when reconnecting fails the mission
				// ends before this step.
				updateCommMode(_connectedState);
				finishMission(PMCMissionEvent.PMCMissionEventType.END_OK, "", null);
				break;

			default:
				// This should never happen.
		}

	}

	/**
	 * Starts a task sending the given drive parameter and moves on to nextStep if the task was started.
	 *
	 * @param parameterToSend
	 *            the parameter to send
	 * @param nextStep
	 *            the next step to execute
	 */
	private void sendDriveParameters(String parameterToSend, MySteps nextStep)
	{
		// Create the drive parameter task.
		if (startCommunicationTask(new SendDriveParameterTask(getMotionDevice(), parameterToSend, "", false, true), this, true))
		{
			setNextStep(nextStep, false);
		}
	}

	/**
	 * 
	 * @return MySteps.FINISH_MISSION.ordinal()
	 */
	@Override
	protected int getMaxMissionStepProgress()
	{
		// Progress runs from 0 at INIT_MISSION to 7 at FINISH_MISSION, so adding steps after
		// FINISH_MISSION would not extend the range.
		return MySteps.FINISH_MISSION.ordinal();
	}

	/**
	 * Returns whether the connection state is CLOSED and the communication state is DONE.
	 * 
	 * @return true if CLOSED and DONE, else false
	 */
	private boolean isDisconnectedAndDone()
	{
		if ((_oc.getConnectionState().getState() == ConnectionState.State.CLOSED) && _oCDone)
		{
			return true;
		}
		return false;
	}

	private ConnectionState.State reconnect(ConnectionSettings conSettings)
	{
		// Create the connection directly with a connection maker.
		MonitoredDeviceConnectionMaker make = new MonitoredDeviceConnectionMaker(conSettings);
		// CLOSED is the default so that an exception during connecting is reported to the caller
		// as a failed reconnect.
		ConnectionState.State connectionState = ConnectionState.State.CLOSED;
		try
		{
			connectionState = make.makeConnection(new NullProgressMonitor()).getState();
			if (connectionState != ConnectionState.State.CLOSED)
			{
				// Register the existing communication logic for the device.
				IMissionCommunicationLogic mcl = MotionCoreLogic.getInstance().getExistingCommunicationLogic(conSettings);
				// The device is mapped to the communication logic that already exists for these
				// settings, so later missions for this device use the new connection.
				MotionCoreLogic.getInstance().addDeviceToCommunicationLogicMap(this.motionDevice, this.motionDevice, mcl);
				MotionLogger.logInfo("Successfully reconnected within RESET Mission, with connection: " + conSettings.getFriendlyName(true), "com.dravera.pas.motion.common.logic");
			}
			else
			{
				MotionLogger.logWarning("Failed to reconnect after RESET Mission with connection: " + conSettings.getFriendlyName(true));
			}
		}
		catch (InvocationTargetException | InterruptedException e)
		{
			MotionLogger.logError(e);
		}
		return connectionState;
	}

	/**
	 * Sets the CommMode of the device according to the given connection state.
	 *
	 * @param connectionState
	 *            The reconnect method will either produce a CONNECTED or CLOSED state dependent upon its success.
	 */
	private void updateCommMode(final ConnectionState.State connectionState)
	{
		// Any state other than CLOSED counts as connected.
		final CommMode commMode = connectionState == ConnectionState.State.CLOSED ? CommMode.DISCONNECTED : CommMode.CONNECTED;
		final CommModeModifier modifier = new CommModeModifier(this.motionDevice, commMode);
		try
		{
			// The model change is made outside the undo history, so a user undo cannot revert the
			// device's CommMode; a failure is only logged.
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
			MotionLogger.logInfo("Updated Device CommMode to " + commMode, "com.dravera.pas.motion.common.logic");
		}
		catch (ExecutionException e)
		{
			MotionLogger.logError(e);
		}
	}
}
