// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel;

/**
 * A location of the diagnostic server: device name, equipment id, description, physical location.
 */
public interface LocationInformationHolder {

	/**
	 * Four independent text properties, each with a getter and a setter. None depends on another,
	 * so a location may be filled in any order.
	 */
	String getDeviceName();

	void setDeviceName(String value);

	String getEquipmentId();

	void setEquipmentId(String value);

	String getLocationDescription();

	void setLocationDescription(String value);

	String getPhysicalLocation();

	void setPhysicalLocation(String value);
}
