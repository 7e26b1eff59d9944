package com.dravera.pas.motion.common.gui.comm;

import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class GlobalDefaultMissionEventProgressListenerRunnable implements IRunnableWithProgress,
		PMCMissionEventListener
{
	private IPMCMission _mission = null;
	/**
	 * Written by the mission listener thread and read by the polling loop in run, so it must be
	 * volatile.
	 */
	private volatile boolean _finish;
	/**
	 * Stays START until a finishing event arrives; any unhandled result shows the generic error
	 * message.
	 */
	PMCMissionEvent.PMCMissionEventType _missionResult = PMCMissionEvent.PMCMissionEventType.START;

	public GlobalDefaultMissionEventProgressListenerRunnable(final IPMCMission mission)
	{
		_mission = mission;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		monitor.beginTask(_mission.getDefaultMissionDescription(), IProgressMonitor.UNKNOWN);
		// If the mission has ended without its finishing event reaching this runnable, none will
		// come, so the wait is skipped.
		if(_finish || !_mission.hasTerminated())
		{
			// Waiting for the Mission to be processed
			while (!_finish && !monitor.isCanceled()) 
			{
				// Polls every 10 ms until the mission finishes or the monitor is canceled.
				Thread.sleep(10);
			}

			// Output to the user when the mission did not finish successfully
			switch (_missionResult) {
			case END_OK:
				// do nothing
				break;
			case END_CANCEL:
				monitor.subTask(_mission.getDefaultCancelMessage());
				break;
			case END_TIMEOUT:
				monitor.subTask(_mission.getDefaultTimeoutMessage());
				break;
			default:
				monitor.subTask(_mission.getDefaultTaskErrorMessage());
				break;
			}
		}

		monitor.done();
	}

	public void updateMission(final PMCMissionEvent event) throws Exception
	{
		// Only finishing events are stored. The result is set before the flag so the loop sees it
		// when it stops.
		if (event.isMissionFinished()) 
		{
			_missionResult = event.getEventType();
			_finish = true;
		}
	}

	protected IPMCMission getMission()
	{
		return _mission;
	}

	public PMCMissionEvent.PMCMissionEventType getMissionResult()
	{
		return _missionResult;
	}

}
