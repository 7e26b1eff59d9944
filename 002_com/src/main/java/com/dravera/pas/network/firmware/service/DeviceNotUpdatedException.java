/*
 * Unchecked exception with no message, thrown when no update record exists for a device name.
 */
package com.dravera.pas.network.firmware.service;

public class DeviceNotUpdatedException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public DeviceNotUpdatedException() {
		super();
	}
}
