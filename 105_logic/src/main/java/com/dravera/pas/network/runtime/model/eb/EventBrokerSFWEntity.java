package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.eclipse.emf.common.util.EList;

/**
 * The event broker of a device in the build's runtime model: the system framework entity that passes the events
 * of the device to the devices of the network.
 */
public interface EventBrokerSFWEntity extends ISFWEntity {

	/**
	 * @return the devices of the network whose events the broker routes; only referred to
	 */
	EList<PilzDevice> getPilzDevices();

} // EventBrokerSFWEntity
