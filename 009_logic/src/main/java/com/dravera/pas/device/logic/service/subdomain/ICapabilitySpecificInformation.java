package com.dravera.pas.device.logic.service.subdomain;

import com.dravera.pas.device.logic.service.MutualExclusivityInfo;
import com.dravera.pas.device.model.device.Device;

/**
 * Is the query interface for information relevant for the interplay between firmware and hardware
 * (i.e. the device)
 * 
 * Each capability has a way to query itself, given an device element.
 * 
 */
public interface ICapabilitySpecificInformation {

	/**
	 * The aspect id is the key every lookup in DeviceMutExValidationUtil matches on, so two
	 * implementations with the same id shadow each other.
	 */
	int getAspectId();

	String getDisplayName();

	String getDomainSubTypeMarker();

	String getDomainMaker();

	boolean isConfigured(Device device);

	MutualExclusivityInfo getMutualExclusivityInformation(Device device);
}
