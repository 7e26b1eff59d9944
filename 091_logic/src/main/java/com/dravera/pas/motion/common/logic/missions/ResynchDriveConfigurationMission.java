/*
 * Reuses the upload-configuration-from-drive mission for a drive, always passing false as its
 * second constructor argument and reporting a resync-parameters description instead of the
 * inherited one.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.model.MotionDevice;

public class ResynchDriveConfigurationMission extends UploadConfigFromDriveMission
{

	public ResynchDriveConfigurationMission(MotionDevice motionDevice)
	{
		super(motionDevice, false);
	}

	@Override
	public String getDefaultMissionDescription()
	{
		return Messages.Resyncing_parameters;
	}
}
