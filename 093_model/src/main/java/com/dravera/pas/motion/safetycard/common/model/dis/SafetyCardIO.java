/*
 * An IO extended with its IOSystem, address and location text, a power flow value, separate on and
 * off test flags, and filter time settings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SafetyCardIO extends IO {

	IOSystem getIoSystem();

	void setIoSystem(IOSystem value);

	String getAddress();

	void setAddress(String value);

	String getEquipmentID();

	void setEquipmentID(String value);

	String getLocationDescription();

	void setLocationDescription(String value);

	int getPowerFlow();

	void setPowerFlow(int value);

	boolean isOnTest();

	void setOnTest(boolean value);

	boolean isOffTest();

	void setOffTest(boolean value);

	boolean isFilterTimeEnabled();

	void setFilterTimeEnabled(boolean value);

	/**
	 * The filter time and its minimum and maximum are all strings, so no numeric check on them is
	 * declared here.
	 */
	String getFilterTime();

	void setFilterTime(String value);

	String getFilterTimeMin();

	void setFilterTimeMin(String value);

	String getFilterTimeMax();

	void setFilterTimeMax(String value);

}
