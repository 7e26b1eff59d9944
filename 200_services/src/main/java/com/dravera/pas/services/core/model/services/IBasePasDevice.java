/*
 * Declares the single accessor, the device name, that code aimed at any device can rely on.
 */
package com.dravera.pas.services.core.model.services;

/**
 * A device that an online operation is aimed at, known by its name.
 */
public interface IBasePasDevice {

	String getDeviceName();

}
