/*
 * Adds an element count and the task's program cycle time to a production that is also a deployed
 * task resource.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The production of a UDP connection of the UDP blocks: the data the task receives.
 */
public interface UdpUsingBlockProduction extends Production, IDeployedTaskResource {
	int getNumberOfElements();

	void setNumberOfElements(int value);

	long getTaskPOUCycleTime();

	void setTaskPOUCycleTime(long value);
} // UdpUsingBlockProduction
