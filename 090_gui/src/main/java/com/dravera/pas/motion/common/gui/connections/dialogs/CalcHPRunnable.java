/*
 * Runs a calculation through the controller inside a progress operation with the given rpm and deg
 * strings. It then shows the outcome as the monitor task name and pauses so the user can read it.
 * isFinished and getEvent expose the result once run has returned.
 */
package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class CalcHPRunnable implements IRunnableWithProgress {
	/**
	 * Pause in milliseconds after a timeout or error result; SMALL_WAIT is the shorter pause used
	 * after END_OK.
	 */
	private static final int LONG_WAIT = 2500;
	private static final int SMALL_WAIT = 1000;
	private boolean finished = false;
	private PMCMissionEvent event;
	private String _rpm;
	private String _deg;
	private MotionEditorTabController controlller;	
	
	
	public CalcHPRunnable(String rpm, String deg, MotionEditorTabController controlller) {
		this._rpm = rpm;
		this._deg = deg;
		this.controlller = controlller;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// The controller gets the same monitor for its work, and the event it returns decides both
		// the message and the pause length below.
		event = controlller.doCalcHP(monitor,this._rpm, this._deg);

		int sleeptime = SMALL_WAIT;
		if (event.getEventType().equals(PMCMissionEvent.PMCMissionEventType.END_OK)) {
			monitor.setTaskName(Messages.CalcHP_Operation_Complete);
		} else if (event.getEventType().equals(PMCMissionEvent.PMCMissionEventType.END_TIMEOUT)) {
			sleeptime = LONG_WAIT;
			monitor.setTaskName(Messages.CalcHP_Operation_Timeout);
		} else {
			sleeptime = LONG_WAIT;
			monitor.setTaskName(Messages.CalcHP_Operation_Error);
		}
		// The pause is skipped once the user has cancelled. An interrupt during the sleep throws
		// InterruptedException and leaves finished false.
		if (!monitor.isCanceled()) {
			Thread.sleep(sleeptime);
		}

		// Set only after the pause, so isFinished turns true only when run has returned normally.
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	public PMCMissionEvent getEvent() {
		return event;
	}
}
