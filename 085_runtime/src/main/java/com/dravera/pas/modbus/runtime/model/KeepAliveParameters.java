/*
 * Declares whether TCP keep alive is on for a connection, with its interval and timeout.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The TCP keep alive settings of a connection.
 */
public interface KeepAliveParameters {
	boolean isKeepAliveEnabled();

	void setKeepAliveEnabled(boolean value);

	int getKeepAliveInterval();

	void setKeepAliveInterval(int value);

	int getKeepAliveTimeout();

	void setKeepAliveTimeout(int value);
} // KeepAliveParameters
