package com.dravera.pas.platform.online.logic.projectsync;

import java.util.List;

/**
 * The online status of the devices of a project, as found by the {@link IOnlineStatusManager}.
 */
public interface IOnlineProjectStatus {

	/**
	 * @return the statuses of the devices, one per device asked for
	 */
	public List<IDeviceStatus> getDeviceStatusList();

	/**
	 * @return true if the project must be built before its devices can be compared; the device
	 *         statuses have then not been checked against the devices
	 */
	public boolean isBuildRequired();

}
