// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * A module of the hardware configuration.
 */
public interface Module extends PObject {

	/**
	 * Slot number, sync slot number and logical position are three independent ints; nothing here
	 * derives one from another.
	 */
	int getSlotNumber();

	void setSlotNumber(int value);

	int getSyncSlotNumber();

	void setSyncSlotNumber(int value);

	int getLogicalPosition();

	void setLogicalPosition(int value);

	String getProductClass();

	void setProductClass(String value);

	String getEquipmentID();

	void setEquipmentID(String value);

	String getLocationDescription();

	void setLocationDescription(String value);

	String getComment();

	void setComment(String value);

	String getDeviceName();

	void setDeviceName(String value);

	/**
	 * The IP address is held as a plain string, and this interface applies no format check to it.
	 */
	String getIPAddress();

	void setIPAddress(String value);

	/**
	 * The metadata object carries the catalogue facts shown in ModuleMetaData, separate from the
	 * per-module settings here.
	 */
	ModuleMetaData getMetaData();

	void setMetaData(ModuleMetaData value);

	/**
	 * The chosen base module is a single reference, while the supported ones below form a list;
	 * setBaseModule itself does not require the value to be in that list.
	 */
	BaseModule getBaseModule();

	void setBaseModule(BaseModule value);

	EList<BaseModule> getSupportedBaseModules();

	/**
	 * Recommended base modules are held as strings rather than BaseModule objects, unlike the
	 * supported list above.
	 */
	EList<String> getRecommendedBaseModules();

	EList<Structure> getStructures();

	EList<Communication> getCommunications();

	/**
	 * Whether the base module is one the module catalogue recommends for this module (a module
	 * without recommendations accepts every base module).
	 */
	boolean isRecommended(BaseModule baseModule);
}
