// The runtime model of the hardware configuration: what the module bus build step writes into its documents.
package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import org.eclipse.emf.common.util.EList;

/**
 * The module bus entity of a device (FSST, its standard task first, its failsafe task second): the
 * I/O modules of the device's hardware configuration as the module bus documents describe them.
 */
public interface IOSystemEntity extends SSPEndPointSystemEntity {

	DeviceType getDeviceType();

	void setDeviceType(DeviceType value);

	/**
	 * Kept in slot order: read-back slot numbers come from the list size, and the compared text
	 * lists the modules in this order.
	 */
	EList<IORuntimeModule> getModules();
}
