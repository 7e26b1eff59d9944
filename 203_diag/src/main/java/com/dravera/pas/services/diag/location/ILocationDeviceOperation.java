/*
 * Marks a location lookup operation that also names a target device.
 */
package com.dravera.pas.services.diag.location;

public interface ILocationDeviceOperation extends IBaseLocationOperation {
	
	public String getDeviceName();
}
