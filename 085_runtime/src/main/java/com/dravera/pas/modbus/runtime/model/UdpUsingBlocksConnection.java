/*
 * Names the task by name and numeric id, sizes its send and receive buffers, and flags whether it
 * has a production and a consumption.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The UDP connection of a task whose program uses the UDP blocks: the task and its send and receive buffers.
 */
public interface UdpUsingBlocksConnection extends IConnection, IDeployedTaskResource {
	String getTaskName();

	void setTaskName(String value);

	int getTaskID();

	void setTaskID(int value);

	int getBufferSendSize();

	void setBufferSendSize(int value);

	int getBufferReceiveSize();

	void setBufferReceiveSize(int value);

	/**
	 * These flags are set independently of the buffer sizes.
	 */
	boolean isHasProduction();

	void setHasProduction(boolean value);

	boolean isHasConsumption();

	void setHasConsumption(boolean value);
} // UdpUsingBlocksConnection
