package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * An interface to access the user defined UDP buffer sizes for tasks
 * 
 * 
 */
public interface IUdpTaskConfiguration
{
	/**
	 * Integer, not int, so the result can be null when no size is set for the task.
	 */
	Integer getUserDefinedUdpSendBufferSize(String taskName);

	Integer getUserDefinedUdpReceiveBufferSize(String taskName);
}
