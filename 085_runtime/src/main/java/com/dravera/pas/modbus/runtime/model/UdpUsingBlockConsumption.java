/*
 * Adds an element count and the task's program cycle time to a consumption that is also a deployed
 * task resource.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The consumption of a UDP connection of the UDP blocks: the data the task sends.
 */
public interface UdpUsingBlockConsumption extends Consumption, IDeployedTaskResource {
	int getNumberOfElements();

	void setNumberOfElements(int value);

	long getTaskPOUCycleTime();

	void setTaskPOUCycleTime(long value);
} // UdpUsingBlockConsumption
