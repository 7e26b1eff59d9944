package com.dravera.pas.motion.common.logic.drivestatus;

import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.DriveStatusFlag;
import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.FlagState;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

/**
 * 
 * Retrieves bit values (or flags) from a drive instance. 
 *
 */
public class DriveStatusFlagProvider {

	protected DriveStatusFlagReader _flagReader =new DriveStatusFlagReader();
	
	/**
	 * Retrieves a bit value (or flag) from a drive instance.
	 * @param dev   The instance of the drive
	 * @param flag  The position of the bit value
	 * @return the bit value
	 */
	public FlagState getDriveStatusFlagState(MotionDeviceWrapper dev, DriveStatusFlag flag)
	{
		// An unmapped flag gives an empty parameter name here, and the value fetched for it
		// decides the result below.
		FlagState flagState = getDriveStatusFlagState(dev.getParamaterValue(DriveStatusUtil.getInstance().getDriveCommandForStatusFlag(flag)),flag);
		return flagState;
	}

	/**
	 * Retrieves a bit value (or flag) from a status value of a drive as a string.
	 * @param cmdVal  The status value as string with the data
	 * @param flag    The position of the bit value
	 * @return the bit value
	 */
	public FlagState getDriveStatusFlagState(String cmdVal, DriveStatusFlag flag)
	{
		FlagState flagState = FlagState.UNKNOWN;
		
		// Null or empty data, or a null flag, yields UNKNOWN without consulting the flag table.
		if (cmdVal != null && !cmdVal.isEmpty() && flag != null){
			DriveStatusFlagInfo driveFlagInfo = DriveStatusUtil.getInstance().getDriveFlagInfo(flag);
			// A flag missing from the table gives null info, which the reader also turns into
			// UNKNOWN.
			flagState = _flagReader.getFlagState(cmdVal, driveFlagInfo);
		}
		
		return flagState;
	}
}
