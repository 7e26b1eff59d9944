/*
 * Declares lookups of SSP devices: by project or in the active project, by name, or from an
 * arbitrary object through adapt.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Finds the safety controllers (SSP devices) of a project.
 */
public interface ISSPDeviceService {

	public List<ISSPDevice> getAllSSPDevices(IPasProject pasProject);

	public List<ISSPDevice> getAllSSPDevicesInActiveProject();

	/**
	 * @return the device of that name, or null
	 */
	public ISSPDevice getSSPDevice(IPasProject pasProject, String deviceName);

	public ISSPDevice getSSPDeviceInActiveProject(String deviceName);

	/**
	 * Tells whether adapt would give a device for the object; check it before adaptWithAssertion,
	 * which requires the object to be one.
	 */
	public boolean isAdaptableToSSPDevice(Object object);

	/**
	 * @return the device the object stands for, or null
	 */
	public ISSPDevice adapt(Object object);

	/**
	 * @return the device the object stands for; it must be one
	 */
	public ISSPDevice adaptWithAssertion(Object object);
}
