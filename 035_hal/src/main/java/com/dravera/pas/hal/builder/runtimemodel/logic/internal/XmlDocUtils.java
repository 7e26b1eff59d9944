/*
 * Thin wrappers that pass the project and device names to SSPIDutil and return its id unchanged,
 * one for the standard gateway and one for the failsafe gateway.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

/**
 * Names of the system entities of a device that the documents of the PLC refer to.
 */
public class XmlDocUtils {

	/**
	 * Private constructor: the class holds only static helpers.
	 */
	private XmlDocUtils() {
	}

	/**
	 * @return the id of the gateway of the standard PLC of the device, e.g.
	 *         "prj::p1.entity:d1.mystgateway"
	 */
	public static String getStGatewayEntityName(String projectName, String deviceName) {
		return SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
	}

	/**
	 * @return the id of the gateway of the failsafe PLC of the device, e.g.
	 *         "prj::p1.entity:d1.myfsgateway"
	 */
	public static String getFsGatewayEntityName(String projectName, String deviceName) {
		return SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(projectName, deviceName);
	}
}
