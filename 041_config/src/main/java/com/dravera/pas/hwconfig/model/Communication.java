// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;


/**
 * A communication point (interface) of a module.
 */
public interface Communication extends IOPoint {

	/**
	 * Free-text strings of the communication point, each readable and settable on its own, in
	 * addition to what IOPoint holds.
	 */
	String getEquipmentID();

	void setEquipmentID(String value);

	String getLocationDescription();

	void setLocationDescription(String value);

	String getComment();

	void setComment(String value);

	String getDeviceName();

	void setDeviceName(String value);

	String getDefinedNamePASApplication();

	void setDefinedNamePASApplication(String value);
}
