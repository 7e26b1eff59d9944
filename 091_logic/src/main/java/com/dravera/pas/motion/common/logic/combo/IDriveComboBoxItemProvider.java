package com.dravera.pas.motion.common.logic.combo;

import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.List;

/**
 * Supplies the entries offered for a drive parameter of a device, either for the whole parameter
 * or for one bit of it.
 */
public interface IDriveComboBoxItemProvider
{
	/**
	 * Gets the combo items for a drive parameter.
	 * 
	 * @param motionDevice	the device
	 * @param driveName		the name of the drive parameter
	 * @return				the list of combo items
	 */
	public List<DriveComboBoxItem> getDriveComboItems(MotionDeviceWrapper motionDevice, String driveName);

	/**
	 * Gets the combo items for a bit of a drive parameter.
	 * 
	 * @param motionDevice				the device
	 * @param driveName					the name of the drive parameter
	 * @param representativeValueBit	the bit index
	 * @return							the list of combo items
	 */
	public List<DriveComboBoxItem> getDriveComboItems(MotionDeviceWrapper motionDevice, String driveName, int representativeValueBit);
}
