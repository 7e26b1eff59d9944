package com.dravera.pas.services.core.logic.interfaces;

/**
 * Updates the firmware of devices.
 */
public interface IFirmwareManager {

	/**
	 * @return true while a firmware update runs
	 */
	public boolean isUpdateFirmwareInProgress();
}
