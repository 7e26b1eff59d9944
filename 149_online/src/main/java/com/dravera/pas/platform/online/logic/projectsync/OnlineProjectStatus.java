/*
 * Pairs a list of device statuses with a build-required flag, both fixed at construction. Callers
 * that keep the list can update it later, and the change shows through the getter.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import java.util.List;

/**
 * Holds the device statuses of one online status query and whether the project needed a build.
 */
public class OnlineProjectStatus implements IOnlineProjectStatus {

	/**
	 * Not copied, so it may be null or may change if the caller passes one that does.
	 */
	private final List<IDeviceStatus> _deviceStatusList;

	/**
	 * When true, the statuses in the list were not compared with the devices.
	 */
	private final boolean _buildRequired;

	/**
	 * The list is kept by reference, so updates of the statuses are seen through this object.
	 */
	public OnlineProjectStatus(List<IDeviceStatus> pDeviceStatusList, boolean pBuildRequired) {
		_deviceStatusList = pDeviceStatusList;
		_buildRequired = pBuildRequired;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus#getDeviceStatusList()
	 */
	public List<IDeviceStatus> getDeviceStatusList() {
		return _deviceStatusList;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus#isBuildRequired()
	 */
	public boolean isBuildRequired() {
		return _buildRequired;
	}

}
