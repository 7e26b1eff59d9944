/*
 * Scans the motion network over a newly created communication logic. scanDevice builds the logic
 * from the given connection settings and waits while it is still connecting. Only if it ends up
 * connected does it start a ScanMotionNetworkMission with the listener attached. The mission is
 * kept in a field so that isDeviceUnknownButHasReturnedData can report on it later; a later
 * scanDevice call replaces it only when a scan actually starts.
 */
package com.dravera.pas.motion.common.logic.actions;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.missions.ScanMotionNetworkMission;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;

import org.eclipse.core.runtime.IProgressMonitor;

public class ScanMotionDeviceAction
{
	/**
	 * Null until the first scan starts, then holds the most recently started mission.
	 */
	private ScanMotionNetworkMission scanMission = null;

	public boolean scanDevice(IProgressMonitor monitor,
			PMCMissionEventListener missionListener, ConnectionSettings connSettings) throws InterruptedException
	{
		boolean ok = false;
		IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance().createCommLogic(
				connSettings, null);
		
		if(commLogic != null)
		{
			// wait until the connection attempt has finished or the user cancels
			while(commLogic.getConnStatus().getState() == ConnectionState.State.CONNECTING
					&& !monitor.isCanceled())
			{
				// Polls every 10 ms; a cancel ends the wait early, and if the logic is not
				// connected by then, no scan runs and false is returned.
				Thread.sleep(10);
			}
			   
			if(commLogic.isConnected())
			{
				scanMission = new ScanMotionNetworkMission();
				scanMission.getMissionListenable().addListener(missionListener);
				ok = commLogic.runCommunicationMission(scanMission);
			}
			else
			{
				MotionLogger.logWarning("Mission Logic is not connected. Scan not run.");
			}
		}
		

		return ok;
	}
	
	/**
	 * @return the result of the last started scan mission, or false if no
	 *         scan has been run
	 */
	public boolean isDeviceUnknownButHasReturnedData()
	{
		boolean status = false;
		if(scanMission != null)
		{
			// Delegates to the last started mission, even if that scan's run returned false.
			return scanMission.isDeviceUnknownButHasReturnedData();
		}
	
		return status;
	}
	
}
