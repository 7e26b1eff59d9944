// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;

/**
 * A plain store for a location: four text fields, each null before it is set and returned exactly
 * as last set. Nothing is checked or derived, so values pass through unchanged to whatever reads
 * them.
 */
public class LocationInformationHolderImpl implements LocationInformationHolder {

	private String deviceName;

	private String equipmentId;

	private String locationDescription;

	private String physicalLocation;

	@Override
	public String getDeviceName() {
		return deviceName;
	}

	@Override
	public void setDeviceName(String value) {
		// Setting one field leaves the other three untouched.
		deviceName = value;
	}

	@Override
	public String getEquipmentId() {
		return equipmentId;
	}

	@Override
	public void setEquipmentId(String value) {
		equipmentId = value;
	}

	@Override
	public String getLocationDescription() {
		return locationDescription;
	}

	@Override
	public void setLocationDescription(String value) {
		locationDescription = value;
	}

	@Override
	public String getPhysicalLocation() {
		return physicalLocation;
	}

	@Override
	public void setPhysicalLocation(String value) {
		physicalLocation = value;
	}
}
