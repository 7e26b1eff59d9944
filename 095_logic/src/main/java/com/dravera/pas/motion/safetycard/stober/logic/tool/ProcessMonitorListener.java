/*
 * Reacts to the two callbacks that ProcessMonitor issues. When a watched Stober process has
 * vanished from the tasklist, it asks the event handler registered for "terminate" to shut down,
 * unless a system property opts out. When PID checks fail repeatedly, it only logs.
 */
package com.dravera.pas.motion.safetycard.stober.logic.tool;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventHandlerFactory;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

/**
 * General listener for different process-changes
 */
public class ProcessMonitorListener implements IProcessMonitorListener {

	@Override
	public void processFinished(StoberProjectManager projMan) {
		String ignoreStoberProcess = System.getProperty("ignoreStoberProcess"); //$NON-NLS-1$
		MotionLogger.logInfo("ignoreStoberProcess: " + ignoreStoberProcess, //$NON-NLS-1$
				"com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
		// Only the exact lowercase string "true" keeps the application open; an unset property,
		// "TRUE" or any other value leads to termination.
		if (ignoreStoberProcess == null || !ignoreStoberProcess.equals("true")) { //$NON-NLS-1$
			MotionLogger.logInfo("Stober process ID not found in tasklist. Closing PASmotion.", //$NON-NLS-1$
					"com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
			// projMan must be non-null here; ProcessMonitor passes whatever its map holds for the
			// finished PID.
			WriteToPASmotion wtpm = projMan.getProgramArguments().getWriteToPASmotion();
			EventHandlerFactory.getHandlerForEvent("terminate").handleEvent(wtpm, "terminate"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			MotionLogger.logInfo(
					"Stober process ID not found in tasklist. FORCING PASmotion to remain open.... ignoreStoberProcess flag is true.", //$NON-NLS-1$
					"com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
		}
	}

	@Override
	public void failedToCheckPid() {
		MotionLogger.logInfo("Failed to check for Stober process ID, Process monitoring has stoped!", //$NON-NLS-1$
				"com.dravera.pas.motion.common.logic"); //$NON-NLS-1$

	}

}
