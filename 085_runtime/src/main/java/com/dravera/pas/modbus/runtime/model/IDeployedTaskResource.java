/*
 * Declares whether a runtime node belongs to the failsafe or the standard resource.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * A runtime node that belongs to a task of the device's resource, standard (ST) or failsafe (FS).
 */
public interface IDeployedTaskResource {
	boolean isFsResource();

	void setFsResource(boolean value);
} // IDeployedTaskResource
