package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A virtual module of a PROFINET configuration.
 */
public interface IProfinetModule extends PObject {
	/**
	 * Returns the module type ("IB", "IWA8", ...).
	 */
	String getModuleName();

	/**
	 * Returns the virtual slot of the module: its position in its configuration, counted from 1;
	 * 0 while it is in no configuration.
	 */
	int getSlotNumber();

} // IProfinetModule
