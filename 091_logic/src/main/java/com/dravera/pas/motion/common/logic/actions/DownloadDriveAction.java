package com.dravera.pas.motion.common.logic.actions;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.missions.DownloadConfigToDriveMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.MotionDevice;

public class DownloadDriveAction
{
	/**
	 * Runs a mission that downloads the drive configuration to the given
	 * {@link MotionDevice}.
	 * 
	 * @param missionListener
	 *            {@link PMCMissionEventListener} to be informed about the
	 *            mission state.
	 * @param motionDevice
	 *            {@link MotionDevice} that holds the drive to download the
	 *            configuration.
	 * @return Returns the result of running the download mission
	 */
	public boolean downloadConfigToDevice(PMCMissionEventListener missionListener,
			MotionDevice motionDevice)
	{		
		// Uses the existing communication logic for the device; the listener is registered before
		// the mission starts so it receives every state change.
		IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance()
				.getCommunicationLogic(motionDevice);
		// The listener is added on each call and never removed, so repeated downloads add it
		// again.
		commLogic.getMissionListenable().addListener(missionListener);
		return commLogic
				.runCommunicationMission(new DownloadConfigToDriveMission(
						motionDevice));
	}
}
