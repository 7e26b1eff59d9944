package com.dravera.pas.motion.common.logic.actions;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.missions.UploadConfigFromDriveMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.emf.ecore.EObject;

public class UploadDriveAction
{
	/**
	 * Runs a mission that uploads the drive configuration from the given
	 * device.
	 * 
	 * @param missionListener
	 *            {@link PMCMissionEventListener} to update mission state to the
	 *            UI.
	 * @param syncedObj
	 *            the {@link MotionDevice} that holds the drive to upload the
	 *            configuration from.
	 */
	public void uploadConfigFromDevice(PMCMissionEventListener missionListener,
			EObject syncedObj)
	{		
		// The object must be a MotionDevice, or the cast below throws a ClassCastException after
		// the listener has already been added.
		IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance().getCommunicationLogic(syncedObj);
		commLogic.getMissionListenable().addListener(missionListener);
		// The mission result is discarded, so callers learn about failure only through the
		// listener.
		commLogic.runCommunicationMission(
				new UploadConfigFromDriveMission((MotionDevice) syncedObj, true));
	}
}
