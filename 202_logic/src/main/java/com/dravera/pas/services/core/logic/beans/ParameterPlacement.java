/*
 * Pairs the engineering data of a parameter with the id of its placement in the runtime. Both
 * values are stored as given and never change.
 */
package com.dravera.pas.services.core.logic.beans;

/**
 * Where a parameter of the engineering is placed in the runtime: the engineering data (e.g. the
 * name of a device or a connection) and the id of the placement in the runtime.
 */
public class ParameterPlacement {

	private final String engineeringData;
	/**
	 * This is stored exactly as passed in, and may be null; nothing here checks it.
	 */
	private final String parameterPlacementID;

	public ParameterPlacement(String engineeringData, String parameterPlacementID) {
		this.engineeringData = engineeringData;
		this.parameterPlacementID = parameterPlacementID;
	}

	public String getEngineeringData() {
		return engineeringData;
	}

	public String getParameterPlacementID() {
		return parameterPlacementID;
	}
}
