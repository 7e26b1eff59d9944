// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

/**
 * What the module catalogue says about a module: its device id, name, order number, type and limits.
 */
public interface ModuleMetaData extends PObject {

	/**
	 * The device id is an int, while the order number is a string, so they are compared
	 * differently.
	 */
	int getDeviceId();

	void setDeviceId(int value);

	String getModuleName();

	void setModuleName(String value);

	String getOrderNumber();

	void setOrderNumber(String value);

	ModuleType getModuleType();

	void setModuleType(ModuleType value);

	/**
	 * Slot weight and maximum periphery current consumption are plain ints that this interface
	 * only stores.
	 */
	int getSlotWeight();

	void setSlotWeight(int value);

	int getMaxPeripheryCurrentConsumption();

	void setMaxPeripheryCurrentConsumption(int value);

	String getLocation();

	void setLocation(String value);

	/**
	 * The scope, text, priority and action-pack references are strings and are stored as given;
	 * nothing here resolves them.
	 */
	String getScopeRef();

	void setScopeRef(String value);

	String getTextRef();

	void setTextRef(String value);

	String getPrioRef();

	void setPrioRef(String value);

	String getActionPackRef();

	void setActionPackRef(String value);

	String getModuleImage();

	void setModuleImage(String value);
}
