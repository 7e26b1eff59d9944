/*
 * Declares lookups of the devices that take part in time synchronisation: by project, by name, or
 * from any object through adapt.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Finds the devices of a project that take part in time synchronisation.
 */
public interface ISntpDeviceService {

	/**
	 * @return the devices of the project that can be SNTP servers or clients
	 */
	public List<ISntpDevice> getAllSntpDevices(IPasProject pasProject);

	/**
	 * @return the device of that name, or null
	 */
	public ISntpDevice getSntpDevice(IPasProject pasProject, String deviceName);

	/**
	 * Tells whether adapt gives a device for the object; check it before adaptWithAssertion, which
	 * requires one.
	 */
	public boolean isAdaptableToSntpDevice(Object object);

	/**
	 * @return the SNTP device the object stands for, or null
	 */
	public ISntpDevice adapt(Object object);

	/**
	 * @return the SNTP device the object stands for; it must be one
	 */
	public ISntpDevice adaptWithAssertion(Object object);
}
