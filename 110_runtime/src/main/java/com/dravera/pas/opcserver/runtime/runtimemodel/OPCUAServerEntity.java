package com.dravera.pas.opcserver.runtime.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The OPC UA server of a device in the build's runtime model: the system entity whose documents the
 * OPC document builders write; it serves the variables of all devices of the project.
 */
public interface OPCUAServerEntity extends SSPSystemEntity {

	/**
	 * @return the devices whose variables the server offers
	 */
	EList<PilzDevice> getAllDevices();

} // OPCUAServerEntity
